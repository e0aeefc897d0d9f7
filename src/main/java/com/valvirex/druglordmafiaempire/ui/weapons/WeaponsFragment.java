/*
 * Shows a weapon shop list and an inventory list, both fed by a fragment-scoped WeaponViewModel,
 * and opens buy, sell and premium dialogs through the listener methods given to the two adapters.
 * onCreateView checks the layout and stores a binding. onViewCreated then attaches the lazily
 * built adapters, takes the sound player from MainActivity, and observes all weapons and the DAO's
 * stock query with the view lifecycle owner. The buy and sell dialogs receive the view model and
 * the sound player, so they depend on onViewCreated having run. The adapters and view model live
 * as long as the fragment, while the binding lives only with its view.
 */
package com.valvirex.druglordmafiaempire.ui.weapons;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ui.adapters.WeaponInventoryAdapter;
import ui.adapters.WeaponShopAdapter;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.WeaponDatabase;


import com.valvirex.druglordmafiaempire.databinding.FragmentWeaponsBinding;

import ui.dialog.NeedPremiumDialogFragment;
import ui.dialog.WeaponBuyDialog;
import ui.dialog.WeaponSellDialog;

import app.game.entity.WeaponEntity;

import app.gamedata.SoundPlayer;

import updaters.WeaponsBalanceUpdater;
import updaters.WeaponsListUpdater;

import app.viewmodel.WeaponViewModelFactory;
import app.viewmodel.WeaponViewModel;

