/*
 * Shows a list of shipment destinations sorted before display. The lazy factory builds a
 * ShippingRepository over the shipping DAO, and the lazy view model is obtained through it, both
 * on first read. onCreateView checks the layout, creates a new ShipmentAdapter for the view,
 * attaches it and observes the view model's destinations, which ShipmentObserver forwards to
 * ShipmentListUpdater to sort and submit.
 */
package com.valvirex.druglordmafiaempire.ui.shipment;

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

import ui.adapters.ShipmentAdapter;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.ShippingDatabase;

import com.valvirex.druglordmafiaempire.databinding.FragmentShipmentBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.repository.ShippingRepository;

import app.viewmodel.ShippingViewModel;
import app.viewmodel.ShippingViewModelFactory;

public final class ShipmentFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is null whenever no view exists.
     */
    public FragmentShipmentBinding binding;
    /**
     * Replaced with a fresh adapter on every onCreateView; ShipmentListUpdater reads it at each
     * update and throws if it is still null.
     */
    public ShipmentAdapter shipmentAdapter;

    /**
     * Its body calls requireActivity(), so the fragment must be attached before the first read.
     */
    public final Lazy factory = LazyKt.lazy(new Function0<Object>() {
        public final Object invoke() {
            ShippingDatabase.Companion companion = ShippingDatabase.companion;
            Application application = requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            return new ShippingViewModelFactory(new ShippingRepository(companion.getInstance(application).getShippingDao()));
        }
    });

    public final Lazy viewModel = LazyKt.lazy(new Function0<Object>() {
        public final Object invoke() {
            Fragment fragment = ShipmentFragment.this;
            // Scoped to this fragment, with the factory supplying the repository.
            return new ViewModelProvider(fragment, (ShippingViewModelFactory) factory.getValue()).get(ShippingViewModel.class);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_shipment, container, false);
        // missingId tracks the ID under check, so the error names the first missing view. imageHospital is
        // only checked for presence; the binding keeps just the root and the recycler.
        int missingId = R.id.guidelineTop;
        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop)) != null) {
            missingId = R.id.imageHospital;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageHospital)) != null) {
                missingId = R.id.recyclerShipment;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerShipment);
                if (recyclerView != null) {
                    // The binding keeps only the root and the recycler.
                    binding = new FragmentShipmentBinding((ConstraintLayout) view, recyclerView);
                    // A new adapter per view, so a recreated view shows nothing until LiveData
                    // delivers its current value to the new observer.
                    shipmentAdapter = new ShipmentAdapter();
                    FragmentShipmentBinding binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView2 = binding.recyclerShipment;
                    ShipmentAdapter shipmentAdapter2 = this.shipmentAdapter;
                    // Always true right after the assignment above.
                    if (shipmentAdapter2 != null) {
                        // The observer is tied to the view lifecycle, so it stops when this view
                        // is destroyed.
                        recyclerView2.setAdapter(shipmentAdapter2);
                        ((ShippingViewModel) viewModel.getValue()).destinations.observe(getViewLifecycleOwner(), new ShipmentObserver(new ShipmentListUpdater(this)));
                        FragmentShipmentBinding fragmentShipmentBinding = this.binding;
                        Intrinsics.checkNotNull(fragmentShipmentBinding);
                        ConstraintLayout root = fragmentShipmentBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("shipmentAdapter");
                    throw null;
                }
            }
        }
        // For example, when guidelineTop exists but imageHospital does not, the message names
        // imageHospital.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Registered with this fragment as owner, so the callback is active only while the fragment is
     * started and is removed on destroy.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back press closes the whole activity.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        });
    }
}
