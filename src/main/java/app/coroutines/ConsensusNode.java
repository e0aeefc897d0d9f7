package app.coroutines;


import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free thread-safe box that stores the first decision reached;
 * later calls see the stored decision.
 */
public abstract class ConsensusNode<T> extends ConsensusBase {

    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode.class, Object.class, "_consensus");

    /**
     * Starts undecided. Only a NO_DECISION value is ever replaced, so once a decision is stored it
     * never changes.
     */
    private volatile Object _consensus = Decisions.NO_DECISION;

    /**
     * Reaches a consensus between threads. Only the first prepared decision is stored;
     * the stored decision is passed to [onDecided] and returned.
     */
    @Override
    public final Object decide(Object proposal) {
        AtomicReferenceFieldUpdater updater = consensusUpdater;
        Object decision = updater.get(this);
        Symbol noDecision = Decisions.NO_DECISION;
        if (decision == noDecision) {
            // Several threads may prepare at the same time. Only one prepared value is stored, and
            // the others are discarded.
            Symbol prepared = prepare(proposal);
            decision = updater.get(this);
            if (decision == noDecision) {
                boolean stored;
                // Retries only while the box is still undecided. A failed swap with a decision
                // already present means another thread won.
                while (true) {
                    if (updater.compareAndSet(this, noDecision, prepared)) {
                        stored = true;
                        break;
                    }

                    if (updater.get(this) != noDecision) {
                        stored = false;
                        break;
                    }
                }
                if (stored) {
                    decision = prepared;
                } else {
                    decision = updater.get(this);
                }
            }
        }

        // Every caller runs onDecided with the stored decision, which may differ from its own
        // prepared value.
        onDecided((T) proposal, decision);
        return decision;
    }

    /**
     * Prepares the decision proposed for the given argument.
     */
    public abstract Symbol prepare(Object arg);

    /**
     * Invoked with the decision result.
     */
    public abstract void onDecided(T arg, Object decision);
}
