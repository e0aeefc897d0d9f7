/*
 * Holds one record: an id, four strings (shipperName, shippingProductName, fromCity, toCity),
 * price, quantity, daysLeft and a success flag. daysLeft is the only non-final field. The
 * constructor rejects null for each of the four strings. equals, hashCode and toString cover every
 * field, so changing daysLeft changes equality and the hash.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class ShippingEntity {

    public final int id;
    public final String shipperName;
    public final String shippingProductName;
    public final String fromCity;
    public final String toCity;
    public final int price;
    public final int quantity;
    /**
     * The only mutable field. It feeds hashCode, so an instance must not be changed while it is a
     * key in a hash map or a member of a hash set.
     */
    public int daysLeft;
    public final boolean success;

    /**
     * The four null checks run in parameter order. When several strings are null, the one reported
     * is the earliest in the list.
     */
    public ShippingEntity(int id, String shipperName, String shippingProductName, String fromCity, String toCity, int price, int quantity, int daysLeft, boolean success) {
        Intrinsics.checkNotNullParameter(shipperName, "shipperName");
        Intrinsics.checkNotNullParameter(shippingProductName, "shippingProductName");
        Intrinsics.checkNotNullParameter(fromCity, "fromCity");
        Intrinsics.checkNotNullParameter(toCity, "toCity");
        this.id = id;
        this.shipperName = shipperName;
        this.shippingProductName = shippingProductName;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.price = price;
        this.quantity = quantity;
        this.daysLeft = daysLeft;
        this.success = success;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShippingEntity)) {
            return false;
        } else {
            ShippingEntity entity = (ShippingEntity) other;
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.shipperName, entity.shipperName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shippingProductName, entity.shippingProductName)) {
                // fromCity and toCity are compared as separate fields, so two records with the
                // cities swapped are not equal.
                return false;
            } else if (!Intrinsics.areEqual(this.fromCity, entity.fromCity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.toCity, entity.toCity)) {
                return false;
            } else if (this.price != entity.price) {
                return false;
            } else if (this.quantity != entity.quantity) {
                return false;
            } else if (this.daysLeft != entity.daysLeft) {
                return false;
            } else {
                return this.success == entity.success;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.shipperName.hashCode()) * 31;
        result = (result + this.shippingProductName.hashCode()) * 31;
        result = (result + this.fromCity.hashCode()) * 31;
        result = (result + this.toCity.hashCode()) * 31;
        result = (result + Integer.hashCode(this.price)) * 31;
        result = (result + Integer.hashCode(this.quantity)) * 31;
        result = (result + Integer.hashCode(this.daysLeft)) * 31;
        // success adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237. Two records differing
        // only in success therefore have hashes one apart.
        return result + (this.success ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints all nine fields in declaration order, with success written as true or false.
        StringBuilder builder = new StringBuilder("ShippingEntity(id=");
        builder.append(this.id);
        builder.append(", shipperName=");
        builder.append(this.shipperName);
        builder.append(", shippingProductName=");
        builder.append(this.shippingProductName);
        builder.append(", fromCity=");
        builder.append(this.fromCity);
        builder.append(", toCity=");
        builder.append(this.toCity);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", daysLeft=");
        builder.append(this.daysLeft);
        builder.append(", success=");
        builder.append(this.success);
        builder.append(')');
        return builder.toString();
    }
}
