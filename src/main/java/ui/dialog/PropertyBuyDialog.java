/*
 * Asks the player to confirm buying one property: the dialog shows the property's name and price
 * and wires a buy and a cancel button, each given this dialog. The property, PropertyViewModel and
 * PropertyAdapter come in through the constructor and stay in final fields for code holding the
 * dialog. When the dialog is built with the no-argument constructor all three are null, and
 * onCreateView closes it before inflating anything.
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

import ui.adapters.PropertyAdapter;
import com.valvirex.druglordmafiaempire.databinding.DialogPropertybuyBinding;
import app.game.entity.PropertyEntity;
import app.gamedata.SecurePreferences;
import app.viewmodel.PropertyViewModel;
import com.valvirex.druglordmafiaempire.R;

/*
 * Represents a dialog that awaits for the player input whether to actually buy the property listed
 * @param property The property to be bought.
 */
public final class PropertyBuyDialog extends DialogFragment {

    public DialogPropertybuyBinding binding;
    public final PropertyEntity property;
    public final PropertyViewModel viewModel;
    public final PropertyAdapter adapter;
    public SecurePreferences securePreferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only property is checked; viewModel and adapter can still be null when property is not.
        if (property == null) {
            // dismissAllowingStateLoss does not throw when the fragment's state is already saved,
            // and returning null leaves the dialog without a content view.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_propertybuy, container, false);
        int id = R.id.btnDialogPropertyBuy;
        ImageView btnDialogPropertyBuy = (ImageView) ViewBindings.findChildViewById(view, id);
        // Each lookup runs only if the previous view was found. id always names the last view
        // tried, so the exception message names the one that is missing.
        if (btnDialogPropertyBuy != null) {
            id = R.id.btnDialogPropertyBuyCancel;
            ImageView btnDialogPropertyBuyCancel = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnDialogPropertyBuyCancel != null) {
                id = R.id.imagePropertyBuyDialog;
                ImageView imagePropertyBuyDialog = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imagePropertyBuyDialog != null) {
                    id = R.id.tvDialogPropertyBuy;
                    TextView tvDialogPropertyBuy = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDialogPropertyBuy != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        binding = new DialogPropertybuyBinding((ConstraintLayout) view, btnDialogPropertyBuy, btnDialogPropertyBuyCancel, imagePropertyBuyDialog, tvDialogPropertyBuy);
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window dialogWindow = dialog.getWindow();
                            if (dialogWindow != null) {
                                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        }
                        // setCancelable is not called here, so the back button can still cancel
                        // the dialog.
                        dialog = getDialog();
                        if (dialog != null) {
                            dialog.setCanceledOnTouchOutside(false);
                        }
                        // requireContext() throws IllegalStateException if the fragment is not
                        // attached.
                        securePreferences = new SecurePreferences(this.requireContext());
                        // The name and price are the string resource's two format arguments, in
                        // that order, so its placeholders must match their types.
                        binding.tvDialogPropertyBuy.setText(this.getString(R.string.dialog_property_buy_text, property.propertyName, property.propertyPrice));
                        // The buy button uses ButtonClickListener from app.listeners, while the
                        // cancel button below uses the one in this package; they are different
                        // classes with the same simple name.
                        binding.btnDialogPropertyBuy.setOnClickListener(new app.listeners.ButtonClickListener(4, this));
                        binding.btnDialogPropertyBuyCancel.setOnClickListener(new ButtonClickListener(1, this));
                        ConstraintLayout root = binding.getRoot();
                        return root;
                    }
                }
            }
        }

        // The message ends with the full resource name of the view that was not found.
        String missingId = "Missing required view with ID: ";

        missingId = missingId.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public PropertyBuyDialog(PropertyEntity property, PropertyViewModel viewModel, PropertyAdapter adapter) {
        this.property = property;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public PropertyBuyDialog() {
        this(null, null, null);
    }

    public static final int REQUEST_CODE_UNUSED = 0;
}
