/*
 * Shows the player's properties in a list and opens dialogs to buy or upgrade them. The
 * constructor only sets up three lazy values: the factory builds a repository over the property
 * DAO, the view model is fetched through that factory, and the adapter gets this fragment as its
 * listener. None of them touches the activity until onCreateView first reads them. onCreateView
 * checks the layout, wires the adapter into the recycler and observes the view model's property
 * list through PropertyObserver and PropertyListUpdater, which push each new list to the adapter.
 * Adapter callbacks come back here and open the matching dialog on the parent fragment manager.
 */
package com.valvirex.druglordmafiaempire.ui.property;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapters.PropertyAdapter;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.PropertyDatabase;

import app.data.PropertyDao;

import com.valvirex.druglordmafiaempire.databinding.FragmentPropertyBinding;

import ui.dialog.PropertyBuyDialog;
import ui.dialog.PropertyNeedPremiumDialog;
import ui.dialog.PropertyUpgradeDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.game.entity.PropertyEntity;

import kotlin.Lazy;
import kotlin.LazyKt;

import properties.PropertyRepository;

import app.viewmodel.PropertyViewModel;
import app.viewmodel.PropertyViewModelFactory;

public final class PropertyFragment extends Fragment implements PropertyAdapter.PropertyListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public FragmentPropertyBinding binding;

    /**
     * Resolved on first read; its body calls requireActivity(), so it must not be read before the
     * fragment is attached.
     */
    public final Lazy factory;

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance outlives view
     * recreation for as long as the fragment's ViewModelStore lives.
     */
    public final Lazy viewModel;

    /**
     * One adapter per fragment instance, reused across view recreations; PropertyListUpdater reads
     * it to submit each new list.
     */
    public final Lazy adapter;

    public static final int DEFAULT_INDEX = 0;

    public PropertyFragment() {
        factory = LazyKt.lazy(new Function0<PropertyViewModelFactory>() {
            @Override
            public final PropertyViewModelFactory invoke() {
                PropertyDatabase.Companion provider = PropertyDatabase.Companion;
                Application application = requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                // The database is opened from the Application rather than the activity, and the
                // DAO from that database backs the repository.
                PropertyDao propertyDao = provider.getDatabase(application).getPropertyDao();
                PropertyRepository repository = new PropertyRepository(propertyDao);
                return new PropertyViewModelFactory(repository);
            }
        });
        viewModel = LazyKt.lazy(new Function0<PropertyViewModel>() {
            @Override
            public final PropertyViewModel invoke() {
                // Passing the fragment as owner scopes the view model to it, and the factory
                // supplies the repository built above.
                return new ViewModelProvider(PropertyFragment.this, (PropertyViewModelFactory) factory.getValue()).get(PropertyViewModel.class);
            }
        });
        adapter = LazyKt.lazy(new Function0<PropertyAdapter>() {
            @Override
            public final PropertyAdapter invoke() {
                PropertyFragment propertyFragment = PropertyFragment.this;
                // The fragment is passed as the PropertyListener, so the adapter can call back
                // into the listener methods below.
                return new PropertyAdapter(propertyFragment);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_property, container, false);
        // missingId always holds the ID being checked, so the exception below names the first required
        // view missing from the layout.
        int missingId = R.id.guidelineBottom;
        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom);
        if (guidelineBottom != null) {
            missingId = R.id.guidelineTop;
            // guidelineTop must be present but is only checked, not kept in the binding.
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop)) != null) {
                missingId = R.id.imageProperty;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageProperty);
                if (imageView != null) {
                    missingId = R.id.recyclerProperty;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerProperty);
                    if (recyclerView != null) {
                        binding = new FragmentPropertyBinding((ConstraintLayout) view, guidelineBottom, imageView, recyclerView);
                        // The adapter is attached first; the observer added next uses
                        // getViewLifecycleOwner, so it is removed when the view is destroyed and
                        // each new view gets its own.
                        recyclerView.setAdapter((PropertyAdapter) adapter.getValue());
                        ((PropertyViewModel) viewModel.getValue()).properties.observe(getViewLifecycleOwner(), new PropertyObserver(new PropertyListUpdater(PropertyFragment.this)));
                        FragmentPropertyBinding fragmentPropertyBinding = binding;
                        Intrinsics.checkNotNull(fragmentPropertyBinding);
                        ConstraintLayout root = fragmentPropertyBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached when any required view is missing; for a layout lacking only imageProperty, both
        // guideline checks pass and the message names imageProperty.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // stays alive.
        binding = null;
    }

    @Override
    public void onPropertyUpgrade(PropertyEntity property, PropertyAdapter adapter) {
        PropertyViewModel propertyViewModel = (PropertyViewModel) viewModel.getValue();
        Intrinsics.checkNotNullParameter(propertyViewModel, "propertyViewModel");
        // The dialog receives the property and adapter passed in by the caller together with this
        // fragment's view model; the tag names it in the fragment manager.
        new PropertyUpgradeDialog(property, propertyViewModel, adapter).show(getParentFragmentManager(), "PropertyUpgradeDialog");
    }

    @Override
    public void onPropertyPurchase(PropertyEntity property, PropertyAdapter adapter) {
        PropertyViewModel propertyViewModel = (PropertyViewModel) viewModel.getValue();
        Intrinsics.checkNotNullParameter(propertyViewModel, "propertyViewModel");
        new PropertyBuyDialog(property, propertyViewModel, adapter).show(getParentFragmentManager(), "PropertyBuyDialog");
    }

    @Override
    public void onRequirementNotMet() {
        // Needs no property data, unlike the buy and upgrade dialogs.
        new PropertyNeedPremiumDialog().show(getParentFragmentManager(), "PropertyNeedPremiumDialog");
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back press closes the whole activity.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                requireActivity().finish();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

}
