package com.valvirex.druglordmafiaempire.ui.vault;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.o_2;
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

import databinding.FragmentVaultBinding;

import ui.dialog.VaultAddDialog;
import ui.dialog.VaultRemoveDialog;

import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;

import app.gamedata.CityImageBinder;

import o8.d_2;

import ui.vault.observers.OneShotObserver;
import ui.vault.observers.PocketsLoadedHandler;
import ui.vault.observers.ProductsLoadedHandler;
import ui.vault.observers.VaultAddObserver;

import p8.f_2;

import persistence.PocketRepository;

import repository.ProductRepository;

import app.viewmodel.MapViewModelFactory;
import app.viewmodel.PocketViewModel;
import app.viewmodel.ProductViewModel2;
import app.viewmodel.ProfileViewModelFactory;

import x8.a_2;

import y8.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VaultFragment extends Fragment implements PocketAdapter.ShowDialogListener, VaultAddDialog.VaultListener, PocketAdapter.PocketDumpListener, VaultRemoveDialog.ProductUpdateListener, VaultAdapter.VaultListener, VaultRemoveDialog.PocketUpdateListener {
    public FragmentVaultBinding binding;
    public VaultAdapter vaultAdapter;
    public static final int DEFAULT_VALUE = 0;
    public final d_2 bindingLazy = new d_2<>(new a_2() {
        @Override
        public Object d() {
            // This reads binding when d() runs, not when the field is built. The first call
            // therefore has to come after onCreateView has set it.
            FragmentVaultBinding currentBinding = VaultFragment.this.binding;
            i.b(currentBinding);
            return new CityImageBinder(currentBinding);
        }
    });
    public final d_2 pocketFactoryLazy = new d_2<>(new a_2() {
        @Override
        public Object d() {
            PocketDatabase.Provider provider = PocketDatabase.provider;
            Application application = VaultFragment.this.requireActivity().getApplication();
            i.d(application, "requireActivity().application");
            PocketDao dao = provider.getDatabase(application).getPocketDao();
            PocketRepository pocketRepository = new PocketRepository(dao);
            return new MapViewModelFactory(pocketRepository);
        }
    });
    public final d_2 pocketViewModelLazy = new d_2<>(new a_2() {
        @Override
        public final Object d() {
            // The view model is scoped to this fragment, unlike the product model, which is scoped
            // to the activity.
            return new ViewModelProvider(VaultFragment.this, (MapViewModelFactory) VaultFragment.this.pocketFactoryLazy.a()).get(PocketViewModel.class);
        }
    });
    public final d_2 productFactoryLazy = new d_2<>(new a_2() {
        @Override
        public final Object d() {
            ProductDatabase.Provider provider = ProductDatabase.provider;
            Application application = VaultFragment.this.requireActivity().getApplication();
            i.d(application, "requireActivity().application");
            MarketDao dao = provider.getDatabase(application).getProductDao();
            ProductRepository productRepository = new ProductRepository(dao);
            return new ProfileViewModelFactory(productRepository);
        }
    });
    // Shared with the activity so other screens see the same products
    public final d_2 productViewModelLazy = new d_2<>(new a_2() {
        @Override
        public final Object d() {
            return new ViewModelProvider(VaultFragment.this.requireActivity(), (ProfileViewModelFactory) VaultFragment.this.productFactoryLazy.a()).get(ProductViewModel2.class);
        }
    });
    public final d_2 pocketAdapterLazy = new d_2<>(new a_2() {
        @Override
        public final Object d() {
            // This fragment is passed in two argument positions, serving as the listener for more
            // than one adapter callback.
            return new PocketAdapter(null, VaultFragment.this, VaultFragment.this, false, null, null);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_vault, container, false);
        // Every view of the layout must exist; id tracks the one being checked
        int id = R.id.guidelineCityBottom;
        // The variable is reused only as a null check for all four guidelines. None of them, and
        // not imagePocket either, is kept in the binding.
        Guideline guidelineCityTop = (Guideline) o_2.e(view, R.id.guidelineCityBottom);
        if (guidelineCityTop != null) {
            id = R.id.guidelineCityTop;
            guidelineCityTop = (Guideline) o_2.e(view, R.id.guidelineCityTop);
            if (guidelineCityTop != null) {
                id = R.id.guidelinePocketBottom;
                guidelineCityTop = (Guideline) o_2.e(view, R.id.guidelinePocketBottom);
                if (guidelineCityTop != null) {
                    id = R.id.guidelinePocketTop;
                    guidelineCityTop = (Guideline) o_2.e(view, R.id.guidelinePocketTop);
                    if (guidelineCityTop != null) {
                        id = R.id.imagePocket;
                        if (o_2.e(view, R.id.imagePocket) != null) {
                            id = R.id.imageVault;
                            ImageView imageVault = (ImageView) o_2.e(view, R.id.imageVault);
                            if (imageVault != null) {
                                id = R.id.recyclerPocket;
                                RecyclerView recyclerPocket = (RecyclerView) o_2.e(view, R.id.recyclerPocket);
                                if (recyclerPocket != null) {
                                    id = R.id.recyclerVault;
                                    RecyclerView recyclerVault = (RecyclerView) o_2.e(view, R.id.recyclerVault);
                                    if (recyclerVault != null) {
                                        // The cast requires fragment_vault's root to be a
                                        // ConstraintLayout.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new FragmentVaultBinding(root, imageVault, recyclerPocket, recyclerVault);
                                        i.d(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. id still holds that view's id, so the
        // message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i.e(view, "view");
        // A new VaultAdapter is made for each view, unlike the pocket adapter, which is built once
        // per fragment instance.
        this.vaultAdapter = new VaultAdapter(this);
        FragmentVaultBinding pocketBinding = this.binding;
        i.b(pocketBinding);
        PocketAdapter pocketAdapter = (PocketAdapter) this.pocketAdapterLazy.a();
        pocketBinding.recyclerPocket.setAdapter(pocketAdapter);
        FragmentVaultBinding vaultBinding = this.binding;
        i.b(vaultBinding);
        VaultAdapter adapter = this.vaultAdapter;
        if (adapter == null) {
            i.i("vaultAdapter");
            throw null;
        }
        vaultBinding.recyclerVault.setAdapter(adapter);
        CityImageBinder cityImage = (CityImageBinder) this.bindingLazy.a();
        // currentCity is read once here and once below. A later change of city is not seen until
        // this view is created again.
        cityImage.setCityImage(AppFlags.defaults.currentCity);
        LiveData pockets = ((PocketViewModel) this.pocketViewModelLazy.a()).allPockets;
        // Observers are tied to the view lifecycle, so LiveData removes them when the view is
        // destroyed. Recreating the view does not stack duplicates.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        PocketsLoadedHandler pocketsLoadedHandler = new PocketsLoadedHandler(this);
        ObserverWrapper observer = new ObserverWrapper(pocketsLoadedHandler);
        pockets.observe(lifecycleOwner, observer);
        LiveData productsByCity = ((ProductViewModel2) this.productViewModelLazy.a()).findProductsByCity(AppFlags.defaults.currentCity);
        LifecycleOwner productsLifecycleOwner = getViewLifecycleOwner();
        ProductsLoadedHandler productsHandler = new ProductsLoadedHandler(this);
        ObserverWrapper productsObserver = new ObserverWrapper(productsHandler);
        productsByCity.observe(productsLifecycleOwner, productsObserver);
    }

    @Override
    public void onAttach(Context context) {
        i.e(context, "context");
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
        // Cleared so the fragment holds no views after they are destroyed. Code reading binding
        // after this point gets null.
        this.binding = null;
    }

    @Override
    public void onShowDialog(PocketEntity pocket, PocketAdapter adapter) {
        i.e(adapter, "adapter");
        // Only adapter is checked. pocket is dereferenced directly and must be non-null. Each tap
        // requests a new LiveData for that name and city.
        LiveData product = ((ProductViewModel2) this.productViewModelLazy.a()).findProduct(pocket.name, AppFlags.defaults.currentCity);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        VaultAddObserver vaultObserver = new VaultAddObserver(pocket, this);
        // The observer receives the LiveData it is attached to as well as the handler.
        OneShotObserver observer = new OneShotObserver(product, vaultObserver);
        product.observe(lifecycleOwner, observer);
    }

    @Override
    public void onPocketDump(PocketEntity pocket, PocketAdapter adapter) {
        i.e(adapter, "adapter");
    }

    @Override
    public void onProductClick(VaultAdapter adapter, ProductEntity product) {
        PocketViewModel pocketViewModel = (PocketViewModel) this.pocketViewModelLazy.a();
        PocketAdapter pocketAdapter = (PocketAdapter) this.pocketAdapterLazy.a();
        i.e(pocketViewModel, "pocketViewModel");
        i.e(pocketAdapter, "pocketAdapter");
        // This fragment serves as both the product and the pocket update listener. The dialog is
        // shown on the parent fragment manager.
        VaultRemoveDialog dialog = new VaultRemoveDialog(product, pocketViewModel, pocketAdapter, adapter, (VaultRemoveDialog.ProductUpdateListener) this, (VaultRemoveDialog.PocketUpdateListener) this);
        FragmentManager parentFragmentManager = this.getParentFragmentManager();
        dialog.show(parentFragmentManager, "VaultRemoveDialog");
    }

    @Override
    public void onPocketUpdated(PocketEntity pocket) {
        i.e(pocket, "pocket");
        ((PocketViewModel) this.pocketViewModelLazy.a()).updatePocketItem(pocket);
    }

    @Override
    public void onProductUpdated(ProductEntity product) {
        i.e(product, "product");
        ProductViewModel2 product2 = (ProductViewModel2) this.productViewModelLazy.a();
        product2.updateProducts(o_2.h(product));
    }

    @Override
    public void onProductRemoved(ProductEntity product) {
        i.e(product, "product");
        ProductViewModel2 viewModel = (ProductViewModel2) this.productViewModelLazy.a();

        // Replace the product with the same id in the current list
        MutableLiveData products = viewModel.products;
        List<ProductEntity> productList = (List<ProductEntity>) products.getValue();
        // Replaces rather than removes. For ids [1, 2, 3] and a product with id 2, the result is
        // [1, product, 3], so the size never changes. Every entry sharing that id is replaced. An
        // unmatched id leaves the contents unchanged.
        ArrayList response = null;
        if (productList != null) {
            Iterable items = productList;
            Collection destination = new ArrayList(f_2.u(items));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ProductEntity current = (ProductEntity) item;
                destination.add(current.id == product.id ? product : current);
            }

            response = (ArrayList) destination;
        }

        // When products holds no list yet, nothing is published.
        if (response != null) {
            // A new list is set instead of editing the old one in place. This is LiveData's
            // setValue, so the call must run on the main thread.
            products.setValue(response);
        }
    }
}
