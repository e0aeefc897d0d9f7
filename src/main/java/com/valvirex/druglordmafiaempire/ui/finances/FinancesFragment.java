/*
 * Shows the bank balance and a list of loans, and opens borrow or repay dialogs when the loan
 * adapter reports an action on a row. As on the drug lab screen, three Kotlin lazies supply the
 * factory, the LoanViewModel built from it and a LoanAdapter that calls back into this fragment.
 * Here onCreateView only checks and binds views; onViewCreated then sets the balance text,
 * attaches the adapter, observes allLoans through CallbackObserver and LoanListObserver, takes the
 * SoundPlayer from MainActivity and sets the deposit and withdraw listeners. The binding is valid
 * only between onCreateView and onDestroyView, and back press finishes the activity.
 */
package com.valvirex.druglordmafiaempire.ui.finances;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.LoanDao;
import app.data.AppFlags;
import app.game.entity.LoanEntity;
import app.gamedata.SoundPlayer;
import app.listeners.ButtonClickListener;
import app.ui.clicks.ActionClickListener;
import app.viewmodel.LoanViewModelFactory;
import app.viewmodel.LoanViewModel;

import callbacks.LoanListObserver;

import app.repository.LoanRepository;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.data.LoanDatabase;

import com.valvirex.druglordmafiaempire.databinding.FragmentFinancesBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.adapters.LoanAdapter;
import ui.dialog.LoanBackDialogFragment;
import ui.dialog.LoanGetDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Implements LoanAdapter.OnLoanActionListener, so the adapter from adapterLazy reports add, borrow
 * and repay actions to the three methods below.
 */
