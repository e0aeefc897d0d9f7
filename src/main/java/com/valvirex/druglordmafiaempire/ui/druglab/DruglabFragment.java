/*
 * Lists drug lab products and opens a buy, upgrade or premium dialog when the adapter reports a
 * click on a row. Three Kotlin lazies are involved: the view model initializer reads the factory
 * lazy, which builds a repository over the drug lab DAO, while the adapter lazy stands apart and
 * needs only this fragment as its listener. onCreateView binds the layout, attaches the adapter
 * and observes the view model's druglabs LiveData through ListObserver, which submits each list to
 * that same adapter. The binding is valid only between onCreateView and onDestroyView, and
 * onAttach makes back press finish the activity.
 */
package com.valvirex.druglordmafiaempire.ui.druglab;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DruglabDao;
import app.game.entity.DruglabEntity;
import app.viewmodel.DruglabViewModel;
import app.viewmodel.DruglabViewModelFactory;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.DruglabDatabase;

import com.valvirex.druglordmafiaempire.databinding.FragmentDruglabBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.adapters.DruglabAdapter;
import ui.dialog.DrugLabBuyDialog;
import ui.dialog.DrugLabUpgradeDialog;
import ui.dialog.NeedPremiumDialog;

import app.druglab.DruglabRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Implements DruglabAdapter.DruglabListener, so the adapter created in adapterLazy calls back into
 * the three click methods below.
 */
public final class DruglabFragment extends Fragment implements DruglabAdapter.DruglabListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Public so ListObserver can reach the adapter; it is created on the first getValue and then
     * reused, so a view created again after onDestroyView gets the same adapter.
     */
    public final Lazy adapterLazy;
    /**
     * Non-null only from onCreateView to onDestroyView; reading it outside that window gives null.
     */
    public FragmentDruglabBinding binding;

    /**
     * Built on first use from the application's drug lab database; only the view model initializer
     * reads it.
     */
    public final Lazy factoryLazy;

    /**
     * Holds the DruglabViewModel; its first getValue pulls factoryLazy, so the fragment must
     * already be attached.
     */
    public final Lazy viewModelLazy;

    public DruglabFragment() {
        // Builds a DruglabViewModelFactory from the DruglabDao of the application's database. The
        // view-model initializer below casts this result to that factory type.
        final class FactoryInitializer extends Lambda implements Function0 {
            public FactoryInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                DruglabDatabase.Companion companion = DruglabDatabase.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this initializer must first run after onAttach; once it succeeds the lazy
                // keeps the factory and never runs it again.
                Application application = DruglabFragment.this.requireActivity().getApplication();
                DruglabDao druglabDao = companion.getInstance(application).getDruglabDao();
                DruglabRepository repository = new DruglabRepository(druglabDao);
                return new DruglabViewModelFactory(repository);
            }
        }
        FactoryInitializer factoryInitializer = new FactoryInitializer();
        this.factoryLazy = LazyKt.lazy(factoryInitializer);
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                DruglabFragment fragment = DruglabFragment.this;
                // ViewModelProvider keeps one DruglabViewModel per fragment store and uses the
                // factory only when none exists yet, so a recreated view gets the stored one back.
                return new ViewModelProvider(fragment, (DruglabViewModelFactory) fragment.factoryLazy.getValue())
                        .get(DruglabViewModel.class);
            }
        }
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        this.viewModelLazy = LazyKt.lazy(viewModelInitializer);
        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new DruglabAdapter(DruglabFragment.this);
            }
        }
        AdapterInitializer adapterInitializer = new AdapterInitializer();
        this.adapterLazy = LazyKt.lazy(adapterInitializer);
    }

    @Override
    public void onBuyClick(DruglabEntity product, DruglabAdapter adapter) {
        // The dialog gets the product, the shared view model and the adapter the click came from,
        // and is shown under the parent fragment manager with a fixed tag.
        DruglabViewModel viewModelLazy = (DruglabViewModel) this.viewModelLazy.getValue();
        DrugLabBuyDialog drugLabBuyDialog = new DrugLabBuyDialog(product, viewModelLazy, adapter);
        drugLabBuyDialog.show(getParentFragmentManager(), "DruglabBuyDialog");
    }

    @Override
    public void onUpgradeClick(DruglabEntity product, DruglabAdapter adapter) {
        DruglabViewModel viewModelLazy = (DruglabViewModel) this.viewModelLazy.getValue();
        DrugLabUpgradeDialog drugLabUpgradeDialog = new DrugLabUpgradeDialog(product, viewModelLazy, adapter);
        drugLabUpgradeDialog.show(getParentFragmentManager(), "DruglabUpgradeDialog");
    }

    @Override
    public void onPremiumClick() {
        // Unlike buy and upgrade, this dialog receives no product, view model or adapter.
        new NeedPremiumDialog().show(getParentFragmentManager(), "DruglabNeedPremiumDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_druglab, container, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = R.id.guidelineBottom;
        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(view, missingId);
        if (guidelineBottom != null) {
            missingId = R.id.guidelineTop;
            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(view, missingId);
            if (guidelineTop != null) {
                missingId = R.id.imageDrublab;
                ImageView imageDrublab = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (imageDrublab != null) {
                    missingId = R.id.recyclerDrublab;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                    if (recyclerView != null) {
                        this.binding = new FragmentDruglabBinding((ConstraintLayout) view, guidelineBottom, guidelineTop, imageDrublab, recyclerView);
                        // A recreated view reattaches the same adapter instance instead of
                        // building a new one.
                        recyclerView.setAdapter((DruglabAdapter) this.adapterLazy.getValue());
                        LiveData<List<DruglabEntity>> liveData = ((DruglabViewModel) this.viewModelLazy.getValue()).druglabs;
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        // Observing with the view lifecycle rather than the fragment removes the
                        // observer when the view is destroyed, so each onCreateView leaves exactly
                        // one live observer and no update reaches a destroyed view.
                        liveData.observe(viewLifecycleOwner, new FunctionObserver(new ListObserver(this)));
                        FragmentDruglabBinding fragmentDruglabBinding = this.binding;
                        ConstraintLayout root = fragmentDruglabBinding.rootView;
                        return root;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then holds that view's id, e.g.
        // recyclerDrublab when only the list is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding must not outlive the view
        this.binding = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Back press closes the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DruglabFragment.this.requireActivity().finish();
            }
        };
        // Passing this as LifecycleOwner enables the callback only while the fragment is at least
        // started and removes it when the fragment is destroyed; each attach registers a new one.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
