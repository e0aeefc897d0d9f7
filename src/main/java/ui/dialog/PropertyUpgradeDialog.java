/*
 * Shows a confirmation dialog for upgrading one property. onCreateView inflates the layout, checks
 * the required children, builds the binding, sets up the window and fills the message with the
 * property's name and upgrade price. The upgrade button gets a MenuClickListener and the cancel
 * button an ActionButtonClickListener, both built with code 3 and this dialog, which carries the
 * property, view model and adapter passed to its constructor. When it was created without a
 * property, as through the no-argument constructor, it dismisses itself and draws nothing.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import ui.adapters.PropertyAdapter;
import com.valvirex.druglordmafiaempire.databinding.DialogPropertyupgradeBinding;
import com.valvirex.druglordmafiaempire.R;
import app.game.entity.PropertyEntity;
import app.gamedata.SecurePreferences;
import app.viewmodel.PropertyViewModel;

public final class PropertyUpgradeDialog extends DialogFragment {
    /**
     * Declared here but not read by this file's code.
     */
    public static final int defaultId = 0;

    /**
     * Set partway through onCreateView; null before the view exists or when the dialog dismissed
     * itself.
     */
    public DialogPropertyupgradeBinding binding;
    public SecurePreferences securePreferences;
    /**
     * Null only when the no-argument constructor was used; onCreateView checks it before any field
     * of the property is read.
     */
    public final PropertyEntity propertyData;
    public final PropertyViewModel viewModel;
    public final PropertyAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The message needs the property's fields, so without them the dialog closes;
        // dismissAllowingStateLoss also works after state has been saved, where a plain dismiss
        // could throw.
        if (propertyData == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_propertyupgrade, container, false);
        // viewId follows the lookup in progress so the error at the end names the view that was
        // missing.
        int viewId = R.id.btnDialogPropertyUpgrade;

        ImageView btnDialogPropertyUpgrade = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (btnDialogPropertyUpgrade != null) {
            viewId = R.id.btnDialogPropertyUpgradeCancel;

            ImageView btnDialogPropertyUpgradeCancel = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (btnDialogPropertyUpgradeCancel != null) {
                viewId = R.id.imagePropertyUpgradeDialog;

                // The image must be present, though it is not passed to the binding; without it
                // creation fails like any other missing view.
                ImageView imagePropertyUpgradeDialog = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (imagePropertyUpgradeDialog != null) {
                    viewId = R.id.tvDialogPropertyUpgrade;

                    TextView tvDialogPropertyUpgrade = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (tvDialogPropertyUpgrade != null) {
                        // The layout root has to be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        ConstraintLayout propertyBuyRoot = (ConstraintLayout) view;

                        DialogPropertyupgradeBinding binding = new DialogPropertyupgradeBinding(
                                propertyBuyRoot, btnDialogPropertyUpgrade,
                                btnDialogPropertyUpgradeCancel, tvDialogPropertyUpgrade
                        );

                        this.binding = binding;

                        // getDialog may be null when not shown as a dialog; the transparent
                        // background leaves only the layout's own drawing visible.
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        }

                        dialog = getDialog();
                        if (dialog != null) {
                            // Outside touches no longer cancel the dialog, so it closes through
                            // its buttons.
                            dialog.setCanceledOnTouchOutside(false);
                        }

                        // requireContext throws if the fragment is detached; here it is attached
                        // because onCreateView is running.
                        Context context = requireContext();
                        securePreferences = new SecurePreferences(context);

                        TextView infoText = this.binding.tvDialogPropertyUpgrade;
                        // The order matches the string's format arguments: the first is filled by
                        // the property name, the second by the upgrade price.
                        Object[] args = new Object[2];
                        PropertyEntity property = this.propertyData;

                        args[0] = property.propertyName;

                        args[1] = property.propertyUpgradePrice;

                        String infoTextVal = getString(
                                R.string.dialog_property_upgrade_text, args
                        );

                        infoText.setText(infoTextVal);

                        // Both listeners get the same code 3 and this dialog, and the classes tell
                        // upgrade from cancel.
                        MenuClickListener upgradeClick = new MenuClickListener(3, this);

                        this.binding.btnDialogPropertyUpgrade
                                .setOnClickListener(upgradeClick);

                        ActionButtonClickListener cancelClick = new ActionButtonClickListener(3, this);

                        this.binding.btnDialogPropertyUpgradeCancel
                                .setOnClickListener(cancelClick);

                        propertyBuyRoot = this.binding.root;
                        return propertyBuyRoot;
                    }
                }
            }
        }

        // Only reached after a failed lookup; viewId still holds that view's ID, whose full
        // resource name goes into the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString());
    }

    /**
     * The three fields are final and set only here; the dialog keeps them for as long as it lives.
     */
    public PropertyUpgradeDialog(PropertyEntity propertyData,
                                 PropertyViewModel viewModel,
                                 PropertyAdapter adapter) {
        this.propertyData = propertyData;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public PropertyUpgradeDialog() {
        this(null, null, null);
    }
}
