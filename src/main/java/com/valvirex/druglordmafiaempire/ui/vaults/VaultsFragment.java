/*
 * Shows the vault stock of one city at a time: a list of cities, and below it the products that a
 * ProductViewModel query returns for the chosen city, with that city's image. onCreateView checks
 * the inflated layout and builds the binding and both adapters. It then starts the query for the
 * default city from AppFlags.defaults and observes it with the view lifecycle owner. The callback
 * handed to CityListAdapter replaces cityProducts with a new query and rebinds the image. The
 * binding lives from onCreateView to onDestroyView, and cityImageBinderFactory reads it, so city
 * images can only be set while a view exists.
 */
package com.valvirex.druglordmafiaempire.ui.vaults;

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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ui.adapters.CityListAdapter;
import ui.adapters.VaultInfoAdapter;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.ProductDatabase;

import app.data.AppFlags;
import app.data.Cities;
import app.data.City;
import app.data.GameData;

import com.valvirex.druglordmafiaempire.databinding.FragmentVaultsBinding;

import app.gamedata.CityImageBinder;

import app.repository.ProductRepository;

import app.viewmodel.ProductViewModel;
import app.viewmodel.ProductViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VaultsFragment extends Fragment {
   public static final int INITIAL_INDEX = 0;
   /**
    * Non-null only between onCreateView and onDestroyView; the null checks on it throw outside
    * that window.
    */
   public FragmentVaultsBinding binding;
   /**
    * Built on the first getValue, which comes from viewModelLazy; requireActivity throws if the
    * fragment is not attached at that moment. The factory wraps a ProductRepository over the
    * product DAO of the database obtained for the application.
    */
   public final Lazy factoryLazy = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
         Application application = VaultsFragment.this.requireActivity().getApplication();
         Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
         return new ProductViewModelFactory(new ProductRepository(ProductDatabase.Companion.getDatabase(application).getProductDao()));
      }
   });
   /**
    * Fixed list of cities handed to the city adapter, set once in the constructor.
    */
   public final List<City> cities;
   /**
    * Invoked each time an image must change, so every call builds a fresh CityImageBinder around
    * the current binding instead of keeping one beyond the view's life.
    */
   public final Function0 cityImageBinderFactory;
   /**
    * Created anew in each onCreateView; each reader throws UninitializedPropertyAccessException if
    * it is still null.
    */
   public VaultInfoAdapter vaultsInCitiesAdapter;
   /** The product query the vault list shows; a selected city's query takes its place. */
   public LiveData cityProducts;
   /**
    * Resolved on first use in onCreateView. ViewModelProvider returns the instance already held
    * for the activity and calls the factory only when none exists yet.
    */
   public final Lazy viewModelLazy;

   public VaultsFragment() {
      // The view model is scoped to the activity, not to this fragment.
      this.viewModelLazy = LazyKt.lazy(new Function0() {
         @Override
         public final Object invoke() {
            return new ViewModelProvider(VaultsFragment.this.requireActivity(), (ProductViewModelFactory) VaultsFragment.this.factoryLazy.getValue()).get(ProductViewModel.class);
         }
      });
      this.cityImageBinderFactory = new Function0() {
         @Override
         public final Object invoke() {
            // Reads binding, so this block must not run before onCreateView assigns it.
            // onCreateView first asks for a binder only after the assignment. Each call
            // wraps the binding of that moment.
            FragmentVaultsBinding binding = VaultsFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            return new CityImageBinder(binding);
         }
      };
      this.cities = Cities.ALL;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_vaults, container, false);
      // missingId always holds the id of the view that is looked up next, for the error message.
      int missingId = R.id.guidelineCitiesBottom;
      // The guidelines and imageCities are only checked for presence; the binding keeps
      // imageCitiesVault and the two recycler views.
      if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCitiesBottom) != null) {
         missingId = R.id.guidelineCitiesTop;
         if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCitiesTop) != null) {
            missingId = R.id.guidelineCityBottom;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCityBottom) != null) {
               missingId = R.id.guidelineCityTop;
               if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCityTop) != null) {
                  missingId = R.id.imageCities;
                  if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageCities) != null) {
                     missingId = R.id.imageCitiesVault;
                     ImageView imageCitiesVault = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCitiesVault);
                     if (imageCitiesVault != null) {
                        missingId = R.id.recyclerCities;
                        RecyclerView recyclerCities = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerCities);
                        if (recyclerCities != null) {
                           missingId = R.id.recyclerCitiesVault;
                           RecyclerView recyclerCitiesVault = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerCitiesVault);
                           if (recyclerCitiesVault != null) {
                              // The root is cast directly, so a root of another view type would
                              // throw ClassCastException.
                              ConstraintLayout layout = (ConstraintLayout) view;
                              this.binding = new FragmentVaultsBinding(layout, imageCitiesVault, recyclerCities, recyclerCitiesVault);
                              Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                              // A new adapter for each view, so a recreated view starts with an
                              // empty list until the query emits.
                              this.vaultsInCitiesAdapter = new VaultInfoAdapter();
                              FragmentVaultsBinding binding = this.binding;
                              Intrinsics.checkNotNull(binding);
                              VaultInfoAdapter vaultsAdapter = this.vaultsInCitiesAdapter;
                              if (vaultsAdapter == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("vaultsInCitiesAdapter");
                                 throw null;
                              }

                              binding.recyclerCitiesVault.setAdapter(vaultsAdapter);
                              CityImageBinder cityImageBinder = (CityImageBinder) this.cityImageBinderFactory.invoke();
                              // The starting city comes from AppFlags.defaults.currentCity and is
                              // used both for the image and for the first product query.
                              GameData defaults = AppFlags.defaults;
                              cityImageBinder.setCityImage(defaults.currentCity);
                              Lazy viewModel = this.viewModelLazy;
                              // The query is stored in cityProducts so that a later city selection
                              // can detach the observers of exactly this LiveData.
                              LiveData products = this.cityProducts = ((ProductViewModel) viewModel.getValue()).findProductsByCity(defaults.currentCity);
                              // Observing with the view lifecycle owner ties delivery to the view:
                              // updates stop after onDestroyView and the observer is then removed.
                              LifecycleOwner owner = this.getViewLifecycleOwner();
                              // Each emitted list goes to submitList, which diffs it against the
                              // list on screen; this inline function does the same work as
                              // VaultsCitiesUpdater.
                              products.observe(owner, new VaultsObserver(new Function1() {
                                 @Override
                                 public final Object invoke(Object o) {
                                    List list = (List) o;
                                    ListAdapter adapter = VaultsFragment.this.vaultsInCitiesAdapter;
                                    if (adapter == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("vaultsInCitiesAdapter");
                                       throw null;
                                    }
                                    adapter.submitList(list);
                                    return Unit.INSTANCE;
                                 }
                              }));
                              FragmentVaultsBinding citiesBinding = this.binding;
                              Intrinsics.checkNotNull(citiesBinding);
                              // Selecting a city shows that city's vault contents and image.
                              Function1 onCitySelected = new Function1() {
                                 @Override
                                 public final Object invoke(Object o) {
                                    City city = (City) o;
                                    Intrinsics.checkNotNullParameter(city, "city");
                                    int initialIndex = VaultsFragment.INITIAL_INDEX;
                                    VaultsFragment fragment = VaultsFragment.this;
                                    // Uses the same activity-scoped view model as the initial
                                    // query.
                                    ProductViewModel cityViewModel = (ProductViewModel) fragment.viewModelLazy.getValue();
                                    String cityName = city.cityName;
                                    // The query shown until now stops feeding the list.
                                    fragment.cityProducts.removeObservers(fragment.getViewLifecycleOwner());
                                    // The removal must come before cityProducts is overwritten.
                                    // Otherwise the old query could no longer be reached and would
                                    // keep submitting lists alongside the new one.
                                    LiveData cityProducts = fragment.cityProducts = cityViewModel.findProductsByCity(cityName);
                                    LifecycleOwner cityOwner = fragment.getViewLifecycleOwner();
                                    // A new updater for each selection. It reads the adapter
                                    // through the fragment at the moment it runs.
                                    VaultsCitiesUpdater updater = new VaultsCitiesUpdater(fragment);
                                    cityProducts.observe(cityOwner, new VaultsObserver(updater));
                                    ((CityImageBinder) fragment.cityImageBinderFactory.invoke()).setCityImage(cityName);
                                    return Unit.INSTANCE;
                                 }
                              };
                              // CityListAdapter receives the city list, the selection callback and
                              // the same view model.
                              ProductViewModel productViewModel = (ProductViewModel) viewModel.getValue();
                              List<City> cities = this.cities;
                              CityListAdapter citiesAdapter = new CityListAdapter(cities, onCitySelected, productViewModel);
                              citiesBinding.recyclerCities.setAdapter(citiesAdapter);
                              // The binding's root becomes the fragment's view.
                              return layout;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The text is the prefix plus the full resource name, for example "Missing required view
      // with ID: com.valvirex.druglordmafiaempire:id/recyclerCities".
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      // Reached only when a lookup above returned null; the message names the first view resource
      // found missing.
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Releases the views held by the binding; after this, cityImageBinderFactory fails its null
      // check if it is invoked.
      this.binding = null;
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // Back press closes the whole activity.
      OnBackPressedCallback callback = new OnBackPressedCallback(true) {
         @Override
         public final void handleOnBackPressed() {
            VaultsFragment.this.requireActivity().finish();
         }
      };
      // Registered with this fragment as lifecycle owner, so the dispatcher uses it only while the
      // fragment is started and drops it when the fragment is destroyed.
      requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
   }
}
