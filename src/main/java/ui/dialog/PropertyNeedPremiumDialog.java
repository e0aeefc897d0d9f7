/*
 * Tells the player that a property needs premium. onCreateView checks that the OK button, image
 * and text exist, makes the window background transparent and keeps the dialog open on outside
 * touches. It then gives the OK button a MenuClickListener built with this dialog. A missing view
 * raises a NullPointerException naming that view's resource.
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

import com.valvirex.druglordmafiaempire.databinding.DialogPropertyneedpremiumBinding;
import app.ui.clicks.MenuClickListener;
import com.valvirex.druglordmafiaempire.R;

public final class PropertyNeedPremiumDialog extends DialogFragment {
    public DialogPropertyneedpremiumBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_propertyneedpremium, container, false);
        int id = R.id.btnDialogNeedPremiumOK;
        // Lookups are nested, so each runs only after the previous view was found; id is updated
        // before each one, so the final exception names the absent view.
        ImageView btnDialogNeedPremiumOK = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnDialogNeedPremiumOK != null) {
            id = R.id.imageNeedPremium;
            ImageView imageNeedPremium = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageNeedPremium != null) {
                id = R.id.tvDialogNeedPremium;
                TextView tvDialogNeedPremium = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvDialogNeedPremium != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    binding = new DialogPropertyneedpremiumBinding((ConstraintLayout) view, btnDialogNeedPremiumOK, imageNeedPremium, tvDialogNeedPremium, 0);
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window dialogWindow = dialog.getWindow();
                        if (dialogWindow != null) {
                            // A transparent window background shows the layout's own background
                            // instead of the dialog frame. getDialog() can return null, so each use is
                            // guarded.
                            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }
                    dialog = getDialog();
                    if (dialog != null) {
                        // The back button is not disabled here, so it can still close the dialog.
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    binding.btnDialogNeedPremiumOK.setOnClickListener(new MenuClickListener(3, this));
                    ConstraintLayout root = binding.root;
                    return root;
                }
            }
        }

        // For example, if tvDialogNeedPremium is absent, id holds R.id.tvDialogNeedPremium and the
        // message ends with its full name in the form package:id/tvDialogNeedPremium.
        String missingId = "Missing required view with ID: ";

        missingId = missingId.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public PropertyNeedPremiumDialog() {
    }

    public static final int REQUEST_CODE_UNUSED = 0;
}
