/*
 * Confirmation dialog for upgrading one drug lab. onCreateView inflates the layout, checks each
 * required child view, builds the binding and fills the message with the lab's name and upgrade
 * price. The upgrade and cancel buttons get click listeners that receive this dialog, which holds
 * the lab, view model and adapter it was given plus the SecurePreferences it creates. Touching
 * outside does not close it.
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

import ui.adapters.DruglabAdapter;
import com.valvirex.druglordmafiaempire.databinding.DialogDruglabupgradeBinding;
import app.gamedata.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;
import app.game.entity.DruglabEntity;
import app.viewmodel.DruglabViewModel;

public final class DrugLabUpgradeDialog extends DialogFragment {
    public static final int stateFlag;
    public SecurePreferences securePreferences;
    public DialogDruglabupgradeBinding binding;
    public final DruglabAdapter adapter;
    public final DruglabEntity drugLab;
    public final DruglabViewModel viewModel;

    static {
        stateFlag = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Dismissing with state loss allowed avoids an exception if the fragment state was already
        // saved; returning null means no view is shown.
        if (drugLab == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(com.valvirex.druglordmafiaempire.R.layout.dialog_druglabupgrade, container, false);
        // missingId follows the view being looked up, so the exception at the end names the first
        // one not found; if only the cancel button is missing, it holds the cancel button's ID.
        int missingId = com.valvirex.druglordmafiaempire.R.id.btnDialogDruglabUpgrade;
        ImageView btnDruglabUpgrade = (ImageView) ViewBindings.findChildViewById(view, com.valvirex.druglordmafiaempire.R.id.btnDialogDruglabUpgrade);
        if (btnDruglabUpgrade != null) {
            missingId = com.valvirex.druglordmafiaempire.R.id.btnDialogDruglabUpgradeCancel;
            ImageView btnDruglabUpgradeCancel = (ImageView) ViewBindings.findChildViewById(view, com.valvirex.druglordmafiaempire.R.id.btnDialogDruglabUpgradeCancel);
            if (btnDruglabUpgradeCancel != null) {
                missingId = com.valvirex.druglordmafiaempire.R.id.imageDruglabUpgradeDialog;
                // The image is only checked for presence; the binding does not keep it.
                if (((ImageView) ViewBindings.findChildViewById(view, com.valvirex.druglordmafiaempire.R.id.imageDruglabUpgradeDialog)) != null) {
                    missingId = com.valvirex.druglordmafiaempire.R.id.tvDialogDruglabUpgrade;
                    TextView tvDruglabUpgradeDialog = (TextView) ViewBindings.findChildViewById(view, com.valvirex.druglordmafiaempire.R.id.tvDialogDruglabUpgrade);
                    if (tvDruglabUpgradeDialog != null) {
                        this.binding = new DialogDruglabupgradeBinding((ConstraintLayout) view, btnDruglabUpgrade, btnDruglabUpgradeCancel, tvDruglabUpgradeDialog);
                        // Both window changes are skipped when there is no dialog or window, as
                        // when the fragment is not shown as a dialog.
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        }
                        Dialog dialog2 = getDialog();
                        if (dialog2 != null) {
                            dialog2.setCanceledOnTouchOutside(false);
                        }
                        // Created anew each time the view is created; requireContext throws if the
                        // fragment is not attached.
                        this.securePreferences = new SecurePreferences(requireContext());
                        // The format string takes the lab name as its first argument and the
                        // upgrade price as its second.
                        tvDruglabUpgradeDialog.setText(getString(com.valvirex.druglordmafiaempire.R.string.dialog_druglab_upgrade_text, this.drugLab.druglabName, this.drugLab.druglabUpgradePrice));
                        btnDruglabUpgrade.setOnClickListener(new FormClickListener(this, 1));
                        btnDruglabUpgradeCancel.setOnClickListener(new DialogClickListener(this, 1));
                        ConstraintLayout constraintLayout = this.binding.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public DrugLabUpgradeDialog(DruglabEntity drugLab, DruglabViewModel viewModel, DruglabAdapter adapter) {
        this.drugLab = drugLab;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public DrugLabUpgradeDialog() {
        this(null, null, null);
    }
}
