/*
 * Holds one shared Symbol constant, CONDITION_FALSE, for use as a marker value.
 */
package app.coroutines;


public final class Conditions {
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");
}
