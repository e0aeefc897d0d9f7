/*
 * Holds an id, a name and a costModifier, all final, with equals, hashCode and toString over the
 * three. Nothing can change after construction, so the hash stays fixed for the object's life.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;



public final class ShipperEntity {

    public final int id;
    public final String name;
    public final int costModifier;

    /**
     * Name comes first, then id and costModifier, while the field order is id, name, costModifier.
     */
    public ShipperEntity(String name, int id, int costModifier) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.costModifier = costModifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShipperEntity)) {
            return false;
        } else {
           ShipperEntity entity = (ShipperEntity) other;
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            } else {
                return this.costModifier == entity.costModifier;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For id 2 and costModifier 5 this gives (2*31 + nameHash)*31 + 5, which is 1927 +
        // 31*nameHash in wrapping int arithmetic.
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.name.hashCode()) * 31;
        return result + Integer.hashCode(this.costModifier);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShipperEntity(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", costModifier=");
        builder.append(this.costModifier);
        builder.append(')');
        return builder.toString();
    }
}
