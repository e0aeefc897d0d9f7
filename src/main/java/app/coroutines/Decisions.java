/*
 * Holds NO_DECISION, the marker a ConsensusNode starts with and compares by identity until a
 * decision is stored.
 */
package app.coroutines;


public final class Decisions {
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
}
