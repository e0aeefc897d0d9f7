package ui.adapters;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer wrapper around a function. Every value delivered to onChanged is forwarded to
 * function.invoke unchanged.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    return function;
  }

  @Override
  public final void onChanged(Object value) {
    function.invoke(value);
  }

  /**
   * Matches only objects that implement both interfaces, judging by Intrinsics.areEqual on the
   * wrapped functions. hashCode follows the same function, keeping the two consistent.
   */
  @Override
  public final boolean equals(Object other) {
    boolean equals = false;
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      kotlin.Function otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
      equals = Intrinsics.areEqual(function, otherFunction);
    } return equals;
  }

  @Override
  public final int hashCode() {
    return function.hashCode();
  }
}
