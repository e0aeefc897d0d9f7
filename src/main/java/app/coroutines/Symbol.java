/*
 * A named sentinel whose toString wraps the name in angle brackets, as in "<NO_THREAD_ELEMENTS>".
 */
package app.coroutines;

/**
 * A named marker object; the coroutine code compares markers by reference.
 */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
