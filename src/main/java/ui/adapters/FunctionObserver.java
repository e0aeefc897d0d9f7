package ui.adapters;

/**
 * Observer wrapper around a function. Every value delivered to b is forwarded to function.c
 * unchanged.
 */
public final class FunctionObserver implements androidx.lifecycle.x_2, y8.e {
  public final x8.l_2 function;

  public FunctionObserver(x8.l_2 function) {
    this.function = function;
  }

  @Override
  public final x8.l_2 a() {
    return function;
  }

  @Override
  public final void b(Object value) {
    function.c(value);
  }

  /**
   * Matches only objects that implement both interfaces, judging by y8.i.a on the wrapped
   * functions. hashCode follows the same function, keeping the two consistent.
   */
  @Override
  public final boolean equals(Object other) {
    boolean equals = false;
    if (other instanceof androidx.lifecycle.x_2 && other instanceof y8.e) {
      x8.l_2 otherFunction = ((y8.e) other).a();
      equals = y8.i.a(function, otherFunction);
    } return equals;
  }

  @Override
  public final int hashCode() {
    return function.hashCode();
  }
}
