package app.coroutines2;

/**
 * Something that threads reach one decision on: decide returns the decision that was reached.
 */
public abstract class ConsensusBase {
    public abstract Object decide(Object proposal);
}
