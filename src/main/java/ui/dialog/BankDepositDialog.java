/*
 * Builds the bank deposit dialog: onCreateView inflates the layout, checks that each required
 * child view exists, and wires up the amount field and two buttons. The amount field starts at the
 * player's current money. A MinimumAmountWatcher checks each edit and is given the field, the
 * PlayerMoneySupplier and a FlagSetterAction built on this dialog. The deposit and cancel buttons
 * get an ActionClickListener and a DialogClickListener, each holding this dialog. binding,
 * securePreferences and soundPlayer are set only in onCreateView, so code holding the dialog must
 * not read them before it has run.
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

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.data.AppFlags;
import com.valvirex.druglordmafiaempire.databinding.DialogBankdepositBinding;
import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import app.ui.clicks.DialogClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;

/* Represents a dialog to deposit money to the bank */
public final class BankDepositDialog extends DialogFragment {
    /**
     * Set in onCreateView and null before it runs.
     */
    public DialogBankdepositBinding binding;
    public SecurePreferences securePreferences;
    /**
     * Starts true and nothing in this class changes it; it is public, so other code holding this
     * dialog can.
     */
    public boolean hasValidAmount = true;
    public SoundPlayer soundPlayer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bankdeposit, container, false);
        int id = R.id.bankDepositAmountText;
        // Each lookup runs only if the previous one found its view. id is updated before each
        // lookup, so on a miss it still names the absent view for the exception at the end.
        TextInputEditText bankDepositAmountText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (bankDepositAmountText != null) {
            id = R.id.bankDepositAmountTextContainer;
            TextInputLayout bankDepositAmountTextContainer = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (bankDepositAmountTextContainer != null) {
                id = R.id.btnBankDeposit;
                ImageView btnBankDeposit = (ImageView) ViewBindings.findChildViewById(view, id);
                if (btnBankDeposit != null) {
                    id = R.id.btnCancel;
                    ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (btnCancel != null) {
                        id = R.id.imageBankDeposit;
                        ImageView imageBankDeposit = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageBankDeposit != null) {
                            id = R.id.tvBankDeposit;
                            TextView tvBankDeposit = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvBankDeposit != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout linearLayout = (ConstraintLayout) view;
                                // Only the root, the amount field and the two buttons go into the
                                // binding; the container, image and title are looked up only to
                                // confirm the layout has them.
                                binding = new DialogBankdepositBinding(linearLayout, bankDepositAmountText, btnBankDeposit, btnCancel);
                                Dialog dialog = getDialog();
                                if (dialog != null) {
                                    Window dialogWindow = dialog.getWindow();
                                    if (dialogWindow != null) {
                                        // A transparent window background lets the layout's own
                                        // background show instead of the default dialog frame.
                                        // getDialog() can be null, so each use is guarded.
                                        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                }
                                Dialog dialog2 = getDialog();
                                if (dialog2 != null) {
                                    // A touch outside leaves the dialog open; setCancelable is not
                                    // called here, so the back button can still cancel it.
                                    dialog2.setCanceledOnTouchOutside(false);
                                }
                                // Prefills the field with all current money; for example, money
                                // 2500 shows "2500".
                                binding.bankDepositAmountText.setText(String.valueOf(AppFlags.defaults.money));
                                // Built here, after attachment, because it needs a Context;
                                // requireContext() throws IllegalStateException if the fragment is
                                // not attached.
                                securePreferences = new SecurePreferences(requireContext());
                                // The object from requireActivity() must be a MainActivity, or this cast throws
                                // ClassCastException.
                                soundPlayer = ((MainActivity) requireActivity()).getSoundManager();
                                TextInputEditText textInputEditText1 = binding.bankDepositAmountText;
                                // The watcher is added after the prefill above, so that setText
                                // does not reach it.
                                MinimumAmountWatcher minimumAmountWatcher = new MinimumAmountWatcher(textInputEditText1, PlayerMoneySupplier.INSTANCE, new FlagSetterAction(this));
                                binding.bankDepositAmountText.addTextChangedListener(minimumAmountWatcher);
                                binding.btnBankDeposit.setOnClickListener(new ActionClickListener(0, this));
                                binding.btnCancel.setOnClickListener(new DialogClickListener(1, this));
                                ConstraintLayout root = binding.root;
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // On a miss, id holds the absent view's ID. getResourceName returns it in the form
        // package:type/entry, so a missing cancel button gives a message ending in id/btnCancel.
        String missingId = "Missing required view with ID: ";
        missingId = missingId.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public static final int REQUEST_CODE_UNUSED = 0;
}
