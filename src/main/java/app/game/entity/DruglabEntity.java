/*
 * Holds one record of nine values: an id, a name, a long price and six ints. druglabUpgradePrice,
 * druglabLevel and druglabProductAmount are the non-final ones. equals, hashCode and toString each
 * cover every field in declaration order, so changing any of the three mutable values changes
 * equality and the hash.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class DruglabEntity {

    public final int id;
    public final String druglabName;
    public final long druglabPrice;
    public int druglabUpgradePrice;
    public int druglabLevel;
    /**
     * Mutable, like upgrade price and level. It feeds hashCode, so an instance stored in a hash
     * set or used as a map key must not have it changed.
     */
    public int druglabProductAmount;
    public final int druglabLifestyle;
    public final int druglabRespect;
    public final int druglabPremium;

    /**
     * Parameter order differs from field order: the six ints come first, then the long price, then
     * the name. For example, new DruglabEntity(1, 200, 1, 0, 5, 5, 0, 10000L, name) sets upgrade
     * price 200, level 1, product amount 0 and price 10000.
     */
    public DruglabEntity(int id, int druglabUpgradePrice, int druglabLevel, int druglabProductAmount, int druglabLifestyle, int druglabRespect, int druglabPremium, long druglabPrice, String druglabName) {
        Intrinsics.checkNotNullParameter(druglabName, "druglabName");
        this.id = id;
        this.druglabName = druglabName;
        this.druglabPrice = druglabPrice;
        this.druglabUpgradePrice = druglabUpgradePrice;
        this.druglabLevel = druglabLevel;
        this.druglabProductAmount = druglabProductAmount;
        this.druglabLifestyle = druglabLifestyle;
        this.druglabRespect = druglabRespect;
        this.druglabPremium = druglabPremium;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DruglabEntity)) {
            return false;
        } else {
            DruglabEntity entity = (DruglabEntity) other;
            // The first differing field ends the comparison. The name goes through
            // Intrinsics.areEqual, a null-tolerant equals.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.druglabName, entity.druglabName)) {
                return false;
            } else if (this.druglabPrice != entity.druglabPrice) {
                return false;
            } else if (this.druglabUpgradePrice != entity.druglabUpgradePrice) {
                return false;
            } else if (this.druglabLevel != entity.druglabLevel) {
                return false;
            } else if (this.druglabProductAmount != entity.druglabProductAmount) {
                return false;
            } else if (this.druglabLifestyle != entity.druglabLifestyle) {
                return false;
            } else if (this.druglabRespect != entity.druglabRespect) {
                return false;
            } else {
                return this.druglabPremium == entity.druglabPremium;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.druglabName.hashCode()) * 31;
        // Long.hashCode XORs the high and low halves. Two prices whose halves are swapped
        // therefore contribute the same amount here.
        result = (result + Long.hashCode(this.druglabPrice)) * 31;
        result = (result + Integer.hashCode(this.druglabUpgradePrice)) * 31;
        result = (result + Integer.hashCode(this.druglabLevel)) * 31;
        result = (result + Integer.hashCode(this.druglabProductAmount)) * 31;
        result = (result + Integer.hashCode(this.druglabLifestyle)) * 31;
        result = (result + Integer.hashCode(this.druglabRespect)) * 31;
        return result + Integer.hashCode(this.druglabPremium);
    }

    @Override
    public final String toString() {
        // Lists fields in declaration order, not constructor order, so the printed sequence does
        // not match the argument sequence.
        StringBuilder builder = new StringBuilder("DruglabEntity(id=");
        builder.append(this.id);
        builder.append(", druglabName=");
        builder.append(this.druglabName);
        builder.append(", druglabPrice=");
        builder.append(this.druglabPrice);
        builder.append(", druglabUpgradePrice=");
        builder.append(this.druglabUpgradePrice);
        builder.append(", druglabLevel=");
        builder.append(this.druglabLevel);
        builder.append(", druglabProductAmount=");
        builder.append(this.druglabProductAmount);
        builder.append(", druglabLifestyle=");
        builder.append(this.druglabLifestyle);
        builder.append(", druglabRespect=");
        builder.append(this.druglabRespect);
        builder.append(", druglabPremium=");
        builder.append(this.druglabPremium);
        builder.append(')');
        return builder.toString();
    }
}
