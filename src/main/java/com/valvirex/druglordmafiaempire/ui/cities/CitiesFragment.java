/*
 * Shows the product prices of one city above a list of all cities; tapping a city switches the
 * price list and the header image to that city. Prices come from a per-city DAO query reached
 * through a ProductViewModel scoped to the activity. The first city shown is
 * AppFlags.defaults.currentCity. Each query result passes through CitiesLiveDataObserver to
 * CitiesPricesUpdater, which submits it to citiesPricesAdapter. cityPrices holds the query being
 * observed, so a tap can detach it before observing the next one. The binding exists only between
 * onCreateView and onDestroyView, and a back press finishes the activity.
 */
package com.valvirex.druglordmafiaempire.ui.cities;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppFlags;
import app.data.Cities;
import app.data.City;
import app.data.MarketDao;
import com.valvirex.druglordmafiaempire.databinding.FragmentCitiesBinding;
import app.gamedata.CityImageBinder;
import app.repository.ProductRepository;
import app.viewmodel.ProductViewModel;
import app.viewmodel.ProductViewModelFactory;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.ProductDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import ui.adapters.CityListAdapter;
import ui.adapters.ProductPriceAdapter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

//Prices and cities
public final class CitiesFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. The image binder producer requires it to be non-null.
     */
    public FragmentCitiesBinding binding;

    //Adapters
    public final Function0<CityImageBinder> cityImageBinderProvider;
    /**
     * Created anew in each onCreateView. CitiesPricesUpdater reads it on every update and throws
     * if it was never set.
     */
    public ProductPriceAdapter citiesPricesAdapter;
    /** The price query the list shows; a tapped city's query takes its place. */
    public LiveData cityPrices;

    //View Models
    public final List<City> cities;
    /**
     * Lazy, so the Application is read only once the fragment is attached.
     */
    public final Lazy<ProductViewModelFactory> viewModelFactoryProvider;
    /**
     * Built on first use from the factory above.
     */
    public final Lazy<ProductViewModel> viewModelProvider;
    public static final int DEFAULT_POSITION = 0;


    public CitiesFragment() {
        // This producer null-checks the binding, so it must not run before onCreateView assigns
        // it. Each call wraps the binding of that moment, so a new view gets its own binder.
        this.cityImageBinderProvider = new Function0() {
            @Override
            public final Object invoke() {
                Intrinsics.checkNotNull(binding);
                return new CityImageBinder(binding);
            }
        };
        // The city list given to the city adapter; it is the shared Cities.ALL list, not a copy.
        this.cities = Cities.ALL;

        viewModelFactoryProvider = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                ProductDatabase.Companion provider = ProductDatabase.Companion;
                Application application = requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                MarketDao marketDao = provider.getDatabase(application).getProductDao();
                ProductRepository repository = new ProductRepository(marketDao);
                return new ProductViewModelFactory(repository);
            }
        });
        // The store owner here is requireActivity(), not this fragment, unlike the business screen.
        viewModelProvider = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                // With the activity as owner, every fragment of this activity that asks for
                // ProductViewModel gets the same instance, and it outlives this fragment's view.
                ProductViewModelFactory factory = viewModelFactoryProvider.getValue();
                ViewModelProvider tempViewModelStore = new ViewModelProvider(requireActivity(), factory);
                return tempViewModelStore.get(ProductViewModel.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_cities, container, false);
        // id always names the view being looked up, so the exception at the end reports the first
        // missing one.
        int id = R.id.guidelineCitiesBottom;
        Guideline guidelineBottomCities = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guidelineBottomCities != null) {
            id = R.id.guidelineCitiesTop;
            Guideline guidelineTopCities = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guidelineTopCities != null) {
                id = R.id.guidelinePricesBottom;
                Guideline guidelineBottomPrices = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guidelineBottomPrices != null) {
                    id = R.id.guidelinePricesTop;
                    Guideline guidelineTopPrices = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guidelineTopPrices != null) {
                        id = R.id.imageCities;
                        ImageView imageCities = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageCities != null) {
                            id = R.id.imageCitiesPrices;
                            ImageView imageCitiesPrices = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageCitiesPrices != null) {
                                id = R.id.recyclerCities;
                                RecyclerView recyclerCities = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerCities != null) {
                                    id = R.id.recyclerCitiesPrices;
                                    RecyclerView recyclerCitiesPrices = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerCitiesPrices != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // The binding is assigned before cityImageBinderProvider is
                                        // first used below, as its producer requires.
                                        this.binding = new FragmentCitiesBinding(root, imageCitiesPrices, recyclerCities, recyclerCitiesPrices);
                                        // Throws NullPointerException if root were null.
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");


                                        //Cities Prices adapter.
                                        this.citiesPricesAdapter = new ProductPriceAdapter();
                                        FragmentCitiesBinding binding = this.binding;
                                        Intrinsics.checkNotNull(binding);
                                        ProductPriceAdapter citiesAdapter = this.citiesPricesAdapter;
                                        // Throws UninitializedPropertyAccessException if the
                                        // adapter is missing; it was assigned just above.
                                        if (citiesAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("citiesPricesAdapter");
                                            throw null;
                                        }

                                        binding.recyclerCitiesPrices.setAdapter(citiesAdapter);
                                        // First use of the binder producer. It shows the image for
                                        // the starting city, the same city whose prices are
                                        // queried next.
                                        cityImageBinderProvider.invoke().setCityImage(AppFlags.defaults.currentCity);


                                        //Listen to the city prices.
                                        ProductViewModel pricesViewModel = viewModelProvider.getValue();
                                        String currentCity = AppFlags.defaults.currentCity;
                                        ProductRepository repository = pricesViewModel.repository;
                                        // The chained assignment stores the query in cityPrices,
                                        // so the city tap handler can later remove its observers,
                                        // and keeps it in a local for the observe call.
                                        LiveData prices = this.cityPrices = repository.productDao.getItemsByCity(currentCity);
                                        // The observer is tied to the lifecycle passed as getViewLifecycleOwner(),
                                        // and each update replaces the adapter's list.
                                        prices.observe(getViewLifecycleOwner(), new CitiesLiveDataObserver(new CitiesPricesUpdater(this)));


                                        //Binding cities adapter.
                                        ProductViewModel viewModel = viewModelProvider.getValue();
                                        // The adapter gets the city list, a click callback and the
                                        // shared view model; the callback runs with the tapped
                                        // City.
                                        CityListAdapter adapter = new CityListAdapter(this.cities, new Function1() {
                                            public final Object invoke(Object city) {
                                                City city2 = (City) city;
                                                Intrinsics.checkNotNullParameter(city2, "city");
                                                //Update price list.
                                                ProductViewModel cityViewModel = viewModelProvider.getValue();
                                                // The same name is used for the price query and for
                                                // the image, so both always show the same city.
                                                String cityName = city2.cityName;
                                                ProductRepository cityRepository = cityViewModel.repository;
                                                // A tap starts a fresh price query for the tapped
                                                // city, in place of the one shown until now, and
                                                // swaps the image to match.
                                                CitiesFragment.this.cityPrices.removeObservers(getViewLifecycleOwner());
                                                LiveData cityPrices = CitiesFragment.this.cityPrices = cityRepository.productDao.getItemsByCity(cityName);
                                                // Observed on the view lifecycle like the first
                                                // query, so it stops when the view is destroyed.
                                                cityPrices.observe(getViewLifecycleOwner(), new CitiesLiveDataObserver(new CitiesPricesUpdater(CitiesFragment.this)));
                                                // Each tap builds a new binder around the current
                                                // binding; this needs a live view, since the
                                                // producer null-checks the binding.
                                                cityImageBinderProvider.invoke().setCityImage(cityName);
                                                return Unit.INSTANCE;
                                            }
                                        }, viewModel);
                                        // The city list is attached after the price list and the
                                        // first query are set up, so a tap always finds cityPrices
                                        // already assigned.
                                        binding.recyclerCities.setAdapter(adapter);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, cityImageBinderProvider throws if it is invoked, until the next onCreateView
        // assigns a binding.
        binding = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                CitiesFragment.this.requireActivity().finish();
            }
        };
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when it is destroyed; while active, back finishes the
        // activity.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
