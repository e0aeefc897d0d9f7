/*
 * Confirms a business upgrade in a dialog whose text shows the business name and its upgrade
 * price, and whose two buttons hand this dialog to click listeners chosen by type code.
 * onCreateView inflates the layout, checks each required child view, builds the binding, styles
 * the window and creates the preferences object before attaching listeners, so those fields are
 * set by the time any click arrives. A dialog re-created without its business closes itself
 * instead of drawing.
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

import com.valvirex.druglordmafiaempire.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.game.entity.BusinessEntity;
import app.gamedata.SecurePreferences;
import app.listeners.DialogClickListener;
import app.viewmodel.BusinessViewModel;
import com.valvirex.druglordmafiaempire.databinding.DialogBusinessupgradeBinding;
import ui.adapters.BusinessAdapter;
import androidx.viewbinding.ViewBindings;

public final class BusinessUpgradeDialog extends DialogFragment {

    /**
     * Set only through the constructor; null means the system re-created the dialog and it must
     * close.
     */
    public final BusinessEntity business;
    public final BusinessAdapter adapter;
    /**
     * Public and final, and each listener is handed this dialog, so the view model, adapter and
     * business can be reached through it.
     */
    public final BusinessViewModel viewModel;
    public SecurePreferences securePreferences;
    public DialogBusinessupgradeBinding binding;

    public BusinessUpgradeDialog(BusinessEntity business, BusinessViewModel viewModel, BusinessAdapter adapter) {
        super();
        this.business = business;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public BusinessUpgradeDialog() {
        this(null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Checked before inflating so a restored dialog with no arguments never reaches getString
        // with a null business; dismissAllowingStateLoss avoids the exception plain dismiss can
        // raise once state is saved.
        if (business == null) {
            dismissAllowingStateLoss();
            return null;
        }

        View view = inflater.inflate(R.layout.dialog_businessupgrade, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btnDialogBusinessUpgrade;
        ImageView btnUpgrade = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDialogBusinessUpgrade);
        if (btnUpgrade != null) {
            missingId = R.id.btnDialogBusinessUpgradeCancel;
            ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDialogBusinessUpgradeCancel);
            if (btnCancel != null) {
                missingId = R.id.imageBusinessUpgradeDialog;
                // This image must exist, but the binding keeps no reference to it.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageBusinessUpgradeDialog) != null) {
                    missingId = R.id.tvDialogBusinessUpgrade;
                    TextView tvText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogBusinessUpgrade);
                    if (tvText != null) {
                        binding = new DialogBusinessupgradeBinding((ConstraintLayout) view, btnUpgrade, btnCancel, tvText);

                        // getDialog() is null when the fragment is not shown as a dialog, which is
                        // why each use is checked.
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A transparent window background lets the layout's own artwork
                                // show instead of the default dialog frame.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        }
                        if (getDialog() != null) {
                            getDialog().setCanceledOnTouchOutside(false);
                        }

                        // Created here because requireContext() needs the fragment attached, which
                        // holds during onCreateView.
                        securePreferences = new SecurePreferences(requireContext());

                        binding.tvDialogBusinessUpgrade.setText(getString(R.string.dialog_business_upgrade_text, business.businessName, business.businessUpgradePrice));

                        binding.btnDialogBusinessUpgrade.setOnClickListener(new ActionButtonClickListener(0, this));
                        binding.btnDialogBusinessUpgradeCancel.setOnClickListener(new DialogClickListener(1, this));

                        return binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    public static final int REQUEST_ID = 0;
}
