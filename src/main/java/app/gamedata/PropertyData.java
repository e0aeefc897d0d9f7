/*
 * Fixed table of nine buyable properties. Each is an immutable Property with a name, purchase
 * price, upgrade price, lifestyle gain, respect gain and a premium flag, and the constructor
 * always sets level to 0. equals, hashCode and toString cover all seven fields. toString labels
 * them with "property"-prefixed names that differ from the field names.
 */
package app.gamedata;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyData {
    /**
     * In every entry, upgradePrice is exactly half of price; for example, Villa costs 10,000,000
     * and upgrades for 5,000,000. The first seven entries have premium 0. The last two, Office and
     * Skyscraper, have premium 1, much lower prices of 100,000 and 250,000, and the largest
     * lifestyle (5000, 10000) and respect (1500, 3000) values.
     */
    public static final Property[] properties = new Property[]{new Property("Small House", 1000000L, 500000, 10, 50, 0), new Property("Medium House", 2500000L, 1250000, 25, 75, 0), new Property("Big House", 5000000L, 2500000, 50, 100, 0), new Property("Villa", 10000000L, 5000000, 100, 200, 0), new Property("Mansion", 50000000L, 25000000, 250, 300, 0), new Property("Motel", 100000000L, 50000000, 500, 400, 0), new Property("Hotel", 250000000L, 125000000, 1000, 500, 0), new Property("Office", 100000L, 50000, 5000, 1500, 1), new Property("Skyscraper", 250000L, 125000, 10000, 3000, 1)};

    public static final class Property {
        public final String name;
        public final long price;
        public final int upgradePrice;
        public final int level;
        public final int lifestyle;
        public final int respect;
        public final int premium;

        /**
         * Arguments come in the order lifestyle, respect, premium; level is not a parameter.
         */
        public Property(String propertyName, long propertyPrice, int propertyUpgradePrice, int propertyLifestyle, int propertyRespect, int propertyPremium) {
            this.name = propertyName;
            this.price = propertyPrice;
            this.upgradePrice = propertyUpgradePrice;
            this.level = 0;
            this.lifestyle = propertyLifestyle;
            this.respect = propertyRespect;
            this.premium = propertyPremium;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Property)) return false;
            Property property = (Property) other;
            if (!Intrinsics.areEqual(this.name, property.name)) return false;
            if (this.price != property.price) return false;
            if (this.upgradePrice != property.upgradePrice) return false;
            if (this.level != property.level) return false;
            if (this.lifestyle != property.lifestyle) return false;
            if (this.respect != property.respect) return false;
            return this.premium == property.premium;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high 32 bits of price into the low 32. Every price in the
            // table is below 2^31 (the largest is 250,000,000), so here it equals the price
            // itself.
            return Integer.hashCode(this.premium) + (31 * (31 * (31 * (31 * (31 * (31 * this.name.hashCode() + Long.hashCode(this.price)) + this.upgradePrice) + this.level) + this.lifestyle) + this.respect));
        }

        @Override
        public String toString() {
            return "Property(propertyName=" +
                    this.name + ", propertyPrice=" +
                    this.price + ", propertyUpgradePrice=" +
                    this.upgradePrice + ", propertyLevel=" +
                    this.level + ", propertyLifestyle=" +
                    this.lifestyle + ", propertyRespect=" +
                    this.respect + ", propertyPremium=" +
                    this.premium + ')';
        }
    }
}
