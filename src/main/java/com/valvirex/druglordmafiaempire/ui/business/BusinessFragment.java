/*
 * Shows the player's businesses in a RecyclerView and opens a buy, upgrade or premium dialog when
 * the adapter reports a tap. The view model factory, the view model and the adapter are each built
 * lazily on first use, which happens in onCreateView, once the fragment is attached. The factory
 * wraps a repository over the business DAO of the app database. onCreateView builds the binding,
 * attaches the adapter and observes the view model's business list on the view lifecycle, so each
 * emitted list reaches the adapter through BusinessLiveDataObserver and BusinessListCallback. The
 * binding is cleared in onDestroyView, and a back press finishes the whole activity.
 */
package com.valvirex.druglordmafiaempire.ui.business;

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
import app.repository.BusinessRepository;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BusinessDao;
import com.valvirex.druglordmafiaempire.databinding.FragmentBusinessBinding;
import app.game.entity.BusinessEntity;
import app.viewmodel.BusinessViewModel;
import app.viewmodel.BusinessViewModelFactory;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.BusinessDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.adapters.BusinessAdapter;
import ui.dialog.BusinessBuyDialog;
import ui.dialog.BusinessUpgradeDialog;
import ui.dialog.BusinessNeedPremiumDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessFragment extends Fragment implements BusinessAdapter.BusinessListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window gives
     * null.
     */
    public FragmentBusinessBinding binding;
    /**
     * One adapter per fragment instance, reused when the view is destroyed and created again,
     * since the lazy value is kept.
     */
    public final Lazy<BusinessAdapter> adapterProvider;
    public final Lazy<BusinessViewModel> viewModelProvider;
    public final Lazy<BusinessViewModelFactory> factoryProvider;
    public static final int DEFAULT_POSITION = 0;


    /**
     * None of the producers run here, because requireActivity() would throw before attachment;
     * they run on the first getValue(), which comes from onCreateView.
     */
    public BusinessFragment() {
        this.factoryProvider = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                BusinessDatabase.Provider provider = BusinessDatabase.provider;
                Application application = requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                // The database is reached through the Application, not the activity, so the DAO is
                // not tied to one activity instance.
                BusinessDao businessDao = provider.getDatabase(application).getBusinessDao();
                BusinessRepository repository = new BusinessRepository(businessDao);
                return new BusinessViewModelFactory(repository);
            }
        });
        this.viewModelProvider = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                BusinessViewModelFactory factory = factoryProvider.getValue();
                // This fragment is the ViewModelStore owner, so the view model lives as long as
                // the fragment and survives view recreation; get() returns the stored instance
                // when one exists.
                ViewModelProvider tempViewModelStore = new ViewModelProvider(BusinessFragment.this, factory);
                return tempViewModelStore.get(BusinessViewModel.class);
            }
        });
        this.adapterProvider = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return new BusinessAdapter(BusinessFragment.this);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        // id always names the view being looked up, so the exception at the end reports the first
        // missing one; e.g. if imageBusiness is absent, id is R.id.imageBusiness at the throw.
        int id = R.id.guidelineBottom;
        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom);
        if (guidelineBottom != null) {
            id = R.id.guidelineTop;
            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop);
            if (guidelineTop != null) {
                id = R.id.imageBusiness;
                ImageView imageBusiness = (ImageView) ViewBindings.findChildViewById(view, R.id.imageBusiness);
                if (imageBusiness != null) {
                    id = R.id.recyclerBusiness;
                    RecyclerView recyclerBusiness = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerBusiness);
                    if (recyclerBusiness != null) {
                        // The binding must exist before the root is returned; it is cleared again
                        // in onDestroyView.
                        binding = new FragmentBusinessBinding((ConstraintLayout) view, guidelineBottom, imageBusiness, recyclerBusiness);

                        //Setting up the views
                        recyclerBusiness.setAdapter(adapterProvider.getValue());


                        //Updating the adapter for the business list.
                        viewModelProvider.getValue().businesses.observe(getViewLifecycleOwner(), new BusinessLiveDataObserver(new BusinessListCallback(this)));


                        // checkNotNull throws NullPointerException if the binding were null; it
                        // was assigned just above.
                        FragmentBusinessBinding binding2 = binding;
                        Intrinsics.checkNotNull(binding2);
                        ConstraintLayout root = binding2.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree; the lazy adapter and view model are kept
        // for the next view.
        binding = null;
    }

    //Listens to adapter events.
    @Override
    public void onUpgradeBusiness(BusinessEntity business, BusinessAdapter adapter) {
        // getValue() returns the fragment-scoped view model; the dialog gets the business, that
        // view model and the adapter, and is shown in the parent fragment manager under a fixed
        // tag.
        BusinessViewModel businessViewModel = viewModelProvider.getValue();
        Intrinsics.checkNotNullParameter(businessViewModel, "businessViewModel");
        new BusinessUpgradeDialog(business, businessViewModel, adapter).show(getParentFragmentManager(), "BusinessUpgradeDialog");
    }

    @Override
    public void onBuyBusiness(BusinessEntity business, BusinessAdapter adapter) {
        BusinessViewModel businessViewModel = viewModelProvider.getValue();
        Intrinsics.checkNotNullParameter(businessViewModel, "businessViewModel");
        new BusinessBuyDialog(business, businessViewModel, adapter).show(getParentFragmentManager(), "BusinessBuyDialog");
    }

    @Override
    public void onBusinessCancel() {
        // Takes no arguments, unlike the buy and upgrade dialogs.
        BusinessNeedPremiumDialog premiumDialog = new BusinessNeedPremiumDialog();
        premiumDialog.show(this.getParentFragmentManager(), "BusinessNeedPremiumDialog");
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Created enabled, so it handles back presses as soon as it is registered.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BusinessFragment.this.requireActivity().finish();
            }
        };
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when it is destroyed; while active it finishes the
        // activity rather than popping a back stack.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
