package com.valvirex.druglordmafiaempire.ui.druglab;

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
import androidx.fragment.app.p0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DruglabDao;
import app.game.entity.DruglabEntity;
import app.viewmodel.ProductViewModel;
import app.viewmodel.ProductViewModelFactory;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.DruglabDatabase;

import databinding.FragmentDruglabBinding;

import java.util.List;

import o8.d_2;

import ui.adapters.DruglabAdapter;
import ui.dialog.DrugLabBuyDialog;
import ui.dialog.DrugLabUpgradeDialog;
import ui.dialog.NeedPremiumDialog;

import x2.f_2;

import x8.a_2;

import y8.j_2;

/**
 * Shows the drug lab list and opens the buy, upgrade and premium dialogs for the adapter's clicks.
 */
public final class DruglabFragment extends Fragment implements DruglabAdapter.DruglabListener {
    public static final int DEFAULT_INDEX = 0;

    public final d_2 adapterLazy;
    public FragmentDruglabBinding binding;

    public final d_2 repositoryLazy;

    public final d_2 viewModelLazy;

    public DruglabFragment() {
        // Builds a ProductViewModelFactory from the DruglabDao of the application's database. The
        // view-model initializer below casts this result to that factory type.
        final class RepositoryInitializer extends j_2 implements a_2 {
            public RepositoryInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                DruglabDatabase.Companion companion = DruglabDatabase.Companion;
                Application application = DruglabFragment.this.F0().getApplication();
                DruglabDao druglabDao = companion.getInstance(application).druglabDao();
                f_2 repository = new f_2(druglabDao);
                return new ProductViewModelFactory(repository);
            }
        }
        RepositoryInitializer repositoryInitializer = new RepositoryInitializer();
        this.repositoryLazy = new d_2<>(repositoryInitializer);
        final class ViewModelInitializer extends j_2 implements a_2 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                DruglabFragment fragment = DruglabFragment.this;
                // ViewModelProvider keeps one ProductViewModel per fragment store and uses the
                // factory only when none exists yet, so a recreated view gets the stored one back.
                return (ProductViewModel) new ViewModelProvider(fragment, (ProductViewModelFactory) fragment.repositoryLazy.a())
                        .get(ProductViewModel.class);
            }
        }
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        this.viewModelLazy = new d_2<>(viewModelInitializer);
        final class AdapterInitializer extends j_2 implements a_2 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                return new DruglabAdapter(DruglabFragment.this);
            }
        }
        AdapterInitializer adapterInitializer = new AdapterInitializer();
        this.adapterLazy = new d_2<>(adapterInitializer);
    }

    /**
     * Buy and upgrade both pass on the view model and the clicked row's adapter; only the dialog
     * class and tag differ.
     */
    @Override
    public void onBuyClick(DruglabEntity product, DruglabAdapter adapter) {
        ProductViewModel viewModelLazy = (ProductViewModel) this.viewModelLazy.a();
        DrugLabBuyDialog drugLabBuyDialog = new DrugLabBuyDialog(product, viewModelLazy, adapter);
        drugLabBuyDialog.O0(X(), "DruglabBuyDialog");
    }

    @Override
    public void onUpgradeClick(DruglabEntity product, DruglabAdapter adapter) {
        ProductViewModel viewModelLazy = (ProductViewModel) this.viewModelLazy.a();
        DrugLabUpgradeDialog drugLabUpgradeDialog = new DrugLabUpgradeDialog(product, viewModelLazy, adapter);
        drugLabUpgradeDialog.O0(X(), "DruglabUpgradeDialog");
    }

    @Override
    public void onPremiumClick() {
        new NeedPremiumDialog().O0(X(), "DruglabNeedPremiumDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_druglab, container, false);
        // Each lookup records its id so a missing view can be reported by name
        int i = R.id.guidelineBottom;
        Guideline guideline = (Guideline) o_2.e(view, i);
        if (guideline != null) {
            i = R.id.guidelineTop;
            Guideline guideline2 = (Guideline) o_2.e(view, i);
            if (guideline2 != null) {
                i = R.id.imageDrublab;
                ImageView imageView = (ImageView) o_2.e(view, i);
                if (imageView != null) {
                    i = R.id.recyclerDrublab;
                    RecyclerView recyclerView = (RecyclerView) o_2.e(view, i);
                    if (recyclerView != null) {
                        // The layout root must be a ConstraintLayout; any other root type fails
                        // this cast with ClassCastException.
                        this.binding = new FragmentDruglabBinding((ConstraintLayout) view, guideline, guideline2, imageView, recyclerView);
                        RecyclerView recyclerView2 = recyclerView;
                        recyclerView2.setAdapter((DruglabAdapter) this.adapterLazy.a());
                        LiveData<List<DruglabEntity>> liveData = ((ProductViewModel) this.viewModelLazy.a()).products;
                        p0_2 viewLifecycleOwner = e0();
                        // Each product list from the view model reaches the adapter through
                        // FunctionObserver and then ListObserver.
                        liveData.observe(viewLifecycleOwner, new FunctionObserver(new ListObserver(this)));
                        FragmentDruglabBinding fragmentDruglabBinding = this.binding;
                        ConstraintLayout root = fragmentDruglabBinding.rootView;
                        return root;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. i then holds that view's id, e.g.
        // recyclerDrublab when only the list is missing.
        String strD = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strD));
    }

    @Override
    public void o0() {
        this.K = true;
        // The binding must not outlive the view
        this.binding = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Back press closes the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void a() {
                DruglabFragment.this.F0().finish();
            }
        };
        F0().n.a(this, callback);
    }
}
