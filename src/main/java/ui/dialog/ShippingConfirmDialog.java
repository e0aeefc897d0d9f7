/*
 * Builds a confirmation dialog with ok and cancel buttons. onCreateView binds four child views,
 * throwing with the name of the first one missing, clears the window background, blocks
 * outside-tap cancelling, takes the SoundPlayer from the MainActivity host and attaches a click
 * listener to each button, both holding this dialog. There is no early-return guard, so an
 * instance re-created by the system builds its view like any other.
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

import app.gamedata.ShipperChoiceListener;
import app.gamedata.SoundPlayer;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.databinding.DialogShippingconfirmBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingConfirmDialog extends DialogFragment {
    public static final int DEFAULT_INT = 0;
    /**
     * Set once all four lookups succeed; later reads recheck it and throw via the Kotlin intrinsic
     * while it is null.
     */
    public DialogShippingconfirmBinding binding;
    public ShipperChoiceListener listener;
    /**
     * Null until onCreateView runs, then replaced from the host activity on each view creation.
     */
    public SoundPlayer soundPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false; the fragment attaches the returned root itself.
        View view = inflater.inflate(R.layout.dialog_shippingconfirm, container, false);
        // id tracks the view being looked up, so a failed lookup is reported by that view's
        // resource name.
        int id = R.id.btnShipCancel;
        ImageView button = (ImageView) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnShipOk;
            ImageView button2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.imageShippingAdd;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tvDialogShippingAddText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // The image view must exist but is not stored in the binding.
                        this.binding = new DialogShippingconfirmBinding(constraintLayout, button, button2, textView, 2);
                        Dialog dialog = this.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                int bg = android.R.color.transparent;
                                window.setBackgroundDrawableResource(bg);
                            }
                        }
                        Dialog dialog2 = this.getDialog();
                        if (dialog2 != null) {
                            // setCancelable is not called, so the back key can still cancel this
                            // dialog.
                            dialog2.setCanceledOnTouchOutside(false);
                        }
                        // The host returned by requireActivity() must be a MainActivity, or this cast throws
                        // ClassCastException.
                        this.soundPlayer = ((MainActivity) this.requireActivity()).getSoundManager();
                        DialogShippingconfirmBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView secondButton = (ImageView) binding.btnShipOk;
                        // The ok button's listener is the fully qualified app.listeners class, a
                        // different type from the unqualified ButtonClickListener given to the
                        // cancel button, which resolves within ui.dialog.
                        app.listeners.ButtonClickListener buttonClickListener = new app.listeners.ButtonClickListener(5, this);
                        secondButton.setOnClickListener(buttonClickListener);
                        DialogShippingconfirmBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ButtonClickListener dialogButtonListener = new ButtonClickListener(2, this);
                        binding2.btnShipCancel.setOnClickListener(dialogButtonListener);
                        DialogShippingconfirmBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout root = binding3.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        // The bound root becomes the dialog's content.
                        return root;
                    }
                }
            }
        }
        // Reached only after a failed lookup; the saved id becomes the readable name in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
