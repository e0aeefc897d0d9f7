/*
 * Caps how many workers at once run queued tasks on a wrapped dispatcher. dispatch appends the
 * block to the shared queue, then reserves a worker slot under lock when fewer than parallelism
 * are running and sends a Worker to the wrapped dispatcher. Each Worker drains the queue through
 * takeNextTask, which gives back its slot once the queue is empty. runningWorkers is changed only
 * while holding lock, and the queue is always filled before the count is checked.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    public final int parallelism;
    public final TaskQueue<Runnable> queue;
    public final Object lock;
    /**
     * Number of reserved worker slots; read without the lock as a quick check, but incremented and
     * decremented only under lock.
     */
    private volatile int runningWorkers;
    public final CoroutineDispatcher dispatcher;
    /**
     * The wrapped dispatcher's own Delay when it implements one, otherwise DefaultDelay.INSTANCE.
     */
    public final Delay fallback;

    public LimitedDispatcher(ExecutorCoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        Delay delay;
        if (dispatcher instanceof Delay) {
            delay = (Delay) dispatcher;
        } else {
            delay = null;
        }

        this.fallback = delay == null ? DefaultDelay.INSTANCE : delay;
        this.queue = new TaskQueue<>();
        this.lock = new Object();
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        this.queue.addLast(block);
        // The unlocked check skips the lock when every slot looks taken; the recheck under lock
        // keeps the count at or below parallelism.
        if (runningWorkersUpdater.get(this) < this.parallelism) {
            boolean reserved;
            synchronized (this.lock) {
                if (runningWorkersUpdater.get(this) >= this.parallelism) {
                    reserved = false;
                } else {
                    runningWorkersUpdater.incrementAndGet(this);
                    reserved = true;
                }
            }

            if (reserved) {
                // The new worker takes the queue head rather than block itself, since another
                // worker may already have run block; null means the queue emptied and the slot was
                // already given back.
                Runnable task = this.takeNextTask();
                if (task != null) {
                    Worker worker = new Worker(task);
                    this.dispatcher.dispatch(this, worker);
                }
            }
        }

    }

    /**
     * Returns the next task, or gives back the caller's slot and returns null. Checking size after
     * the decrement, under lock, catches a task that dispatch added after removeFirstOrNull saw an
     * empty queue but while the count still looked full; the slot is then retaken and the loop
     * retries.
     */
    public final Runnable takeNextTask() {
        while (true) {
            Runnable next = this.queue.removeFirstOrNull();
            if (next != null) {
                return next;
            }

            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    public final class Worker implements Runnable {
        public Runnable task;

        public Worker(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            int fairnessCounter = 0;

            while (true) {
                try {
                    this.task.run();
                } catch (Throwable e) {
                    // A failing task is reported to the coroutine exception handler, and the
                    // worker keeps its slot and moves on.
                    CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                }

                LimitedDispatcher outer = LimitedDispatcher.this;
                Runnable next = outer.takeNextTask();
                if (next == null) {
                    return;
                }

                this.task = next;
                // after 16 tasks in a row, give other work on the dispatcher a turn
                if (++fairnessCounter >= 16) {
                    CoroutineDispatcher dispatcher = outer.dispatcher;
                    // When no dispatch is needed the worker keeps going here; the counter is not
                    // reset, so this check repeats after every later task.
                    if (dispatcher.isDispatchNeeded(outer)) {
                        // Re-dispatching this same Worker keeps its slot and its pending task, so
                        // runningWorkers is unchanged.
                        dispatcher.dispatch(outer, this);
                        return;
                    }
                }
            }
        }
    }
}
