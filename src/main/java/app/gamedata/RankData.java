/*
 * Immutable value type for one rank's settings: the rank number, a capacity and a minimum and
 * maximum quantity. Equality, hashing and the text form cover all four fields.
 */
package app.gamedata;

public final class RankData {
    public final int rank;
    public final int capacity;
    public final int minQuantity;
    public final int maxQuantity;

    public RankData(int rank, int capacity, int minQuantity, int maxQuantity) {
        this.rank = rank;
        this.capacity = capacity;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RankData)) return false;

        RankData rankData = (RankData) other;
        if (rank != rankData.rank) return false;
        if (capacity != rankData.capacity) return false;
        if (minQuantity != rankData.minQuantity) return false;
        return maxQuantity == rankData.maxQuantity;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so this is 29791*rank + 961*capacity +
        // 31*minQuantity + maxQuantity. For example, (1, 10, 0, 10) gives 29791 + 9610 + 0 + 10 =
        // 39411.
        return Integer.hashCode(maxQuantity) +
                (31 * (31 * (31 * Integer.hashCode(rank) + capacity) + minQuantity));
    }

    @Override
    public String toString() {
        return "RankData(rank="
                + rank + ", capacity="
                + capacity + ", minQuantity="
                + minQuantity + ", maxQuantity="
                + maxQuantity + ')';
    }
}
