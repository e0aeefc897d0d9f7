/*
 * Holds a fixed table of seventeen drug labs as immutable Druglab values. Each entry supplies only
 * upgradePrice, premium, price and name; level, productAmount, lifestyle and respect take the same
 * constants for every lab. Druglab gives field-by-field equality, a matching hash and a readable
 * string, so separate objects with the same fields compare equal.
 */
package app.gamedata;

import kotlin.jvm.internal.Intrinsics;

public final class DrugCatalog {
    /**
     * Constructor order is upgradePrice, premium, price, name; for Cocaine that gives upgradePrice
     * 1250000, premium 1 and price 2500000. Premium is 0 or 1 in every entry, and Cocaine, Crack
     * and Heroine share identical numbers, so only the name tells those apart.
     */
    public static final Druglab[] drugs = {
                new Druglab(1250000, 1, 2500000, "Cocaine"),
                new Druglab(1250000, 1, 2500000, "Crack"),
                new Druglab(5000000, 0, 10000000, "Ecstasy"),
                new Druglab(5000000, 0, 10000000, "Hashish"),
                new Druglab(1250000, 1, 2500000, "Heroine"),
                new Druglab(3750000, 0, 7500000, "Ice"),
                new Druglab(2500000, 0, 5000000, "Kat"),
                new Druglab(3000000, 0, 6000000, "LSD"),
                new Druglab(2500000, 0, 5000000, "MDA"),
                new Druglab(500000, 1, 1000000, "Morphine"),
                new Druglab(2200000, 0, 5000000, "Mushroom"),
                new Druglab(2500000, 0, 5000000, "Opium"),
                new Druglab(3750000, 0, 7500000, "PCP"),
                new Druglab(2500000, 0, 5000000, "Peyote"),
                new Druglab(500000, 1, 1000000, "SpecialK"),
                new Druglab(3000000, 0, 6000000, "Speed"),
                new Druglab(3750000, 0, 7500000, "Weed")
    };

    /**
     * Immutable record of one lab; of its eight fields, only four come from constructor arguments.
     */
    public static final class Druglab {
        public final String name;
        public final long price;
        public final int upgradePrice;
        public final int level;
        public final int productAmount;
        public final int lifestyle;
        public final int respect;
        public final int premium;

        /**
         * The first parameter and premium are both int, so swapping them still compiles; the table
         * relies on this exact order.
         */
        public Druglab(
                       int upgradePrice,
                       int premium,
                       long price,
                       String name
        ) {
            this.name = name;
            this.price = price;
            this.upgradePrice = upgradePrice;
            // Fixed defaults of level 0, productAmount 10, lifestyle 50 and respect 50; because
            // the fields are final every Druglab carries these values, so they never tell two labs
            // apart in equals or hashCode.
            level = 0;
            productAmount = 10;
            lifestyle = 50;
            respect = 50;
            this.premium = premium;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Druglab)) {
                return false;
            }
            final Druglab that = (Druglab) o;
            // name goes through Intrinsics.areEqual; the remaining fields are primitives compared by value,
            // matching the hashCode fold.
            if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            }
            if (price != that.price) {
                return false;
            }
            if (upgradePrice != that.upgradePrice) {
                return false;
            }
            if (level != that.level) {
                return false;
            }
            if (productAmount != that.productAmount) {
                return false;
            }
            if (lifestyle != that.lifestyle) {
                return false;
            }
            if (respect != that.respect) {
                return false;
            }
            if (premium != that.premium) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each field into the name's hash by multiplying by 31 and adding, in the order
            // equals compares them, with int overflow wrapping; the four constant fields add the
            // same amount for every lab, so hashes differ only through name, price, upgradePrice
            // and premium.
            int hashCode = name.hashCode();
            hashCode =
                    hashCode * 31 + Long.hashCode(price);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(upgradePrice);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(level);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(productAmount);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(lifestyle);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(respect);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(premium);
            return hashCode;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append("Druglab(");
            // Labels carry a druglab prefix (druglabName, druglabPrice and so on) and list fields
            // in the same order equals compares them.
            builder.append("druglabName=").append(name);
            builder.append(
                    ", ").append("druglabPrice=").append(price);
            builder.append(
                    ", ").append("druglabUpgradePrice=").append(upgradePrice);
            builder.append(
                    ", ").append("druglabLevel=").append(level);
            builder.append(
                    ", ").append("druglabProductAmount=").append(productAmount);
            builder.append(
                    ", ").append("druglabLifestyle=").append(lifestyle);
            builder.append(
                    ", ").append("druglabRespect=").append(respect);
            builder.append(
                    ", ").append("druglabPremium=").append(premium);
            return builder.append(')').toString();
        }
    }
}
