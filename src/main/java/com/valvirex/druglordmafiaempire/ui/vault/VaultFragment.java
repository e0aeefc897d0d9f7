/*
 * Shows two lists for the current city: pocket items from a fragment-scoped pocket view model and
 * vault products from an activity-scoped product view model. Calls must run in order: onAttach
 * registers back handling, onCreateView checks every layout view and builds binding, onViewCreated
 * wires both RecyclerViews and starts observing LiveData, and onDestroyView clears binding.
 * Adapter and dialog callbacks come back into this fragment. It answers them by looking up
 * products, opening a removal dialog, or writing changes through the two view models.
 */
package com.valvirex.druglordmafiaempire.ui.vault;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.PocketDatabase;
import com.valvirex.druglordmafiaempire.data.ProductDatabase;

import ui.adapters.PocketAdapter;
import ui.adapters.VaultAdapter;

import app.data.AppFlags;
import app.data.MarketDao;
import app.data.PocketDao;

import com.valvirex.druglordmafiaempire.databinding.FragmentVaultBinding;

import ui.dialog.VaultAddDialog;
import ui.dialog.VaultRemoveDialog;

import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;

import app.gamedata.CityImageBinder;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.vault.observers.OneShotObserver;
import ui.vault.observers.PocketsLoadedHandler;
import ui.vault.observers.ProductsLoadedHandler;
import ui.vault.observers.VaultAddObserver;

import kotlin.collections.CollectionsKt;

import app.repository.PocketRepository;

import app.repository.ProductRepository;

