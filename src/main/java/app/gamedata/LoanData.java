/*
 * Fixed table of five lenders, each an immutable Loan holding a name, a rate and a day count. The
 * constructor fixes debt and daysLeft at 0 and teachAmount at 4, so the entries built here differ
 * only in their first three fields. Equality, hashing and the text form cover all six fields.
 */
package app.gamedata;

import kotlin.jvm.internal.Intrinsics;

public final class LoanData {
    /**
     * The rate rises as the day count falls, from rate 20 over 6 days for the first lender to rate
     * 60 over 2 days for the last.
     */
    public static final Loan[] loans = new Loan[]{
            new Loan("John", 20, 6),
            new Loan("Bob", 30, 5),
            new Loan("Lenny", 40, 4),
            new Loan("Will", 50, 3),
            new Loan("Steve", 60, 2)};

    public static final class Loan {
        public final String name;
        public final int rate;
        public final int days;
        public final int debt;
        public final int daysLeft;
        public final int teachAmount;

        public Loan(String name, int rate, int days) {
            this.name = name;
            this.rate = rate;
            this.days = days;
            this.debt = 0;
            this.daysLeft = 0;
            this.teachAmount = 4;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loan)) return false;

            Loan loan = (Loan) other;
            if (!Intrinsics.areEqual(name, loan.name)) return false;
            if (rate != loan.rate) return false;
            if (days != loan.days) return false;
            if (debt != loan.debt) return false;
            if (daysLeft != loan.daysLeft) return false;
            return teachAmount == loan.teachAmount;
        }

        @Override
        public int hashCode() {
            // A base-31 polynomial over name, rate, days, debt and daysLeft, with teachAmount
            // added as the final term. This keeps it consistent with equals(), which compares the
            // same six fields.
            return Integer.hashCode(teachAmount) +
                    (31 * (31 * (31 * (31 * (31 * name.hashCode() + rate) + days) + debt) + daysLeft));
        }

        @Override
        public String toString() {
            return "Loan(name="
                    + name + ", rate="
                    + rate + ", days="
                    + days + ", debt="
                    + debt + ", daysLeft="
                    + daysLeft + ", teachAmount="
                    + teachAmount + ')';
        }
    }
}