public final class FinancesFragment extends Fragment implements LoanAdapter.OnLoanActionListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Built once on first getValue and reused, so a view created again after onDestroyView
     * reattaches the same adapter.
     */
    public final Lazy adapterLazy;
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window it is null.
     */
    public FragmentFinancesBinding binding;

    public final Lazy factoryLazy;
    /**
     * Assigned in onViewCreated from MainActivity and never cleared here, so it keeps the last
     * sound player across view recreations.
     */
    public SoundPlayer soundManager;

    /**
     * The first getValue runs factoryLazy, which calls requireActivity, so this must not be read
     * before onAttach.
     */
    public final Lazy viewModelLazy;

    public FinancesFragment() {
        // Builds a LoanViewModelFactory from the LoanDao of the application's LoanDatabase. The
        // view-model initializer casts this result to that type.
        final class FactoryInitializer extends Lambda implements Function0 {
            public FactoryInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LoanDatabase.Companion companion = LoanDatabase.Companion;
                // requireActivity throws IllegalStateException if the fragment is not attached;
                // the lazy stores the factory only after a run that succeeds.
                Application application = FinancesFragment.this.requireActivity().getApplication();
                LoanDao loanDao = companion.getInstance(application).getLoanDao();
                LoanRepository repository = new LoanRepository(loanDao);
                return new LoanViewModelFactory(repository);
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
                FinancesFragment fragment = FinancesFragment.this;
                // The provider returns the stored LoanViewModel if this fragment already has one,
                // calling the factory only the first time.
                return new ViewModelProvider(fragment, (LoanViewModelFactory) fragment.factoryLazy.getValue())
                        .get(LoanViewModel.class);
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
                return new LoanAdapter(FinancesFragment.this);
            }
        }
        AdapterInitializer adapterInitializer = new AdapterInitializer();
        this.adapterLazy = LazyKt.lazy(adapterInitializer);
    }

    /**
     * Adding a loan is handled by the adapter alone; neither the view model nor a dialog is
     * involved here.
     */
    @Override
    public void onAddLoan() {
        ((LoanAdapter) this.adapterLazy.getValue()).addNewLoan();
    }

    @Override
    public void onBorrow(LoanEntity loan) {
        // Reading viewModelLazy here creates the view model if onViewCreated has not already done
        // so.
        LoanViewModel viewModelLazy = (LoanViewModel) this.viewModelLazy.getValue();
        // soundManager stays null until onViewCreated assigns it, so a dialog opened before then receives
        // null.
        SoundPlayer soundPlayer = this.soundManager;
        // The dialog gets this fragment alongside the loan, the view model and the sound player.
        LoanGetDialog loanGetDialog = new LoanGetDialog(loan, viewModelLazy, this, soundPlayer);
        loanGetDialog.show(getParentFragmentManager(), "LoanGetDialog");
    }

    @Override
    public void onRepay(LoanEntity loan) {
        LoanViewModel viewModelLazy = (LoanViewModel) this.viewModelLazy.getValue();
        SoundPlayer soundPlayer = this.soundManager;
        LoanBackDialogFragment loanBackDialogFragment = new LoanBackDialogFragment(loan, viewModelLazy, this, soundPlayer);
        // Same arguments as onBorrow, but a repay dialog under its own tag, so the two can be told
        // apart in the fragment manager.
        loanBackDialogFragment.show(getParentFragmentManager(), "LoanBackDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        View view = inflater.inflate(R.layout.fragment_finances, container, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = R.id.btnDeposit;
        ImageView btnDeposit = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (btnDeposit != null) {
            missingId = R.id.btnWithdraw;
            ImageView btnWithdraw = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (btnWithdraw != null) {
                missingId = R.id.guidelineLoansBottom;
                // Both guidelines and both images must be present, but they are only checked, not
                // passed to the binding, which keeps just the two buttons, the list and the
                // balance text.
                if (((Guideline) ViewBindings.findChildViewById(view, missingId)) != null) {
                    missingId = R.id.guidelineLoansTop;
                    if (((Guideline) ViewBindings.findChildViewById(view, missingId)) != null) {
                        missingId = R.id.imageBank;
                        if (((ImageView) ViewBindings.findChildViewById(view, missingId)) != null) {
                            missingId = R.id.imageLoan;
                            if (((ImageView) ViewBindings.findChildViewById(view, missingId)) != null) {
                                missingId = R.id.recyclerLoan;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                                if (recyclerView != null) {
                                    missingId = R.id.tvBank;
                                    TextView tvBank = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (tvBank != null) {
                                        // Unlike the drug lab screen, this only binds views. The
                                        // adapter, the observer and the click listeners are wired
                                        // in onViewCreated.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new FragmentFinancesBinding(root, btnDeposit, btnWithdraw, recyclerView, tvBank);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then holds that view's id, e.g.
        // tvBank when only the balance text is missing.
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
                FinancesFragment.this.requireActivity().finish();
            }
        };
        // Tied to this fragment's lifecycle, the callback works only while the fragment is at
        // least started and is removed on destroy; each attach registers another.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This reads the binding set in onCreateView. Once onDestroyView has cleared it, a call here would
        // throw NullPointerException.
        FragmentFinancesBinding financesBinding = this.binding;
        // The balance is read from AppFlags.defaults once; nothing in this method updates the
        // text later.
        String bankText = getString(R.string.bank_text, AppFlags.defaults.bank);
        financesBinding.tvBank.setText(bankText);
        FragmentFinancesBinding financesBinding2 = this.binding;
        RecyclerView recyclerView = financesBinding2.recyclerLoan;
        LoanAdapter loanAdapterLazy = (LoanAdapter) this.adapterLazy.getValue();
        recyclerView.setAdapter(loanAdapterLazy);
        LiveData<List<LoanEntity>> liveData = ((LoanViewModel) this.viewModelLazy.getValue()).allLoans;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle drops the observer when the view is destroyed, so each
        // onViewCreated leaves one active observer, and each list change reaches LoanListObserver,
        // which was given this fragment. LiveData delivers only once the view lifecycle is
        // started, so nothing is dispatched while this method runs.
        liveData.observe(viewLifecycleOwner, new CallbackObserver(new LoanListObserver(this)));
        // The cast requires the host activity to be MainActivity; any other host makes this throw
        // ClassCastException.
        this.soundManager = ((MainActivity) requireActivity()).getSoundManager();
        FragmentFinancesBinding financesBinding3 = this.binding;
        // Each button gets its own listener object, built from a different integer and this
        // fragment; the two use different listener classes.
        financesBinding3.btnDeposit.setOnClickListener(new ActionClickListener(5, this));
        FragmentFinancesBinding financesBinding4 = this.binding;
        financesBinding4.btnWithdraw.setOnClickListener(new ButtonClickListener(6, this));
    }
}
