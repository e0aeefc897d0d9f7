/*
 * Fixed table of four shippers, each an immutable Shipper pairing a name with an integer cost
 * modifier. equals, hashCode and toString cover both fields.
 */
package app.gamedata;

import kotlin.jvm.internal.Intrinsics;

public final class ShipperData {
    /**
     * The cost modifier rises with each entry: 1, 2, 5, 10.
     */
    public static final Shipper[] shippers = new Shipper[]{
            new Shipper("UPX", 1),
            new Shipper("FEDIX", 2),
            new Shipper("GLX", 5),
            new Shipper("DHX", 10)};

    public static final class Shipper {
        public final String name;
        public final int costModifier;

        public Shipper(String name, int costModifier) {
            this.name = name;
            this.costModifier = costModifier;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Shipper)) return false;

            Shipper shipper = (Shipper) other;
            if (!Intrinsics.areEqual(name, shipper.name)) return false;
            return costModifier == shipper.costModifier;
        }

        @Override
        public int hashCode() {
            // This is 31*name.hashCode() + costModifier, since Integer.hashCode returns its
            // argument unchanged.
            return Integer.hashCode(costModifier) +
                    (31 * name.hashCode());
        }

        @Override
        public String toString() {
            return "Shipper(name=" +
                    name + ", costModifier=" +
                    costModifier + ')';
        }
    }
}
