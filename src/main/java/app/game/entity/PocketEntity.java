/*
 * Holds a record with an id, a name and five mutable ints: price, quantity, totalSpent,
 * totalQuantityBought and averagePrice. The static copy builds a new instance from an existing one
 * plus a bit mask. The mask picks, field by field, whether to keep the old value or take a given
 * one. equals, hashCode and toString cover all seven fields.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class PocketEntity {
    public final int id;
    public final String name;
    public  int price;
    public int quantity;
    public int totalSpent;
    public int totalQuantityBought;
    public int averagePrice;

    // Each set bit of mask keeps the item's current value; otherwise the given value is used (0 or null for id, name and price).
    public static PocketEntity copy(PocketEntity item, int newQuantity, int newTotalSpent, int newTotalQuantityBought, int newAveragePrice, int mask) {
        // Mask bits are 1 id, 2 name, 4 price, 8 quantity, 0x10 totalSpent, 0x20
        // totalQuantityBought, 0x40 averagePrice. Mask 0x7 keeps id, name and price and takes the
        // four new values. Mask 0x7F keeps every field and yields an object equal to item.
        int id = (mask & 1) != 0 ? item.id : 0;
        String name = (mask & 2) != 0 ? item.name : null;
        int price = (mask & 4) != 0 ? item.price : 0;
        int quantity = (mask & 8) != 0 ? item.quantity : newQuantity;
        int totalSpent = (mask & 0x10) != 0 ? item.totalSpent : newTotalSpent;
        int totalQuantityBought = (mask & 0x20) != 0 ? item.totalQuantityBought : newTotalQuantityBought;
        int averagePrice = (mask & 0x40) != 0 ? item.averagePrice : newAveragePrice;

        // The 2 bit of mask must be set. If it is clear, name is null and this check throws before
        // any object is built.
        Intrinsics.checkNotNullParameter(name, "name");
        return new PocketEntity(id,price,quantity,totalSpent,totalQuantityBought,averagePrice,name);
    }

    /**
     * Takes name last, after the six ints, unlike the field order.
     */
    public PocketEntity(int id, int price, int quantity, int totalSpent, int totalQuantityBought, int averagePrice, String name) {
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
        } else if (!(other instanceof PocketEntity)) {
            return false;
        } else {
           PocketEntity entity = (PocketEntity) other;
            // Fields are compared in declaration order, and the name uses Intrinsics.areEqual.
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
        // All seven fields feed the hash, including the five mutable ones. An instance must not be
        // changed while it is held in a hash set or used as a map key.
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
        StringBuilder builder = new StringBuilder("PocketEntity(id=");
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
