/*
 * Shows a confirm dialog for paying back one loan. It is built with the loan, a LoanViewModel, a
 * loan action listener and a SoundPlayer. onCreateView checks the layout's required children,
 * builds the binding, fills the text with the loan's debt and name, makes the window transparent
 * and blocks cancelling by outside taps. The pay-back and cancel buttons get click listener
 * objects that hold this fragment, so they reach the fields stored here. An instance rebuilt by
 * the system has no loan and closes itself.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.DialogLoanbackBinding;
import app.game.entity.LoanEntity;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import app.listeners.ClickHandler;
import app.listeners.NavigationClickListener;
import app.viewmodel.LoanViewModel;
import ui.adapters.LoanAdapter;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

public final class LoanBackDialogFragment extends DialogFragment {
    /**
     * All four constructor fields are final. The no-argument constructor leaves them null, and
     * onCreateView checks only loan.
     */
    public final LoanEntity loan;
    public final LoanViewModel viewModel;
    public final LoanAdapter.OnLoanActionListener listener;
    public final SoundPlayer soundPlayer;
    public DialogLoanbackBinding binding;
    /**
     * Starts at 0, since no constructor assigns it.
     */
    public int paidDebt;
    public final static int DEFAULT_VALUE = 0;
    /**
     * Not set by either constructor; onCreateView creates it.
     */
    public SecurePreferences securePreferences;

    public LoanBackDialogFragment(final LoanEntity loan, final LoanViewModel viewModel, final LoanAdapter.OnLoanActionListener listener, final SoundPlayer soundPlayer) {
        // Throws when listener is null. loan, viewModel and soundPlayer are stored without a
        // check.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.loan = loan;
        this.viewModel = viewModel;
        this.listener = listener;
        this.soundPlayer = soundPlayer;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public LoanBackDialogFragment() {
        this.loan = null;
        this.viewModel = null;
        this.listener = null;
        this.soundPlayer = null;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only loan is checked. When it is null the dialog is dismissed and no view is made, so
        // loan.debt and loan.name below are never read on null.
        if (loan == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.dialog_loanback, container, false);

        // viewId tracks the next lookup, so an absent child leaves its id for the exception at the
        // end. imageLoan is only checked for presence and is not kept in the binding.
        int viewId = R.id.btnCancel;
        final ImageView btnCancelView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancelView != null) {
            viewId = R.id.btnLoanBack;
            final ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnLoanBack);
            if (backView != null) {
                viewId = R.id.imageLoan;
                if (ViewBindings.findChildViewById(view, R.id.imageLoan) != null) {
                    viewId = R.id.tvDialogLoan;
                    final TextView tvDialogLoanView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogLoan);
                    if (tvDialogLoanView != null) {

                        // The binding takes the root, both buttons and the text view.
                        this.binding = new DialogLoanbackBinding((ConstraintLayout) view, btnCancelView, backView, tvDialogLoanView, 1);
                        // Created before any click listener is attached, so it is already set when
                        // a press reaches this fragment.
                        securePreferences = new SecurePreferences(requireContext());

                        final DialogLoanbackBinding b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final TextView textBox = (TextView) b.tvDialogLoan;
                        // These are positional format arguments for R.string.dialog_loanbacktext:
                        // index 0 is the debt and index 1 is the loan name.
                        final Object[] args = new Object[2];
                        args[0] = this.loan.debt;
                        args[1] = this.loan.name;

                        String formattedString = getString(R.string.dialog_loanbacktext, args);
                        textBox.setText(formattedString);

                        // getDialog() is null when the fragment is not shown as a dialog, and then
                        // the transparent background is skipped.
                        final Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();

                            if (window != null) {
                                // A transparent background leaves only the layout's drawn shape
                                // visible. This is skipped when getDialog() or its window is null.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        }

                        final Dialog dialog2 = getDialog();
                        if (dialog2 != null) {
                            // Only outside taps are blocked; other ways of cancelling are left as
                            // they are.
                            dialog2.setCanceledOnTouchOutside(false);
                        }

                        final DialogLoanbackBinding b2 = this.binding;
                        if (b2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The pay-back button gets a NavigationClickListener built with this
                        // fragment, and the cancel button below gets a ClickHandler.
                        b2.btnLoanBack.setOnClickListener(new NavigationClickListener(2, this));

                        final DialogLoanbackBinding b3 = this.binding;
                        if (b3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final ClickHandler onLoanAction = new ClickHandler(1, this);
                        b3.btnCancel.setOnClickListener(onLoanAction);

                        final DialogLoanbackBinding b4 = this.binding;
                        if (b4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final ConstraintLayout root = b4.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        // The returned root becomes the fragment's view and the dialog's content.
                        return root;
                    }
                }
            }
        }

        // The message ends with the package-qualified name of the absent view, e.g.
        // package:id/tvDialogLoan.
        final String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
