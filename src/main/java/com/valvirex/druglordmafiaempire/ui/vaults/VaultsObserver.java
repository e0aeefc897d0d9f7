package com.valvirex.druglordmafiaempire.ui.vaults;

import androidx.lifecycle.Observer;

import x8.l_2;

import y8.e;
import y8.i;

/**
 * Adapts a function object to a LiveData Observer. Each value is passed unchanged to the function.
 */
public final class VaultsObserver implements Observer, e {
   public final l_2 function;

   public VaultsObserver(l_2 function) {
      this.function = function;
   }

   @Override
   public final l_2 a() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.c(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and hashCode depend only on the wrapped function, so two wrappers around the same
      // function are equal.
      if (other instanceof Observer && other instanceof e) {
         l_2 otherFunction = ((e) other).a();
         return i.a(this.function, otherFunction);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