import app.viewmodel.PocketViewModelFactory;
import app.viewmodel.PocketViewModel;
import app.viewmodel.ProductViewModel;
import app.viewmodel.ProductViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VaultFragment extends Fragment implements PocketAdapter.ShowDialogListener, VaultAddDialog.VaultListener, PocketAdapter.PocketDumpListener, VaultRemoveDialog.ProductUpdateListener, VaultAdapter.VaultListener, VaultRemoveDialog.PocketUpdateListener {
    /**
     * Non-null only between onCreateView and onDestroyView. Code that reads it must run inside
     * that window.
     */
    public FragmentVaultBinding binding;
    /**
     * Rebuilt in each onViewCreated. Each new view gets a fresh vault adapter, while the pocket
     * adapter below is kept.
     */
    public VaultAdapter vaultAdapter;
    public static final int DEFAULT_VALUE = 0;
    public final Function0 cityImageBinderFactory = new Function0() {
        @Override
        public Object invoke() {
            // This reads binding on each call, not when the field is built, so every call has to
            // come after onCreateView has set it, and a new view gets its own binder.
            FragmentVaultBinding currentBinding = VaultFragment.this.binding;
            Intrinsics.checkNotNull(currentBinding);
            return new CityImageBinder(currentBinding);
        }
    };
    /**
     * Runs once, on first use, and needs requireActivity, so it must not run before onAttach. The
     * DAO comes from the application-level database, so it does not hold this fragment.
     */
    public final Lazy pocketFactoryLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            PocketDatabase.Companion provider = PocketDatabase.Companion;
            Application application = VaultFragment.this.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            PocketDao dao = provider.getDatabase(application).getPocketDao();
            PocketRepository pocketRepository = new PocketRepository(dao);
            return new PocketViewModelFactory(pocketRepository);
        }
    });
    /**
     * Scoped to this fragment's ViewModelStore, so the pocket view model is not shared with other
     * screens. The factory is used only when the store holds no PocketViewModel yet.
     */
    public final Lazy pocketViewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new ViewModelProvider(VaultFragment.this, (PocketViewModelFactory) VaultFragment.this.pocketFactoryLazy.getValue()).get(PocketViewModel.class);
        }
    });
    /**
     * Built like the pocket factory, but from the product database's DAO.
     */
    public final Lazy productFactoryLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            ProductDatabase.Companion provider = ProductDatabase.Companion;
            Application application = VaultFragment.this.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            MarketDao dao = provider.getDatabase(application).getProductDao();
            ProductRepository productRepository = new ProductRepository(dao);
            return new ProductViewModelFactory(productRepository);
        }
    });
    // Shared with the activity so other screens see the same products
    public final Lazy productViewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new ViewModelProvider(VaultFragment.this.requireActivity(), (ProductViewModelFactory) VaultFragment.this.productFactoryLazy.getValue()).get(ProductViewModel.class);
        }
    });
    /**
     * A single PocketAdapter lives as long as the fragment and is set again on each new
     * RecyclerView. The fragment is passed in two argument positions because it implements both
     * PocketAdapter listener interfaces.
     */
    public final Lazy pocketAdapterLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new PocketAdapter(null, VaultFragment.this, VaultFragment.this, false, null, null);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container supplies layout parameters only; the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_vault, container, false);
        // Every view of the layout must exist; id tracks the one being checked
        int id = R.id.guidelineCityBottom;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCityBottom);
        if (guideline != null) {
            id = R.id.guidelineCityTop;
            guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCityTop);
            if (guideline != null) {
                id = R.id.guidelinePocketBottom;
                guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelinePocketBottom);
                if (guideline != null) {
                    id = R.id.guidelinePocketTop;
                    guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelinePocketTop);
                    if (guideline != null) {
                        id = R.id.imagePocket;
                        // imagePocket must exist but is not kept; the binding holds only
                        // imageVault and the two RecyclerViews.
                        if (ViewBindings.findChildViewById(view, R.id.imagePocket) != null) {
                            id = R.id.imageVault;
                            ImageView imageVault = (ImageView) ViewBindings.findChildViewById(view, R.id.imageVault);
                            if (imageVault != null) {
                                id = R.id.recyclerPocket;
                                RecyclerView recyclerPocket = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerPocket);
                                if (recyclerPocket != null) {
                                    id = R.id.recyclerVault;
                                    RecyclerView recyclerVault = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerVault);
                                    if (recyclerVault != null) {
                                        // Reached only when all eight lookups succeed. The four
                                        // guidelines and imagePocket are checked for presence but
                                        // not stored.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new FragmentVaultBinding(root, imageVault, recyclerPocket, recyclerVault);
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
        // id holds the last lookup tried. For example, if recyclerPocket is missing, id is
        // R.id.recyclerPocket and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.vaultAdapter = new VaultAdapter(this);
        FragmentVaultBinding pocketBinding = this.binding;
        Intrinsics.checkNotNull(pocketBinding);
        PocketAdapter pocketAdapter = (PocketAdapter) this.pocketAdapterLazy.getValue();
        pocketBinding.recyclerPocket.setAdapter(pocketAdapter);
        FragmentVaultBinding vaultBinding = this.binding;
        Intrinsics.checkNotNull(vaultBinding);
        VaultAdapter adapter = this.vaultAdapter;
        // vaultAdapter was assigned just above, so this branch is not taken here.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaultAdapter");
            throw null;
        }
        vaultBinding.recyclerVault.setAdapter(adapter);
        // Safe to call now because onCreateView has set binding. The city image comes from
        // AppFlags.defaults.currentCity as read at this moment.
        CityImageBinder cityImageBinder = (CityImageBinder) this.cityImageBinderFactory.invoke();
        cityImageBinder.setCityImage(AppFlags.defaults.currentCity);
        LiveData pockets = ((PocketViewModel) this.pocketViewModelLazy.getValue()).allPockets;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        PocketsLoadedHandler pocketsLoadedHandler = new PocketsLoadedHandler(this);
        ObserverWrapper observer = new ObserverWrapper(pocketsLoadedHandler);
        // Observing with the view's lifecycle owner detaches the observer when the view is
        // destroyed. A recreated view then adds its own observer rather than stacking onto an old
        // one.
        pockets.observe(lifecycleOwner, observer);
        // The city is read once here. If currentCity changes later, this LiveData keeps the query
        // for the old city until the view is rebuilt.
        LiveData productsByCity = ((ProductViewModel) this.productViewModelLazy.getValue()).findProductsByCity(AppFlags.defaults.currentCity);
        LifecycleOwner productsLifecycleOwner = getViewLifecycleOwner();
        ProductsLoadedHandler productsHandler = new ProductsLoadedHandler(this);
        ObserverWrapper productsObserver = new ObserverWrapper(productsHandler);
        productsByCity.observe(productsLifecycleOwner, productsObserver);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back press closes the hosting activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                VaultFragment.this.requireActivity().finish();
            }
        };
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onShowDialog(PocketEntity pocket, PocketAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // pocket is not null-checked, so a null pocket throws on pocket.name. The lookup uses the
        // pocket's name together with the current city.
        LiveData product = ((ProductViewModel) this.productViewModelLazy.getValue()).findProduct(pocket.name, AppFlags.defaults.currentCity);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        VaultAddObserver vaultObserver = new VaultAddObserver(pocket, this);
        // OneShotObserver is handed the LiveData itself along with the VaultAddObserver, which
        // receives the pocket and this fragment.
        OneShotObserver observer = new OneShotObserver(product, vaultObserver);
        product.observe(lifecycleOwner, observer);
    }

    @Override
    public void onPocketDump(PocketEntity pocket, PocketAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    public void onProductClick(VaultAdapter adapter, ProductEntity product) {
        // Reading these Lazy values creates the view model and adapter if nothing has used them
        // yet.
        PocketViewModel pocketViewModel = (PocketViewModel) this.pocketViewModelLazy.getValue();
        PocketAdapter pocketAdapter = (PocketAdapter) this.pocketAdapterLazy.getValue();
        Intrinsics.checkNotNullParameter(pocketViewModel, "pocketViewModel");
        Intrinsics.checkNotNullParameter(pocketAdapter, "pocketAdapter");
        // The fragment is passed as both listener types the dialog takes, so its updates come back
        // through the methods below.
        VaultRemoveDialog dialog = new VaultRemoveDialog(product, pocketViewModel, pocketAdapter, adapter, (VaultRemoveDialog.ProductUpdateListener) this, (VaultRemoveDialog.PocketUpdateListener) this);
        FragmentManager parentFragmentManager = this.getParentFragmentManager();
        // Shown on the parent fragment manager under a fixed tag, which can be used to find the
        // dialog again.
        dialog.show(parentFragmentManager, "VaultRemoveDialog");
    }

    @Override
    public void onPocketUpdated(PocketEntity pocket) {
        Intrinsics.checkNotNullParameter(pocket, "pocket");
        ((PocketViewModel) this.pocketViewModelLazy.getValue()).updatePocketItem(pocket);
    }

    @Override
    public void onProductUpdated(ProductEntity product) {
        Intrinsics.checkNotNullParameter(product, "product");
        ProductViewModel productViewModel = (ProductViewModel) this.productViewModelLazy.getValue();
        // updateProducts takes a list, so the single product is wrapped in a one-element list.
        productViewModel.updateProducts(CollectionsKt.listOf(product));
    }

    @Override
    public void onProductRemoved(ProductEntity product) {
        Intrinsics.checkNotNullParameter(product, "product");
        ProductViewModel viewModel = (ProductViewModel) this.productViewModelLazy.getValue();

        // Replace the product with the same id in the current list
        MutableLiveData products = viewModel.products;
        // If the LiveData has no value yet, productList is null and nothing is set.
        List<ProductEntity> productList = (List<ProductEntity>) products.getValue();
        ArrayList response = null;
        if (productList != null) {
            Iterable items = productList;
            // Since productList is a Collection, capacity is its size; the default of 10 applies
            // only to other Iterables.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ProductEntity current = (ProductEntity) item;
                // Every entry with a matching id is replaced and order is kept. For example, ids
                // [1, 2, 3] with product id 2 give [1, new, 3]. If no id matches, an equal copy is
                // still built.
                destination.add(current.id == product.id ? product : current);
            }

            response = (ArrayList) destination;
        }

        if (response != null) {
            // A new list is set even when nothing was replaced, so observers are notified either
            // way.
            products.setValue(response);
        }
    }
}
