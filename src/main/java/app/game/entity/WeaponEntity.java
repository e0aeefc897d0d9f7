/*
 * Holds an id, a name, a type, price, maxAmount, amount, damage and premium, where amount is the
 * only non-final field. The constructor checks name and type for null. equals, hashCode and
 * toString cover every field. Nothing here keeps amount at or below maxAmount.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class WeaponEntity {

    public final int id;
    public final String name;
    public final String type;
    public final int price;
    public final int maxAmount;
    /**
     * The only mutable field. It feeds hashCode, so an instance must not be changed while it is a
     * key in a hash map or a member of a hash set.
     */
    public int amount;
    public final int damage;
    public final int premium;

    /**
     * Parameters follow field order. The name and then the type are null-checked before anything
     * is assigned.
     */
    public WeaponEntity(int id, String name, String type, int price, int maxAmount, int amount, int damage, int premium) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.name = name;
        this.type = type;
        this.price = price;
        this.maxAmount = maxAmount;
        this.amount = amount;
        this.damage = damage;
        this.premium = premium;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeaponEntity)) {
            return false;
        } else {
            WeaponEntity entity = (WeaponEntity) other;
            // id is checked first, then name and type through Intrinsics.areEqual, then the ints,
            // returning false at the first difference.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, entity.type)) {
                return false;
            } else if (this.price != entity.price) {
                return false;
            } else if (this.maxAmount != entity.maxAmount) {
                return false;
            } else if (this.amount != entity.amount) {
                return false;
            } else if (this.damage != entity.damage) {
                return false;
            } else {
                return this.premium == entity.premium;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both strings enter the 31-polynomial in turn, as ((id*31 + nameHash)*31 + typeHash)*31 +
        // …, ending with + premium.
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.name.hashCode()) * 31;
        result = (result + this.type.hashCode()) * 31;
        result = (result + Integer.hashCode(this.price)) * 31;
        result = (result + Integer.hashCode(this.maxAmount)) * 31;
        result = (result + Integer.hashCode(this.amount)) * 31;
        result = (result + Integer.hashCode(this.damage)) * 31;
        return result + Integer.hashCode(this.premium);
    }

    @Override
    public final String toString() {
        // Prints all eight fields in declaration order.
        StringBuilder builder = new StringBuilder("WeaponEntity(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", maxAmount=");
        builder.append(this.maxAmount);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", damage=");
        builder.append(this.damage);
        builder.append(", premium=");
        builder.append(this.premium);
        builder.append(')');
        return builder.toString();
    }
}
