/*
 * Shows a dialog with one OK button. onCreateView inflates the layout, checks that the OK button,
 * image and text views exist, builds a binding from the root and the OK button, and wires the
 * button to a DialogClickListener. The background is made transparent, and touching outside does
 * not cancel the dialog. It takes no constructor arguments, so when the system re-creates it
 * nothing is lost.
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

import com.valvirex.druglordmafiaempire.databinding.DialogDruglabneedpremiumBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.clicks.DialogClickListener;

public final class NeedPremiumDialog extends DialogFragment {
    public static final int stateFlag;
    public DialogDruglabneedpremiumBinding binding;

    static {
        stateFlag = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(com.valvirex.druglordmafiaempire.R.layout.dialog_druglabneedpremium, viewGroup, false);
        // Views are checked in the order OK button, image, text; the first one missing raises
        // NullPointerException naming its resource.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.valvirex.druglordmafiaempire.R.id.btnDialogNeedPremiumOK);
        if (imageView != null) {
            // The image and text are only checked for presence; the binding keeps neither.
            if (((ImageView) ViewBindings.findChildViewById(view, com.valvirex.druglordmafiaempire.R.id.imageNeedPremium)) != null) {
                if (((TextView) ViewBindings.findChildViewById(view, com.valvirex.druglordmafiaempire.R.id.tvDialogNeedPremium)) != null) {
                    this.binding = new DialogDruglabneedpremiumBinding((ConstraintLayout) view, imageView);
                    // The window and cancel settings are skipped when getDialog returns null, as
                    // when the fragment is not shown as a dialog.
                    Dialog dialog = this.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }
                    Dialog dialog2 = this.getDialog();
                    if (dialog2 != null) {
                        dialog2.setCanceledOnTouchOutside(false);
                    }
                    DialogDruglabneedpremiumBinding currentBinding = this.binding;
                    // binding was just assigned, so this branch is not taken;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    currentBinding.btnDialogNeedPremiumOK.setOnClickListener(new DialogClickListener(2, this));
                    DialogDruglabneedpremiumBinding rootBinding = this.binding;
                    if (rootBinding != null) {
                        ConstraintLayout constraintLayout = rootBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        // The root ConstraintLayout becomes the fragment's view.
                        return constraintLayout;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valvirex.druglordmafiaempire.R.id.tvDialogNeedPremium)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valvirex.druglordmafiaempire.R.id.imageNeedPremium)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valvirex.druglordmafiaempire.R.id.btnDialogNeedPremiumOK)));
    }
}
