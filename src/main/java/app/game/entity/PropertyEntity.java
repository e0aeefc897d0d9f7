/*
 * Holds one record: an id, a name, a long price and five ints. propertyUpgradePrice and
 * propertyLevel are the only non-final fields. equals, hashCode and toString each cover every
 * field in declaration order, so changing either mutable value changes equality and the hash.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class PropertyEntity {

    public final int id;
    public final String propertyName;
    public final long propertyPrice;
    /**
     * Mutable, along with propertyLevel. It feeds hashCode, so an instance must not be changed
     * while it is a map key or a member of a hash set.
     */
    public int propertyUpgradePrice;
    public int propertyLevel;
    public final int propertyLifestyle;
    public final int propertyRespect;
    public final int propertyPremium;

    /**
     * The five ints come first, then the long price, then the name last, unlike the field order.
     * The name check throws before any field is set.
     */
    public PropertyEntity(int id, int propertyUpgradePrice, int propertyLevel, int propertyLifestyle, int propertyRespect, int propertyPremium, long propertyPrice, String propertyName) {
        Intrinsics.checkNotNullParameter(propertyName, "propertyName");
        this.id = id;
        this.propertyName = propertyName;
        this.propertyPrice = propertyPrice;
        this.propertyUpgradePrice = propertyUpgradePrice;
        this.propertyLevel = propertyLevel;
        this.propertyLifestyle = propertyLifestyle;
        this.propertyRespect = propertyRespect;
        this.propertyPremium = propertyPremium;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PropertyEntity)) {
            return false;
        } else {
           PropertyEntity entity = (PropertyEntity) other;
            // The first differing field returns false. The name uses Intrinsics.areEqual, which
            // accepts null on either side.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.propertyName, entity.propertyName)) {
                return false;
            } else if (this.propertyPrice != entity.propertyPrice) {
                return false;
            } else if (this.propertyUpgradePrice != entity.propertyUpgradePrice) {
                return false;
            } else if (this.propertyLevel != entity.propertyLevel) {
                return false;
            } else if (this.propertyLifestyle != entity.propertyLifestyle) {
                return false;
            } else if (this.propertyRespect != entity.propertyRespect) {
                return false;
            } else {
                return this.propertyPremium == entity.propertyPremium;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.propertyName.hashCode()) * 31;
        // Long.hashCode XORs the high and low words. A price of 5,000,000,000 contributes
        // 705,032,705 (low word 705,032,704 XOR high word 1).
        result = (result + Long.hashCode(this.propertyPrice)) * 31;
        result = (result + Integer.hashCode(this.propertyUpgradePrice)) * 31;
        result = (result + Integer.hashCode(this.propertyLevel)) * 31;
        result = (result + Integer.hashCode(this.propertyLifestyle)) * 31;
        result = (result + Integer.hashCode(this.propertyRespect)) * 31;
        return result + Integer.hashCode(this.propertyPremium);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order.
        StringBuilder builder = new StringBuilder("PropertyEntity(id=");
        builder.append(this.id);
        builder.append(", propertyName=");
        builder.append(this.propertyName);
        builder.append(", propertyPrice=");
        builder.append(this.propertyPrice);
        builder.append(", propertyUpgradePrice=");
        builder.append(this.propertyUpgradePrice);
        builder.append(", propertyLevel=");
        builder.append(this.propertyLevel);
        builder.append(", propertyLifestyle=");
        builder.append(this.propertyLifestyle);
        builder.append(", propertyRespect=");
        builder.append(this.propertyRespect);
        builder.append(", propertyPremium=");
        builder.append(this.propertyPremium);
        builder.append(')');
        return builder.toString();
    }
}
