/*
 * Abstract single decision point; subclasses define how a proposal becomes the outcome.
 */
package app.coroutines;

/**
 * Something that threads reach one decision on: decide returns the decision that was reached.
 */
public abstract class ConsensusBase {
    public abstract Object decide(Object proposal);
}
