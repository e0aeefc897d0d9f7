/*
 * Pushes each list that a LiveData emits into the fragment's vault adapter with submitList and
 * returns Unit. VaultsFragment wraps it in a VaultsObserver each time a city is picked.
 */
package com.valvirex.druglordmafiaempire.ui.vaults;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VaultsCitiesUpdater extends Lambda implements Function1 {
   public final VaultsFragment fragment;

   public VaultsCitiesUpdater(VaultsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      List list = (List) o;
      ListAdapter adapter = this.fragment.vaultsInCitiesAdapter;
      // The adapter is set in onCreateView. If it is still null, the call below throws and the
      // throw null is not reached.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vaultsInCitiesAdapter");
         throw null;
      }
      adapter.submitList(list);
      return Unit.INSTANCE;
   }
}
