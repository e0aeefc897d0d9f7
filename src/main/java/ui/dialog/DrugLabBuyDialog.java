/*
 * Builds the lab purchase dialog from a DruglabEntity, its view model and the adapter that lists
 * it. onCreateView closes the dialog when no lab was supplied. Otherwise it binds three required
 * views by hand and throws, naming the first missing one. The window gets a transparent background
 * and ignores outside taps. The text shows the lab's name and price, the buy button hands this
 * dialog to NavigationClickListener, and cancel only dismisses.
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
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.valvirex.druglordmafiaempire.R;

import app.game.entity.DruglabEntity;
import app.listeners.NavigationClickListener;
import app.gamedata.SecurePreferences;
import app.viewmodel.DruglabViewModel;
import com.valvirex.druglordmafiaempire.databinding.DialogDruglabbuyBinding;
import ui.adapters.DruglabAdapter;

/**
 * Confirmation dialog for buying a drug lab (a row at level 0), in the shape of the other buy dialogs:
 * it shows the lab's name and price. Buying is NavigationClickListener's kind 1; the lab's daily output
 * reaches the pockets at each new day.
 */
public final class DrugLabBuyDialog extends DialogFragment {
    public DialogDruglabbuyBinding binding;
    /**
     * Created in onCreateView from requireContext, so it is null until the view has been built.
     */
    public SecurePreferences securePreferences;
    /**
     * This is null only when the dialog came from the no-argument constructor.
     */
    public final DruglabEntity drugLab;
    public final DruglabViewModel viewModel;
    public final DruglabAdapter adapter;

    public DrugLabBuyDialog(DruglabEntity drugLab, DruglabViewModel viewModel, DruglabAdapter adapter) {
        this.drugLab = drugLab;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public DrugLabBuyDialog() {
        this(null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // drugLab stands in for all three fields, since the no-argument constructor leaves them
        // null together.
        if (drugLab == null) {
            // dismissAllowingStateLoss does not throw if the state has already been saved, which a
            // plain dismiss would.
            dismissAllowingStateLoss();
            // Returning null gives the fragment no view, so nothing is shown before it closes.
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_druglabbuy, container, false);
        // missingId follows the view being looked up, so the exception at the end names the first
        // absent view.
        int missingId = R.id.btnDialogDruglabBuy;
        ImageView btnBuy = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDialogDruglabBuy);
        if (btnBuy != null) {
            missingId = R.id.btnDialogDruglabBuyCancel;
            ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDialogDruglabBuyCancel);
            if (btnCancel != null) {
                missingId = R.id.tvDialogDruglabBuy;
                TextView tvText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogDruglabBuy);
                if (tvText != null) {
                    binding = new DialogDruglabbuyBinding((ConstraintLayout) view, btnBuy, btnCancel, tvText);
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // This runs whenever a dialog exists, even if it has no window, so outside
                        // taps do not close it.
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    securePreferences = new SecurePreferences(requireContext());
                    // dialog_druglab_buy_text receives the lab's name as its first format argument
                    // and its price as its second.
                    tvText.setText(getString(R.string.dialog_druglab_buy_text, drugLab.druglabName, drugLab.druglabPrice));
                    btnBuy.setOnClickListener(new NavigationClickListener(1, this));
                    // Cancel only closes the dialog, and nothing is bought or changed.
                    btnCancel.setOnClickListener(v -> dismiss());
                    // rootView is the inflated layout, the same view that was passed into the
                    // binding.
                    return binding.rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
