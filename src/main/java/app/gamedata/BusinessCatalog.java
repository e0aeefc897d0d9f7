/*
 * Holds a fixed table of nineteen businesses, each an immutable Business value whose fields are
 * set once in the constructor. The table is a public static array, so callers index or scan it
 * directly, in the order the entries are written. Business gives field-by-field equality, a
 * matching hash and a readable string, so two separate objects with identical fields compare
 * equal.
 */
package app.gamedata;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessCatalog {
    /**
     * Arguments follow the constructor order, not the field order: upgradePrice, income,
     * lifestyle, respect, days, premium, price, name. For Super Market that gives upgradePrice
     * 20000, income 180000, lifestyle 50, respect 5000, days 10, premium 1 and price 60000. Every
     * premium in the table is 0 or 1.
     */
    public static final Business[] businesses = {
            new Business(20000, 180000, 50, 5000, 10, 1, 60000, "Super Market"),
            new Business(500000, 10000, 1, 10, 1, 0, 1000000, "Donut Shop"),
            new Business(75000, 450000, 75, 7500, 15, 1, 150000, "Sport Center"),
            new Business(1000000, 20000, 2, 25, 1, 0, 2000000, "Steak Shop"),
            new Business(2500000, 50000, 3, 50, 1, 0, 5000000, "Pizza Shop"),
            new Business(5000000, 100000, 4, 100, 1, 0, 10000000, "Coffee Shop"),
            new Business(50000, 4500000, 100, 10000, 20, 1, 1500000, "Theater"),
            new Business(10000000, 200000, 5, 200, 1, 0, 20000000, "Hamburger Shop"),
            new Business(15000000, 300000, 6, 300, 1, 0, 30000000, "Ice Cream Shop"),
            new Business(20000000, 400000, 7, 400, 1, 0, 40000000, "Music Shop"),
            new Business(25000000, 500000, 8, 500, 2, 0, 50000000, "Game Shop"),
            new Business(2500000, 22500000, 150, 15000, 25, 1, 7500000, "Venue"),
            new Business(50000000, 1000000, 9, 600, 2, 0, 100000000, "GYM"),
            new Business(60000000, 1200000, 10, 700, 2, 0, 120000000, "Ramen Shop"),
            new Business(70000000, 1400000, 11, 800, 3, 0, 140000000, "Bag Shop"),
            new Business(5000000, 45000000, 200, 20000, 30, 1, 15000000, "Casino"),
            new Business(80000000, 1600000, 12, 900, 3, 0, 160000000, "Bakery Shop"),
            new Business(90000000, 1800000, 13, 1000, 4, 0, 180000000, "Book Shop"),
            new Business(100000000, 2000000, 14, 2000, 4, 0, 200000000, "Boutique")
    };

    /**
     * Immutable record of one business; level is not a constructor argument and starts at 0 for
     * every instance.
     */
    public static final class Business {
        public final String name;
        /**
         * Held as a long while the other amounts are ints; the largest price in the table,
         * 200000000 for Boutique, still fits in an int.
         */
        public final long price;
        public final int upgradePrice;
        public final int income;
        public final int level;
        public final int lifestyle;
        public final int respect;
        public final int days;
        public final int premium;

        /**
         * The six leading parameters are all int, so swapping two of them still compiles; only
         * price (long) and name (String) are checked by type at their positions.
         */
        public Business(
                     int upgradePrice,
                     int income,
                     int lifestyle,
                     int respect,
                     int days,
                     int premium,
                     long price,
                     String name
        ) {
            this.name = name;
            this.price = price;
            this.upgradePrice = upgradePrice;
            this.income = income;
            // Fixed at 0, and because the field is final no Business instance ever holds another
            // level.
            level = 0;
            this.lifestyle = lifestyle;
            this.respect = respect;
            this.days = days;
            this.premium = premium;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Business)) {
                return false;
            }
            final Business that = (Business) o;
            // name goes through Intrinsics.areEqual. Every other field is a primitive compared by value, in the
            // same order hashCode folds them.
            if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            }
            if (price != that.price) {
                return false;
            }
            if (upgradePrice != that.upgradePrice) {
                return false;
            }
            if (income != that.income) {
                return false;
            }
            if (level != that.level) {
                return false;
            }
            if (lifestyle != that.lifestyle) {
                return false;
            }
            if (respect != that.respect) {
                return false;
            }
            if (days != that.days) {
                return false;
            }
            if (premium != that.premium) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from the name's hash and folds in each remaining field by multiplying by 31
            // and adding, in the same order equals compares them, so equal objects get equal
            // hashes; int overflow wraps silently.
            int hashCode = name.hashCode();
            hashCode = hashCode * 31 + Long.hashCode(price);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(upgradePrice);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(income);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(level);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(lifestyle);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(respect);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(days);
            hashCode =
                    hashCode * 31
                            + Integer.hashCode(premium);
            return hashCode;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            // Labels use a business prefix (businessName, businessPrice and so on) rather than the
            // bare field names, and list fields in the same order equals compares them.
            builder.append("Business(");
            builder.append("businessName=").append(name);
            builder.append(", ").append("businessPrice=").append(price);
            builder.append(
                    ", ").append("businessUpgradePrice=").append(upgradePrice);
            builder.append(
                    ", ").append("businessIncome=").append(income);
            builder.append(
                    ", ").append("businessLevel=").append(level);
            builder.append(
                    ", ").append("businessLifestyle=").append(lifestyle);
            builder.append(
                    ", ").append("businessRespect=").append(respect);
            builder.append(
                    ", ").append("businessDays=").append(days);
            builder.append(
                    ", ").append("businessPremium=").append(premium);
            return builder.append(')').toString();
        }
    }
}
