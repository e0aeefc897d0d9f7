package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import p2.d_2;

/**
 * Two-way map between d_2 priorities and their int values 0, 1 and 2.
 */
public final class PriorityMapping {

    public static final SparseArray<d_2> valueToPriority = new SparseArray<>();
    public static final HashMap<d_2, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(d_2.DEFAULT, 0);
        priorityToValue.put(d_2.VERY_LOW, 1);
        priorityToValue.put(d_2.HIGHEST, 2);

        // HashMap order is unspecified, but SparseArray.append still keeps keys sorted when they
        // arrive out of order.
        for (d_2 priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    /**
     * Any value other than 0, 1 or 2 throws IllegalArgumentException.
     */
    public static d_2 priorityForValue(final int value) {
        d_2 priority = valueToPriority.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }

    /**
     * A null or unmapped priority throws IllegalStateException.
     */
    public static int valueForPriority(final d_2 priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }
}
