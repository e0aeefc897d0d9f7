/*
 * Shows drug prices per city. One list holds the drug catalog, another shows the prices of the
 * selected drug, and a picture shows that drug. On view creation the layout is checked view by
 * view, the city list is wired to a CityPriceAdapter, and the prices for Cocaine are observed
 * first. Picking a drug in the catalog list stops observing the current query, observes the prices
 * for the picked drug and swaps the picture. Queries come from a ProductViewModel shared at
 * activity scope and built lazily through a factory over the product DAO.
 */
package com.valvirex.druglordmafiaempire.ui.prices;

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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.adapters.CityPriceAdapter;
import ui.adapters.DrugsAdapter;

import com.valvirex.druglordmafiaempire.databinding.FragmentPricesBinding;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.ProductDatabase;

import app.gamedata.ScreenHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.data.DrugCatalog;
import app.data.DrugList;
import app.data.MarketDao;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.repository.ProductRepository;

import app.viewmodel.ProductViewModel;
import app.viewmodel.ProductViewModelFactory;

import java.util.List;

public final class PricesFragment extends Fragment {

    /**
     * Set once all required views are found and cleared in onDestroyView; the nested functions
     * read it only while the view exists.
     */
    public FragmentPricesBinding binding;
    /**
     * The same list object as DrugCatalog.drugs; it feeds the catalog list, and each pick hands
     * back one of its entries.
     */
    public final List<DrugList> drugs = DrugCatalog.drugs;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Recreated on every view creation; both kinds of price observer submit their lists into this
     * adapter.
     */
    public CityPriceAdapter citiesDrugPricesAdapter;
    /** The price query the city list shows; a tapped drug's query takes its place. */
    public LiveData drugPrices;

    /**
     * Creates a new ScreenHolder around the current binding on every call.
     */
    public final Function0 screenHolderProvider = new Function0() {
        @Override
        public ScreenHolder invoke() {
            // Reads the binding field at call time, so calling this before view creation or after
            // teardown fails the null check. Each call wraps the binding of that moment.
            FragmentPricesBinding binding = PricesFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            return new ScreenHolder(binding);
        }
    };
    /**
     * Built on the first getValue and reused afterwards. The DAO comes from the database for the
     * application and is wrapped in a repository and then in the factory. The first use needs the
     * fragment to be attached, because it calls requireActivity.
     */
    public final Lazy pricesFactoryProvider = LazyKt.lazy(new Function0() {
        @Override
        public ProductViewModelFactory invoke() {
            MarketDao marketDao = ProductDatabase.Companion.getDatabase(
                    requireActivity().getApplication()).getProductDao();
            ProductRepository repository = new ProductRepository(marketDao);
            return new ProductViewModelFactory(repository);
        }
    });