import app.repository.WeaponRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class WeaponsFragment extends Fragment implements WeaponShopAdapter.WeaponShopListener, WeaponInventoryAdapter.WeaponInventoryListener {
   public static final int INITIAL_INDEX = 0;
   /**
    * Set in onCreateView and cleared in onDestroyView; onViewCreated reads it between the two.
    */
   public FragmentWeaponsBinding binding;
   /**
    * Created once per fragment with this fragment as listener, so every new view gets the same
    * adapter instance again.
    */
   public final Lazy inventoryAdapterLazy = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
         return new WeaponInventoryAdapter(WeaponsFragment.this);
      }
   });
   public final Lazy shopAdapterLazy = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
         return new WeaponShopAdapter(WeaponsFragment.this);
      }
   });
   /**
    * Taken from MainActivity in onViewCreated; the buy and sell handlers throw while it is still
    * null.
    */
   public SoundPlayer soundManager;
   /**
    * Scoped to this fragment, unlike the activity-scoped vault view model; the factory lazy is
    * first touched here.
    */
   public final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
         WeaponsFragment fragment = WeaponsFragment.this;
         return new ViewModelProvider(fragment, (WeaponViewModelFactory) fragment.viewModelFactoryLazy.getValue()).get(WeaponViewModel.class);
      }
   });
   /**
    * Needs the activity, so first use must come after attach; it builds a repository over the
    * weapon DAO from WeaponDatabase.provider.
    */
   public final Lazy viewModelFactoryLazy = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
         Application application = WeaponsFragment.this.requireActivity().getApplication();
         Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
         return new WeaponViewModelFactory(new WeaponRepository(WeaponDatabase.provider.getDatabase(application).getWeaponDao()));
      }
   });

   @Override
   public final void onBuyClick(WeaponEntity weapon) {
      // Fetching the view model first also creates it if nothing has asked for it yet.
      WeaponViewModel viewModel = (WeaponViewModel) this.viewModelLazy.getValue();
      // soundManager is assigned only in onViewCreated, so a click arriving before onViewCreated has run ends in a throw
      // here.
      SoundPlayer soundManager = this.soundManager;
      if (soundManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("soundManager");
         throw null;
      }
      Intrinsics.checkNotNullParameter(viewModel, "weaponViewModel");
      // The dialog gets the weapon, the view model and the sound player, and is shown on the
      // parent fragment manager under its own tag.
      new WeaponBuyDialog(weapon, viewModel, soundManager).show(getParentFragmentManager(), "WeaponBuyDialog");
   }

   @Override
   public final void onSellClick(WeaponEntity weapon) {
      // Mirrors onBuyClick, with the sell dialog and its tag.
      WeaponViewModel viewModel = (WeaponViewModel) this.viewModelLazy.getValue();
      SoundPlayer soundManager = this.soundManager;
      if (soundManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("soundManager");
         throw null;
      }
      Intrinsics.checkNotNullParameter(viewModel, "weaponViewModel");
      new WeaponSellDialog(weapon, viewModel, soundManager).show(getParentFragmentManager(), "WeaponSellDialog");
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // Back press closes the whole activity.
      OnBackPressedCallback callback = new OnBackPressedCallback(true) {
         @Override
         public final void handleOnBackPressed() {
            WeaponsFragment.this.requireActivity().finish();
         }
      };
      // Registered with this fragment as lifecycle owner, so the callback is active only while the
      // fragment is started and is dropped on destroy.
      requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_weapons, container, false);
      // missingId always holds the id of the view that is looked up next, for the error message.
      int missingId = R.id.guidelineInventoryBottom;
      // The guidelines and both images are only checked for presence; the binding keeps the root
      // and the two recycler views.
      if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineInventoryBottom) != null) {
         missingId = R.id.guidelineInventoryTop;
         if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineInventoryTop) != null) {
            missingId = R.id.guidelineShopBottom;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineShopBottom) != null) {
               missingId = R.id.guidelineShopTop;
               if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineShopTop) != null) {
                  missingId = R.id.imageWeaponInventory;
                  if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageWeaponInventory) != null) {
                     missingId = R.id.imageWeaponShop;
                     if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageWeaponShop) != null) {
                        missingId = R.id.recyclerWeaponInventory;
                        RecyclerView inventoryRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerWeaponInventory);
                        if (inventoryRecycler != null) {
                           missingId = R.id.recyclerWeaponShop;
                           RecyclerView shopRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerWeaponShop);
                           if (shopRecycler != null) {
                              // The root is cast directly; a root of another type would throw
                              // ClassCastException.
                              ConstraintLayout layout = (ConstraintLayout) view;
                              this.binding = new FragmentWeaponsBinding(layout, inventoryRecycler, shopRecycler);
                              Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                              return layout;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      // Names the first missing view in the message, for example "Missing required view with ID:
      // com.valvirex.druglordmafiaempire:id/recyclerWeaponShop".
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      // Drops the binding so the views are not held. onViewCreated needs a fresh binding from onCreateView.
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Relies on onCreateView having stored the binding; checkNotNull throws if it is null.
      FragmentWeaponsBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      // Both adapters come from the lazies, so a recreated view gets the same adapter instances
      // back.
      WeaponShopAdapter shopAdapter = (WeaponShopAdapter) this.shopAdapterLazy.getValue();
      binding.recyclerWeaponShop.setAdapter(shopAdapter);
      FragmentWeaponsBinding inventoryBinding = this.binding;
      Intrinsics.checkNotNull(inventoryBinding);
      WeaponInventoryAdapter inventoryAdapter = (WeaponInventoryAdapter) this.inventoryAdapterLazy.getValue();
      inventoryBinding.recyclerWeaponInventory.setAdapter(inventoryAdapter);
      // The cast throws ClassCastException if the host activity is not MainActivity.
      this.soundManager = ((MainActivity) this.requireActivity()).getSoundManager();
      Lazy viewModel = this.viewModelLazy;
      // Both observations use the view lifecycle owner, so they stop with the view and are set up
      // again on each onViewCreated.
      LiveData allWeapons = ((WeaponViewModel) viewModel.getValue()).allWeapons;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // The updater receives this fragment and is called with each value that allWeapons emits.
      WeaponsListUpdater listUpdater = new WeaponsListUpdater(this);
      allWeapons.observe(owner, new WeaponsObserver(listUpdater));
      // The balance comes straight from the repository's DAO rather than from
      // a view model property.
      LiveData balance = ((WeaponViewModel) viewModel.getValue()).repository.weaponDao.getProductsInStock();
      LifecycleOwner balanceOwner = this.getViewLifecycleOwner();
      // Called through a WeaponsObserver with each value that getProductsInStock emits.
      WeaponsBalanceUpdater balanceUpdater = new WeaponsBalanceUpdater(this);
      balance.observe(balanceOwner, new WeaponsObserver(balanceUpdater));
   }

   @Override
   public final void onPremiumRequired() {
      // Shown on the parent fragment manager, like the buy and sell dialogs.
      new NeedPremiumDialogFragment().show(getParentFragmentManager(), "WeaponNeedPremiumDialog");
   }
}
