/*
 * A stateless Delay singleton; the private constructor leaves INSTANCE as the only one.
 */
package app.coroutines;

/**
 * The Delay used when a dispatcher has none of its own.
 */
public final class DefaultDelay implements Delay {
    public static final DefaultDelay INSTANCE = new DefaultDelay();

    private DefaultDelay() {
    }
}
