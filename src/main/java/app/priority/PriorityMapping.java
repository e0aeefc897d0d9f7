/*
 * Fills priorityToValue in the static initializer and then derives valueToPriority from it, so the
 * two directions always agree. Both lookups throw rather than return null when given an unmapped
 * input.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

/**
 * Two-way map between Priority priorities and their int values 0, 1 and 2.
 */
public final class PriorityMapping {

    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        // HashMap iteration order is not fixed, so keys may reach append out of order;
        // SparseArray.append falls back to an ordinary put in that case, keeping the array sorted.
        for (Priority priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    /**
     * For example, 2 gives HIGHEST, while 3 or -1 finds no entry and throws.
     */
    public static Priority priorityForValue(final int value) {
        Priority priority = valueToPriority.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }

    /**
     * A null argument or any Priority left out of the map gets no entry from the HashMap and ends
     * in this exception.
     */
    public static int valueForPriority(final Priority priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }
}
