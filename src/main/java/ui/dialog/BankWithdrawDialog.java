/*
 * Builds the bank-withdraw dialog's view. onCreateView inflates the layout, looks up each required
 * child and wraps them in a binding, then sets up the dialog window and wires the amount field and
 * the two buttons. The field is prefilled with the bank balance from AppFlags.defaults and watched
 * by a MinimumAmountWatcher, which is given BalanceProvider.INSTANCE and a
 * SetDismissibleFlagAction holding this dialog. Both buttons get listeners built with this dialog
 * and id 0. If any required view is missing, creation stops with a NullPointerException that names
 * that view's resource.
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

import com.valvirex.druglordmafiaempire.databinding.DialogBankwithdrawBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import app.data.AppFlags;
import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;

public final class BankWithdrawDialog extends DialogFragment {
    /**
     * Passed as the id to both button listeners in onCreateView.
     */
    public static final int defaultId = 0;

    /**
     * Taken from MainActivity in onCreateView, so it is null until the view has been created.
     */
    public SoundPlayer soundPlayer;
    /**
     * Assigned partway through onCreateView and null before that; code reading it must run after
     * view creation.
     */
    public DialogBankwithdrawBinding binding;
    public SecurePreferences securePreferences;
    public boolean canWithdraw = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bankwithdraw, container, false);
        // viewId always holds the ID of the lookup in progress, so the code after the nested
        // checks can report exactly the view that was missing.
        int viewId = R.id.bankWithdrawAmountText;

        TextInputEditText bankWithdrawAmountText = (TextInputEditText) ViewBindings.findChildViewById(view, viewId);
        if (bankWithdrawAmountText != null) {
            viewId = R.id.bankWithdrawAmountTextContainer;

            TextInputLayout bankWithdrawAmountTextContainer = (TextInputLayout) ViewBindings.findChildViewById(view, viewId);
            if (bankWithdrawAmountTextContainer != null) {
                viewId = R.id.btnBankWithdraw;

                ImageView btnBankWithdraw = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (btnBankWithdraw != null) {
                    viewId = R.id.btnCancel;

                    ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (btnCancel != null) {
                        viewId = R.id.imageBankWithdraw;

                        ImageView imageBankWithdraw = (ImageView) ViewBindings.findChildViewById(view, viewId);
                        if (imageBankWithdraw != null) {
                            viewId = R.id.tvBankWithdraw;

                            TextView tvBankWithdraw = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (tvBankWithdraw != null) {
                                // The layout's root must be a ConstraintLayout; any other root
                                // type makes this cast throw ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;

                                DialogBankwithdrawBinding binding = new DialogBankwithdrawBinding(root, bankWithdrawAmountText, btnBankWithdraw, btnCancel, imageBankWithdraw, tvBankWithdraw);

                                this.binding = binding;

                                // getDialog can return null when the fragment is not shown as a
                                // dialog, so each use is guarded; the transparent background lets
                                // only the layout's own drawing show.
                                Dialog dialog = getDialog();
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                }

                                Dialog dialog2 = getDialog();
                                if (dialog2 != null) {
                                    // Touches outside the dialog do not cancel it, so the user has
                                    // to use its buttons.
                                    dialog2.setCanceledOnTouchOutside(false);
                                }

                                // Prefill the amount field with the current bank balance
                                ((TextInputEditText) this.binding.bankWithdrawAmountText).setText(String.valueOf(AppFlags.defaults.bank));

                                // requireContext throws IllegalStateException when the fragment is
                                // detached; during onCreateView it is attached.
                                Context context = requireContext();
                                securePreferences = new SecurePreferences(context);

                                // Assumes the host activity is MainActivity; any other host throws
                                // ClassCastException here.
                                soundPlayer = ((MainActivity) requireActivity()).getSoundManager();

                                TextInputEditText amountInput = (TextInputEditText) this.binding.bankWithdrawAmountText;

                                BalanceProvider provider = BalanceProvider.INSTANCE;
                                SetDismissibleFlagAction updateAction = new SetDismissibleFlagAction(this);

                                // The field was prefilled before this watcher is attached, so
                                // setting the balance text does not run the watcher.
                                MinimumAmountWatcher watcher = new MinimumAmountWatcher(amountInput, provider, updateAction);

                                ((TextInputEditText) this.binding.bankWithdrawAmountText).addTextChangedListener(watcher);

                                // Each listener receives this dialog and id 0; what the click does
                                // is decided inside the listener class.
                                this.binding.btnBankWithdraw.setOnClickListener(new FormClickListener(this, defaultId));

                                this.binding.btnCancel.setOnClickListener(new DialogClickListener(this, defaultId));

                                root = this.binding.root;
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null: if btnCancel was missing, viewId is still
        // R.id.btnCancel and the message carries that resource's full name.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString());
    }
}
