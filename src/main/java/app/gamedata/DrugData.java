/*
 * Static catalogues for a trading game. They hold a fixed list of city display strings and a fixed
 * list of Drug records, each with a name and a minimum and maximum price. Drug is an immutable
 * value type whose equals, hashCode and toString cover all three fields, so two separate Drug
 * instances built with the same values compare equal and hash alike.
 */
package app.gamedata;

import kotlin.jvm.internal.Intrinsics;

public final class DrugData {
    /**
     * Fifteen entries in alphabetical order, each formatted as "City, Country".
     */
    public static final String[] cities = new String[]{
            "Austin, USA",
            "Beijing, China",
            "Boston, USA",
            "Detroit, USA",
            "London, England",
            "Los Angeles, USA",
            "Miami, USA",
            "Moscow, Russia",
            "New York, USA",
            "Paris, France",
            "San Francisco, USA",
            "St Petersburg, Russia",
            "Sydney, Australia",
            "Toronto, Canada",
            "Vancouver, Canada"};

    /**
     * Seventeen entries, and in each one minPrice is below maxPrice. For example, Cocaine spans
     * 5000 to 15000, a factor of 3, while Mushroom spans 100 to 1500, a factor of 15.
     */
    public static final Drug[] drugs = new Drug[]{
            new Drug("Cocaine", 5000, 15000),
            new Drug("Crack", 3000, 9000),
            new Drug("Ecstasy", 1000, 4000),
            new Drug("Hashish", 700, 4400),
            new Drug("Heroine", 4000, 12000),
            new Drug("Ice", 1000, 5000),
            new Drug("Kat", 300, 2000),
            new Drug("LSD", 400, 3500),
            new Drug("MDA", 300, 4000),
            new Drug("Morphine", 800, 5000),
            new Drug("Mushroom", 100, 1500),
            new Drug("Opium", 600, 3000),
            new Drug("PCP", 300, 2100),
            new Drug("Peyote", 400, 2500),
            new Drug("SpecialK", 500, 3500),
            new Drug("Speed", 300, 2500),
            new Drug("Weed", 300, 4000)};

    public static final class Drug {
        public final String name;
        public final int minPrice;
        public final int maxPrice;

        public Drug(String name, int minPrice, int maxPrice) {
            this.name = name;
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Drug)) return false;

            Drug drug = (Drug) other;
            // Intrinsics.areEqual compares with equals() but treats two null names as equal, so
            // this line never throws on a null name.
            if (!Intrinsics.areEqual(name, drug.name)) return false;
            if (minPrice != drug.minPrice) return false;
            return maxPrice == drug.maxPrice;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns its argument unchanged, so this is 961*name.hashCode() +
            // 31*minPrice + maxPrice. Drugs that are equal under equals() therefore always get the
            // same hash.
            return Integer.hashCode(maxPrice) +
                    (31 * (31 * name.hashCode() + minPrice));
        }

        @Override
        public String toString() {
            return "Drug(name="
                    + name + ", minPrice="
                    + minPrice + ", maxPrice="
                    + maxPrice + ')';
        }
    }
}
