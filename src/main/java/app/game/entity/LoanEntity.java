/*
 * Holds one record: an id, a name and five ints. rate and days are final, while debt, daysLeft and
 * teachAmount can be changed. equals, hashCode and toString cover all seven fields, so any change
 * to the mutable three alters equality and the hash.
 */
package app.game.entity;

import kotlin.jvm.internal.Intrinsics;




public final class LoanEntity {

    public final int id;
    public final String name;
    public final int rate;
    public final int days;
    public int debt;
    public int daysLeft;
    public  int teachAmount;

    /**
     * The order is id, rate, days, debt, daysleft, teachAmount, with name last, which differs from
     * field order. The daysleft parameter fills the daysLeft field.
     */
    public LoanEntity(int id, int rate, int days, int debt, int daysleft, int teachAmount, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.rate = rate;
        this.days = days;
        this.debt = debt;
        this.daysLeft = daysleft;
        this.teachAmount = teachAmount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoanEntity)) {
            return false;
        } else {
            final LoanEntity entity = (LoanEntity) other;
            // Compares in declaration order and returns false at the first mismatch. The name uses
            // Intrinsics.areEqual.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            } else if (this.rate != entity.rate) {
                return false;
            } else if (this.days != entity.days) {
                return false;
            } else if (this.debt != entity.debt) {
                return false;
            } else if (this.daysLeft != entity.daysLeft) {
                return false;

            } else {
                 return this.teachAmount == entity.teachAmount;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Applies the first multiply here, so the result is (((id*31 + nameHash)*31 + rate)*31 +
        // days)… ending with + teachAmount. This is the same polynomial as the other entity
        // classes.
        int result = Integer.hashCode(this.id) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + Integer.hashCode(this.rate)) * 31;
        result = (result + Integer.hashCode(this.days)) * 31;
        result = (result + Integer.hashCode(this.debt)) * 31;
        result = (result + Integer.hashCode(this.daysLeft)) * 31;
        return result + Integer.hashCode(this.teachAmount);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LoanEntity(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", rate=");
        builder.append(this.rate);
        builder.append(", days=");
        builder.append(this.days);
        builder.append(", debt=");
        builder.append(this.debt);
        // The label is spelled daysleft, not daysLeft, so anything matching this text must use
        // that form.
        builder.append(", daysleft=");
        builder.append(this.daysLeft);
        builder.append(", teachAmount=");
        builder.append(this.teachAmount);
        builder.append(')');
        return builder.toString();
    }
}
