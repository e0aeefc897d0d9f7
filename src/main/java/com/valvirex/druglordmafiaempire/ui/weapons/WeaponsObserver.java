/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged forwards each value, and
 * getFunctionDelegate exposes the function so that wrappers around it can be compared.
 */
package com.valvirex.druglordmafiaempire.ui.weapons;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class WeaponsObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public WeaponsObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Equal to any Observer that is also a FunctionAdapter whose delegate equals this function,
      // whatever its class. hashCode comes from the same function, so equal wrappers hash alike.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         Function<?> otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
         return Intrinsics.areEqual(this.function, otherFunction);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
