/*
 * Holds one record of ten values: an id, a name, a long price and seven ints. equals, hashCode and
 * toString each read every field in declaration order, which gives the record value semantics.
 * Only businessUpgradePrice and businessLevel are non-final. Both feed equals and hashCode, so
 * changing either one changes how the instance compares and hashes.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class BusinessEntity {

    public final int id;
    public final String businessName;
    /**
     * The only long field. equals compares it with != on the primitive, and hashCode folds it in
     * with Long.hashCode.
     */
    public final long businessPrice;
    /**
     * Any write here or to businessLevel changes hashCode. An instance must not be changed while
     * it is in a hash-based set or used as a map key.
     */
    public int businessUpgradePrice;
    public final int businessIncome;
    public int businessLevel;
    public final int businessLifestyle;
    public final int businessRespect;
    public final int businessDays;
    public final int businessPremium;

    /**
     * Arguments come in the same order the fields are declared. The name check throws before any
     * field is assigned, so a null name produces no object.
     */
    public BusinessEntity(int id, String businessName, long businessPrice, int businessUpgradePrice, int businessIncome, int businessLevel, int businessLifestyle, int businessRespect, int businessDays, int businessPremium) {
        Intrinsics.checkNotNullParameter(businessName, "businessName");
        this.id = id;
        this.businessName = businessName;
        this.businessPrice = businessPrice;
        this.businessUpgradePrice = businessUpgradePrice;
        this.businessIncome = businessIncome;
        this.businessLevel = businessLevel;
        this.businessLifestyle = businessLifestyle;
        this.businessRespect = businessRespect;
        this.businessDays = businessDays;
        this.businessPremium = businessPremium;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns early on identity. Otherwise the instanceof test also returns false for null,
        // and because the class is final no subclass can take part.
        if (this == other) {
            return true;
        } else if (!(other instanceof BusinessEntity)) {
            return false;
        } else {
            BusinessEntity entity = (BusinessEntity) other;
            // Fields are compared in declaration order and the first mismatch returns false. The
            // name goes through Intrinsics.areEqual, which compares with equals and accepts null
            // on either side.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.businessName, entity.businessName)) {
                return false;
            } else if (this.businessPrice != entity.businessPrice) {
                return false;
            } else if (this.businessUpgradePrice != entity.businessUpgradePrice) {
                return false;
            } else if (this.businessIncome != entity.businessIncome) {
                return false;
            } else if (this.businessLevel != entity.businessLevel) {
                return false;
            } else if (this.businessLifestyle != entity.businessLifestyle) {
                return false;
            } else if (this.businessRespect != entity.businessRespect) {
                return false;
            } else if (this.businessDays != entity.businessDays) {
                return false;
            } else {
                return this.businessPremium == entity.businessPremium;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier polynomial over all ten fields, and int overflow wraps
        // silently. Equal objects always give equal results because both methods read the same
        // fields.
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.businessName.hashCode()) * 31;
        // Long.hashCode XORs the high and low 32 bits. A price of 5,000,000,000 has high word 1
        // and low word 705,032,704, so it contributes 705,032,705.
        result = (result + Long.hashCode(this.businessPrice)) * 31;
        result = (result + Integer.hashCode(this.businessUpgradePrice)) * 31;
        result = (result + Integer.hashCode(this.businessIncome)) * 31;
        result = (result + Integer.hashCode(this.businessLevel)) * 31;
        result = (result + Integer.hashCode(this.businessLifestyle)) * 31;
        result = (result + Integer.hashCode(this.businessRespect)) * 31;
        result = (result + Integer.hashCode(this.businessDays)) * 31;
        return result + Integer.hashCode(this.businessPremium);
    }

    @Override
    public final String toString() {
        // Produces text of the form BusinessEntity(id=3, businessName=..., ...,
        // businessPremium=0), with every field in declaration order.
        StringBuilder builder = new StringBuilder("BusinessEntity(id=");
        builder.append(this.id);
        builder.append(", businessName=");
        builder.append(this.businessName);
        builder.append(", businessPrice=");
        builder.append(this.businessPrice);
        builder.append(", businessUpgradePrice=");
        builder.append(this.businessUpgradePrice);
        builder.append(", businessIncome=");
        builder.append(this.businessIncome);
        builder.append(", businessLevel=");
        builder.append(this.businessLevel);
        builder.append(", businessLifestyle=");
        builder.append(this.businessLifestyle);
        builder.append(", businessRespect=");
        builder.append(this.businessRespect);
        builder.append(", businessDays=");
        builder.append(this.businessDays);
        builder.append(", businessPremium=");
        builder.append(this.businessPremium);
        builder.append(')');
        return builder.toString();
    }
}
