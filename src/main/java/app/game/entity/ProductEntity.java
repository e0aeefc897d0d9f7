/*
 * Holds one record with an id, a city and a name, fixed minPrice and maxPrice, and six mutable
 * ints: currentPrice, lastPrice, quantity, vault, rumor and averagePrice. equals, hashCode and
 * toString cover all eleven fields, so changing any mutable value changes equality and the hash.
 * Nothing in this class holds currentPrice between minPrice and maxPrice; the constructor stores
 * whatever it is given.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class ProductEntity {

    public final int id;
    public final String city;
    public final String name;
    public final int minPrice;
    public final int maxPrice;
    /**
     * One of six mutable fields. Writes here or to the other five change hashCode, so the instance
     * must not be altered while stored in a hash-based collection.
     */
    public int currentPrice;
    public int lastPrice;
    public int quantity;
    public int vault;
    public int rumor;
    public int averagePrice;


    /**
     * City and then name are checked for null before any assignment. The last parameter, avgPrice,
     * fills the averagePrice field.
     */
    public ProductEntity(int id, String city, String name, int minPrice, int maxPrice, int currentPrice, int lastPrice, int quantity, int vault, int rumor, int avgPrice) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.city = city;
        this.name = name;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.currentPrice = currentPrice;
        this.lastPrice = lastPrice;
        this.quantity = quantity;
        this.vault = vault;
        this.rumor = rumor;
        this.averagePrice = avgPrice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductEntity)) {
            return false;
        } else {
            ProductEntity entity = (ProductEntity) other;
            // Checks id first, then city and name through Intrinsics.areEqual, then the ints. Two
            // records that differ only in city are unequal.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, entity.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            } else if (this.minPrice != entity.minPrice) {
                return false;
            } else if (this.maxPrice != entity.maxPrice) {
                return false;
            } else if (this.currentPrice != entity.currentPrice) {
                return false;
            } else if (this.lastPrice != entity.lastPrice) {
                return false;
            } else if (this.quantity != entity.quantity) {
                return false;
            } else if (this.vault != entity.vault) {
                return false;
            } else if (this.rumor != entity.rumor) {
                return false;
            } else {
                return this.averagePrice == entity.averagePrice;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both strings feed the hash in turn, as ((id*31 + cityHash)*31 + nameHash)*31 + ….
        // Swapping the city and name values therefore generally gives a different hash.
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.city.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + Integer.hashCode(this.minPrice)) * 31;
        result = (result + Integer.hashCode(this.maxPrice)) * 31;
        result = (result + Integer.hashCode(this.currentPrice)) * 31;
        result = (result + Integer.hashCode(this.lastPrice)) * 31;
        result = (result + Integer.hashCode(this.quantity)) * 31;
        result = (result + Integer.hashCode(this.vault)) * 31;
        result = (result + Integer.hashCode(this.rumor)) * 31;
        return result + Integer.hashCode(this.averagePrice);
    }

    @Override
    public final String toString() {
        // Prints all eleven fields in declaration order.
        StringBuilder builder = new StringBuilder("ProductEntity(id=");
        builder.append(this.id);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", minPrice=");
        builder.append(this.minPrice);
        builder.append(", maxPrice=");
        builder.append(this.maxPrice);
        builder.append(", currentPrice=");
        builder.append(this.currentPrice);
        builder.append(", lastPrice=");
        builder.append(this.lastPrice);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", vault=");
        builder.append(this.vault);
        builder.append(", rumor=");
        builder.append(this.rumor);
        builder.append(", averagePrice=");
        builder.append(this.averagePrice);
        builder.append(')');
        return builder.toString();
    }
}