    /**
     * The ViewModel is scoped to the activity, so it survives view recreation and is shared with
     * any code that asks the same activity for ProductViewModel; the factory is forced only on
     * this first call.
     */
    public final Lazy pricesViewModelProvider = LazyKt.lazy(new Function0() {
        @Override
        public ProductViewModel invoke() {
            return new ViewModelProvider(requireActivity(),
                    (ProductViewModelFactory) pricesFactoryProvider.getValue())
                    .get(ProductViewModel.class);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view.
        View pricesView = inflater.inflate(R.layout.fragment_prices, container, false);
        // id always holds the view being checked, so the error at the end names the first view
        // that is missing.
        int id = R.id.guidelineDrugBottom;
        // The four guidelines and the drug list image are only checked for presence and are not
        // kept in the binding.
        if (((Guideline) ViewBindings.findChildViewById(pricesView, id)) != null) {
            id = R.id.guidelineDrugTop;
            if (((Guideline) ViewBindings.findChildViewById(pricesView, id)) != null) {
                id = R.id.guidelineDrugsBottom;
                if (((Guideline) ViewBindings.findChildViewById(pricesView, id)) != null) {
                    id = R.id.guidelineDrugsTop;
                    if (((Guideline) ViewBindings.findChildViewById(pricesView, id)) != null) {
                        id = R.id.imageDrugsList;
                        if (((ImageView) ViewBindings.findChildViewById(pricesView, id)) != null) {
                            id = R.id.imageDrugsPrices;
                            ImageView imageDrugsPrices = (ImageView) ViewBindings.findChildViewById(pricesView, id);
                            if (imageDrugsPrices != null) {
                                id = R.id.recyclerCitiesDrugPrices;
                                RecyclerView recyclerCitiesDrugPrices = (RecyclerView) ViewBindings.findChildViewById(pricesView, id);
                                if (recyclerCitiesDrugPrices != null) {
                                    id = R.id.recyclerDrugsList;
                                    RecyclerView recyclerDrugsList = (RecyclerView)
                                            ViewBindings.findChildViewById(pricesView, id);
                                    if(recyclerDrugsList != null){
                                        // Only the root, the price picture and the two lists go
                                        // into the binding.
                                        binding = new FragmentPricesBinding((ConstraintLayout) pricesView, imageDrugsPrices, recyclerCitiesDrugPrices, recyclerDrugsList);

                                        // Created and attached before the observers below, which
                                        // look the adapter up each time a list arrives.
                                        citiesDrugPricesAdapter = new CityPriceAdapter();
                                        Intrinsics.checkNotNull(binding);
                                        binding.recyclerCitiesDrugPrices.setAdapter(citiesDrugPricesAdapter);

                                        // The first getValue builds the factory and the ViewModel;
                                        // later calls return the same instance.
                                        ProductViewModel viewModel = (ProductViewModel) pricesViewModelProvider.getValue();
                                        // Queries go straight to the repository's DAO rather than
                                        // through methods of the ViewModel.
                                        ProductRepository repository = viewModel.repository;
                                        // The initial query is also stored in drugPrices, so the
                                        // first pick can detach its observers.
                                        LiveData cocainePrices = this.drugPrices = repository.productDao.getItemsByName("Cocaine");
                                        // Observing with the view lifecycle owner stops updates
                                        // when the view is destroyed, while the fragment itself
                                        // may live on.
                                        cocainePrices.observe
                                                (PricesFragment.this.getViewLifecycleOwner(), new PriceObserver(new Function1() {
                                                    @Override
                                                    public final Object invoke( Object obj) {
                                                        List list = (List) obj;
                                                        ListAdapter cityPriceAdapter = citiesDrugPricesAdapter;
                                                        // Does the same work as CitiesListUpdater: a null
                                                        // adapter raises a NullPointerException through
                                                        // throw null.
                                                        if (cityPriceAdapter != null) {
                                                            cityPriceAdapter.submitList(list);
                                                            return Unit.INSTANCE;
                                                        }
                                                        throw null;
                                                    }
                                                }));

                                        Intrinsics.checkNotNull(binding);
                                        // DrugsAdapter calls this function with a DrugList; the
                                        // function swaps the city list's query and the drug
                                        // picture.
                                        binding.recyclerDrugsList.setAdapter(new DrugsAdapter(drugs, new Function1() {
                                            @Override
                                            public final Object invoke(Object p1) {
                                                DrugList drug = (DrugList)p1;
                                                // A null drug fails here, before any observer is
                                                // touched.
                                                Intrinsics.checkNotNullParameter(drug, "drug");
                                                ProductViewModel drugViewModel = (ProductViewModel) pricesViewModelProvider.getValue();
                                                String drugName = drug.drugName;
                                                // The query shown until now stops feeding the list.
                                                PricesFragment.this.drugPrices.removeObservers(getViewLifecycleOwner());
                                                // The new query replaces drugPrices, so the next
                                                // pick removes its observers; for example, picking
                                                // Weed runs getItemsByName("Weed") and later shows
                                                // recyclerweed.
                                                LiveData drugPrices = PricesFragment.this.drugPrices = drugViewModel.repository.productDao.getItemsByName(drugName);
                                                // CitiesListUpdater repeats the first observer's
                                                // submitList work, wrapped in a PriceObserver so
                                                // LiveData receives an Observer.
                                                drugPrices.observe(getViewLifecycleOwner(), new PriceObserver(new CitiesListUpdater(PricesFragment.this)));
                                                ScreenHolder screenHolder = (ScreenHolder) screenHolderProvider.invoke();
                                                // Picture shown for the selected drug
                                                int imageId;
                                                // Names must match exactly, including case. Any
                                                // other name throws IllegalArgumentException after
                                                // the new query is already observed, so the list
                                                // changes while the picture stays as it was.
                                                switch (drugName) {
                                                    case "SpecialK":
                                                        imageId = R.drawable.recyclerspecialk;
                                                        break;
                                                    case "Hashish":
                                                        imageId = R.drawable.recyclerhashish;
                                                        break;
                                                    case "Peyote":
                                                        imageId = R.drawable.recyclerpeyote;
                                                        break;
                                                    case "Heroine":
                                                        imageId = R.drawable.recyclerheroine;
                                                        break;
                                                    case "Cocaine":
                                                        imageId = R.drawable.recyclercocaine;
                                                        break;
                                                    case "Ecstasy":
                                                        imageId = R.drawable.recyclerecstasy;
                                                        break;
                                                    case "Morphine":
                                                        imageId = R.drawable.recyclermorphine;
                                                        break;
                                                    case "Ice":
                                                        imageId = R.drawable.recyclerice;
                                                        break;
                                                    case "Kat":
                                                        imageId = R.drawable.recyclerkat;
                                                        break;
                                                    case "LSD":
                                                        imageId = R.drawable.recyclerlsd;
                                                        break;
                                                    case "MDA":
                                                        imageId = R.drawable.recyclermda;
                                                        break;
                                                    case "PCP":
                                                        imageId = R.drawable.recyclerpcp;
                                                        break;
                                                    case "Weed":
                                                        imageId = R.drawable.recyclerweed;
                                                        break;
                                                    case "Crack":
                                                        imageId = R.drawable.recyclercrack;
                                                        break;
                                                    case "Opium":
                                                        imageId = R.drawable.recycleropium;
                                                        break;
                                                    case "Speed":
                                                        imageId = R.drawable.recyclerspeed;
                                                        break;
                                                    case "Mushroom":
                                                        imageId = R.drawable.recyclermushroom;
                                                        break;
                                                    default:
                                                        throw new IllegalArgumentException("Invalid drug: ".concat(drugName));
                                                }
                                                ViewBinding screenBinding = screenHolder.screen;
                                                // The picture is only set when the holder wraps
                                                // FragmentPricesBinding. Any other binding type is left
                                                // unchanged.
                                                if (screenBinding instanceof FragmentPricesBinding) {
                                                    ((FragmentPricesBinding) screenBinding).imageDrugsPrices.setImageResource(imageId);
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        }));
                                        ConstraintLayout root = binding.root;
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing ID into its full resource name for the message.
        String message = "Missing required view with ID: "
                + pricesView.getResources().getResourceName(id);
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that screenHolderProvider and later reads see null instead of a detached view
        // tree.
        this.binding = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back press closes the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        };

        // With this fragment as owner, the callback is active only while the fragment is started
        // and is removed on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }
}
