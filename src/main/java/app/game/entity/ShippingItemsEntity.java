/*
 * Holds an id, a name, price, quantity, totalSpent, totalQuantityBought and averagePrice, where
 * quantity is the only non-final field. equals, hashCode and toString cover all seven fields in
 * declaration order, so changing quantity alters equality and the hash.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class ShippingItemsEntity {

    public final int id;
    public final String name;
    public final int price;
    /**
     * The only mutable field. An instance must not have it changed while it is stored in a
     * hash-based set or used as a map key.
     */
    public int quantity;
    public final int totalSpent;
    public final int totalQuantityBought;
    public final int averagePrice;

    /**
     * The name comes last, after the six ints, while it is the second field. The null check throws
     * before any assignment.
     */
    public ShippingItemsEntity(int id, int price, int quantity, int totalSpent, int totalQuantityBought, int averagePrice, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.totalSpent = totalSpent;
        this.totalQuantityBought = totalQuantityBought;
        this.averagePrice = averagePrice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShippingItemsEntity)) {
            return false;
        } else {
            ShippingItemsEntity entity = (ShippingItemsEntity) other;
            // Compares in declaration order and stops at the first mismatch. The name goes through
            // Intrinsics.areEqual.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            } else if (this.price != entity.price) {
                return false;
            } else if (this.quantity != entity.quantity) {
                return false;
            } else if (this.totalSpent != entity.totalSpent) {
                return false;
            } else if (this.totalQuantityBought != entity.totalQuantityBought) {
                return false;
            } else {
                return this.averagePrice == entity.averagePrice;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier polynomial over the same seven fields in the same order as
        // PocketEntity. Records with identical values in the two classes therefore hash alike,
        // though equals between the two classes is false.
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.name.hashCode()) * 31;
        result = (result + Integer.hashCode(this.price)) * 31;
        result = (result + Integer.hashCode(this.quantity)) * 31;
        result = (result + Integer.hashCode(this.totalSpent)) * 31;
        result = (result + Integer.hashCode(this.totalQuantityBought)) * 31;
        return result + Integer.hashCode(this.averagePrice);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order.
        StringBuilder builder = new StringBuilder("ShippingItemsEntity(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", totalSpent=");
        builder.append(this.totalSpent);
        builder.append(", totalQuantityBought=");
        builder.append(this.totalQuantityBought);
        builder.append(", averagePrice=");
        builder.append(this.averagePrice);
        builder.append(')');
        return builder.toString();
    }
}
