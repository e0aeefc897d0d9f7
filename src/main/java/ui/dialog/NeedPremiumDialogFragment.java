/*
 * Shows a notice dialog with one OK button. It is built with no arguments, so re-creation by the
 * system needs no special case. onCreateView finds the button, image and text in the inflated
 * layout, builds the binding, makes the window transparent, blocks cancelling by outside taps and
 * hands OK presses to a DialogClickListener that holds this fragment. If any child is absent it
 * throws and names that view.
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

import com.valvirex.druglordmafiaempire.databinding.DialogWeaponneedpremiumBinding;
import app.ui.clicks.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class NeedPremiumDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreateView. The rereads below throw UninitializedPropertyAccessException
     * naming "binding" if it is null.
     */
    public DialogWeaponneedpremiumBinding binding;

    public final static int DEFAULT_VALUE = 0;

    public NeedPremiumDialogFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.dialog_weaponneedpremium, container, false);

        // viewId always holds the id being looked up, so a null result falls through to the
        // exception with that id; e.g. an absent tvDialogNeedPremium names it in the message.
        int viewId = R.id.btnDialogNeedPremiumOK;
        final ImageView btnOkView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDialogNeedPremiumOK);
        if (btnOkView != null) {
            viewId = R.id.imageNeedPremium;
            final ImageView imageBribeView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageNeedPremium);
            if (imageBribeView != null) {
                viewId = R.id.tvDialogNeedPremium;
                final TextView dialogTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogNeedPremium);
                if (dialogTextView != null) {

                    // The binding keeps the root, the OK button, the image and the text view, in
                    // the order its constructor takes them.
                    this.binding = new DialogWeaponneedpremiumBinding((ConstraintLayout) view, btnOkView, imageBribeView, dialogTextView);

                    // getDialog() is null when the fragment is not shown as a dialog, and then the
                    // window change is skipped.
                    final Dialog dialog = this.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();

                        if (window != null) {
                            // A transparent background lets the layout's own shape show instead of
                            // the default frame. This is skipped when getDialog() or its window is null.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }

                    final Dialog dialog2 = this.getDialog();
                    if (dialog2 != null) {
                        // Only outside taps are blocked, so the dialog stays up until something
                        // else closes it.
                        dialog2.setCanceledOnTouchOutside(false);
                    }

                    final DialogWeaponneedpremiumBinding b2 = this.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The listener gets this fragment, so what OK does is decided there. The text
                    // view's content comes from the layout, since nothing is set here.
                    final DialogClickListener onWeaponAction = new DialogClickListener(3, this);
                    b2.btnDialogNeedPremiumOK.setOnClickListener(onWeaponAction);

                    final DialogWeaponneedpremiumBinding b3 = this.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final ConstraintLayout root = b3.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }

        // The message ends with the package-qualified resource name of the absent child view.
        final String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
