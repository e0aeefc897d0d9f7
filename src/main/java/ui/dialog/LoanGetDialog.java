/*
 * Shows the dialog for taking out one loan. getMaxLoanAmount derives the loan ceiling from the
 * player's shared rank and the loan's tier id. onCreateView shows the ceiling in the description
 * text and pre-fills the amount field with it. It then attaches a MinimumAmountWatcher that reads
 * the ceiling through LoanMaxAmountRef and reports validity into hasValidAmount through
 * BooleanFlagSetter, and gives the get and cancel buttons listeners that hold this dialog. When
 * the system re-creates the dialog through the no-arg constructor, loanArgs is null and
 * onCreateView dismisses it instead of building the view.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import ui.adapters.LoanAdapter;
import com.valvirex.druglordmafiaempire.databinding.DialogLoangetBinding;
import app.ui.clicks.DialogClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;
import app.data.AppFlags;
import app.game.entity.LoanEntity;
import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.LoanViewModel;

public final class LoanGetDialog extends DialogFragment {
    /**
     * Loan shown by the dialog; its id picks the tier ratio in getMaxLoanAmount, and its name,
     * rate and days fill the description.
     */
    public final LoanEntity loanArgs;
    public final LoanViewModel viewModel;
    /**
     * Required non-null by the main constructor; null only in a system-re-created instance.
     */
    public final LoanAdapter.OnLoanActionListener listener;
    public final SoundPlayer soundPlayer;
    /**
     * Starts true in the main constructor and is overwritten by BooleanFlagSetter whenever the
     * amount watcher invokes it; a re-created instance keeps the default false.
     */
    public boolean hasValidAmount;
    /**
     * Null until onCreateView finds every required view.
     */
    public DialogLoangetBinding binding;
    public SecurePreferences securePreferences;

    public int loanCount;

    public final static int DEFAULT_INDEX = 0;

    // The loan ceiling grows with the player's rank and is scaled down by the loan tier
    public final long getMaxLoanAmount() {
        // The ceiling is the rank factor times the tier ratio, truncated toward zero by the long
        // cast. Example: rank 2 (40000) with tier id 5 (ratio 1) gives 40000; rank 4 (2_500_000)
        // with tier id 1 (ratio 0.2) gives 500000.
        boolean initsVountied = AppFlags.enabled;

        int factor;

        // Rank comes from the shared AppFlags.defaults, so two calls can differ if the rank
        // changes between them; a rank outside 1 to 6 gives factor 0 and thus a ceiling of 0.
        switch (AppFlags.defaults.rank) {
            case 1:
                factor = 5000;
                break;
            case 2:
                factor = 40000;
                break;
            case 3:
                factor = 300000;
                break;
            case 4:
                factor = 2_500_000;
                break;
            case 5:
                factor = 15_000_000;
                break;
            case 6:
                factor = 100_000_000;
                break;
            default:
                factor = 0;
        }

        double ratio;
        // loanArgs must be non-null here; an id outside 1 to 5 gives ratio 0 and a ceiling of 0
        // whatever the rank.
        switch (loanArgs.id) {
            case 1:
                ratio = 0.2D;
                break;
            case 2:
                ratio = 0.4D;
                break;
            case 3:
                ratio = 0.6D;
                break;
            case 4:
                ratio = 0.8D;
                break;
            case 5:
                ratio = 1D;
                break;
            default:
                ratio = 0.0D;
        }

         // The largest factor, 100_000_000, fits in an int, and the product never exceeds it
         // because no ratio is above 1.
         return (long) ((double) factor * ratio);
    }

    public LoanGetDialog(LoanEntity loanArgs, LoanViewModel loanViewModel, LoanAdapter.OnLoanActionListener listener, SoundPlayer soundPlayer) {
        // Throws at once if listener is null; the other arguments are not checked here.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.loanArgs = loanArgs;
        this.viewModel = loanViewModel;
        this.listener = listener;
        this.soundPlayer = soundPlayer;
        this.hasValidAmount = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public LoanGetDialog() {
        // hasValidAmount stays false here, and onCreateView tests loanArgs to spot this case.
        this.loanArgs = null;
        this.viewModel = null;
        this.listener = null;
        this.soundPlayer = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A re-created instance has no loan to show, so it closes; dismissAllowingStateLoss is
        // used because the dialog may be restored after its state was saved, when a plain dismiss
        // can throw.
        if (loanArgs == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_loanget, container, false);
        // viewId tracks the lookup in progress so the error at the end names the first missing
        // view, e.g. btnLoanGet when only that button is absent.
        int viewId = R.id.btnCancel;

        ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(
            view,
            R.id.btnCancel
        );

        if (btnCancel != null) {
            viewId = R.id.btnLoanGet;

            ImageView btnLoanGet = (ImageView) ViewBindings.findChildViewById(
                view,
                R.id.btnLoanGet
            );

            if (btnLoanGet != null) {
                viewId = R.id.getLoanAmountText;

                TextInputEditText getLoanAmountText = (TextInputEditText) ViewBindings.findChildViewById(
                    view,
                    R.id.getLoanAmountText
                );

                if (getLoanAmountText != null) {
                    // The field's container and the loan image must exist, but neither is kept in
                    // the binding.
                    viewId = R.id.getLoanAmountTextContainer;

                    TextInputLayout getLoanAmountTextContainer = (TextInputLayout) ViewBindings.findChildViewById(
                        view,
                        R.id.getLoanAmountTextContainer
                    );

                    if (getLoanAmountTextContainer != null) {
                        viewId = R.id.imageLoan;

                        ImageView imageLoan = (ImageView) ViewBindings.findChildViewById(
                            view,
                            R.id.imageLoan
                        );

                        if (imageLoan != null) {
                            viewId = R.id.tvDialogLoan;

                            TextView tvDialogLoan = (TextView) ViewBindings.findChildViewById(
                                view,
                                R.id.tvDialogLoan
                            );

                            if (tvDialogLoan != null) {
                                viewId = R.id.tvHowManyGet;

                                TextView tvHowManyGet = (TextView) ViewBindings.findChildViewById(
                                    view,
                                    R.id.tvHowManyGet
                                );

                                if (tvHowManyGet != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;

                                    binding = new DialogLoangetBinding(
                                        layout,
                                        btnCancel,
                                        btnLoanGet,
                                        getLoanAmountText,
                                        tvDialogLoan,
                                        tvHowManyGet
                                    );

                                    // Five format arguments for dialog_loangettext, in order: loan
                                    // name, ceiling, rate divided by the shared loansPremium,
                                    // days, and the name again.
                                    Object[] objs = new Object[5];
                                    objs[0] = loanArgs.name;
                                    // getMaxLoanAmount runs again below for the pre-filled amount;
                                    // both calls read the current rank.
                                    objs[1] = getMaxLoanAmount();

                                    objs[2] =
                                        loanArgs.rate / AppFlags.defaults.loansPremium;
                                    objs[3] = loanArgs.days;
                                    objs[4] = loanArgs.name;

                                    String dialogText =
                                            this.getString(
                                                    R.string.dialog_loangettext,
                                                    objs
                                            );

                                    tvDialogLoan.setText(dialogText);

                                    // getDialog may be null, so the window background and the
                                    // outside-touch rule are applied only when a dialog exists;
                                    // outside taps leave it open.
                                    Dialog dialog = this.getDialog();
                                    Window window = dialog != null ? dialog.getWindow() : null;
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(17170445);
                                    }

                                    dialog = this.getDialog();
                                    if (dialog != null) {
                                        dialog.setCanceledOnTouchOutside(false);
                                    }

                                    DialogLoangetBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // The amount field starts at the same ceiling shown in the
                                    // description.
                                    String maxAmountText =
                                            String.valueOf(this.getMaxLoanAmount());

                                    binding.getLoanAmountText.setText(maxAmountText);

                                    // requireContext throws if the fragment is not attached.
                                    Context context = this.requireContext();
                                    securePreferences = new SecurePreferences(context);

                                    // Each re-read of binding is checked; the throwing branches
                                    // name binding, though it was set just above.
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    TextInputEditText amountField = binding.getLoanAmountText;
                                    Intrinsics.checkNotNullExpressionValue(amountField, "binding.getLoanAmountText");
                                    // The watcher gets the amount field, a LoanMaxAmountRef and a
                                    // BooleanFlagSetter, both built on this dialog; the setter is
                                    // how validity reaches hasValidAmount.
                                    MinimumAmountWatcher amountWatcher =
                                            new MinimumAmountWatcher(
                                                    amountField,
                                                    new LoanMaxAmountRef(this),
                                                    new BooleanFlagSetter(this)
                                            );

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // Attached only after the pre-fill, so that first value never
                                    // reaches the watcher and only the player's edits do.
                                    binding.getLoanAmountText.addTextChangedListener(amountWatcher);

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // The get button's listener is built with this dialog and code
                                    // 2; the cancel listener below takes its code first.
                                    FormClickListener getLoanListener =
                                            new FormClickListener(this, 2);

                                    binding.btnLoanGet.setOnClickListener(
                                            getLoanListener
                                    );

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // The cancel button's listener is built with code 3 and this
                                    // dialog.
                                    DialogClickListener cancelListener =
                                            new DialogClickListener(3, this);

                                    binding.btnCancel.setOnClickListener(
                                            cancelListener
                                    );

                                    DialogLoangetBinding binding_ = this.binding;
                                    if (binding_ == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ConstraintLayout root = binding_.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returns null; viewId then holds that view's ID, turned into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

}
