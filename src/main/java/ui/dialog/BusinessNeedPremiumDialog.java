/*
 * Builds a small notice dialog by inflating its layout and binding three required child views by
 * hand. If any of them is absent, onCreateView throws, naming that view, instead of returning.
 * Once the views are bound, the dialog window is given a transparent background and the OK image
 * gets MenuClickListener kind 0.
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

import com.valvirex.druglordmafiaempire.databinding.DialogBusinessneedpremiumBinding;

/**
 * Dialog with an image, a text and an OK button. A tap outside it does not dismiss it.
 */
public final class BusinessNeedPremiumDialog extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * This is set only after all three views are found, so it stays null if onCreateView throws.
     */
    public DialogBusinessneedpremiumBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its own
        // window.
        View view = inflater.inflate(R.layout.dialog_businessneedpremium, container, false);
        // id is moved forward before each lookup, so the exception below names the first view not
        // found.
        int id = R.id.btnDialogNeedPremiumOK;
        ImageView okButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDialogNeedPremiumOK);
        if (okButton != null) {
            id = R.id.imageNeedPremium;
            ImageView premiumImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageNeedPremium);
            if (premiumImage != null) {
                id = R.id.tvDialogNeedPremium;
                TextView premiumText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogNeedPremium);
                if (premiumText != null) {
                    // The root is cast to ConstraintLayout, so the layout's top-level element must
                    // be one, or the cast throws.
                    this.binding = (new DialogBusinessneedpremiumBinding((ConstraintLayout) view, okButton, premiumImage, premiumText, 0));
                    // getDialog returns null when the fragment is shown embedded rather than as a
                    // dialog, and the window steps are then skipped.
                    Dialog dialog = this.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // With a transparent window background, the layout's own background is
                            // the only one drawn.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }

                    // Tapping outside does not close it, so the click listener below is how it is
                    // left.
                    dialog = this.getDialog();
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                    }

                    // Only binding.btnDialogNeedPremiumOK gets a click handler. The image and text stay
                    // passive.
                    MenuClickListener clickListener = new MenuClickListener(0, this);
                    this.binding.btnDialogNeedPremiumOK.setOnClickListener(clickListener);

                    ConstraintLayout root = this.binding.getRoot();
                    return root;
                }
            }
        }

        // getResourceName turns the last id tried into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
