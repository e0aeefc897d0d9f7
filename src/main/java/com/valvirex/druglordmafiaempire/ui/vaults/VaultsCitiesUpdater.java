package com.valvirex.druglordmafiaempire.ui.vaults;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import o8.g_2;

import x8.l_2;

import y8.i;
import y8.j_2;

/**
 * Pushes each emitted product list into the fragment's vault adapter. It reads the adapter field
 * at call time, not when the updater is built.
 */
public final class VaultsCitiesUpdater extends j_2 implements l_2 {
   public final VaultsFragment fragment;

   public VaultsCitiesUpdater(VaultsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object c(Object o) {
      List list = (List) o;
      ListAdapter adapter = this.fragment.vaultsInCitiesAdapter;
      if (adapter == null) {
         i.i("vaultsInCitiesAdapter");
         throw null;
      }
      adapter.submitList(list);
      return g_2.a;
   }
}
