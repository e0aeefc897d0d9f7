/*
 * Message dialog with a single OK button. onCreateView requires three child views and builds a
 * binding from them. It then makes the window background transparent, blocks closing on outside
 * touches, and fills the message from a string resource formatted with the capacity in
 * AppFlags.defaults. The OK button gets a FormClickListener constructed with this dialog. The
 * class has no constructor state, so after system re-creation it builds its view the same way as
 * the first time.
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

import app.data.AppFlags;
import com.valvirex.druglordmafiaempire.databinding.DialogOopsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OopsDialog extends DialogFragment {

    /**
     * Null until all three required views have been found in onCreateView.
     */
    public DialogOopsBinding binding;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_oops, container, false);
        // id tracks the view currently being looked up, so a failed lookup is reported with that
        // view's name at the end.
        int id = R.id.btnOopsOk;
        ImageView btnOopsOk = (ImageView)ViewBindings.findChildViewById(view, id);
        if (btnOopsOk != null) {
            id = R.id.imageOops;
            ImageView imageOops = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageOops != null) {
                id = R.id.tvDialogOops;
                TextView tvDialogOops = (TextView)ViewBindings.findChildViewById(view, id);
                if (tvDialogOops != null) {
                    this.binding = new DialogOopsBinding(
                            (ConstraintLayout)view, btnOopsOk, imageOops, tvDialogOops, 1);
                    // Skipped when getDialog() returns null. Otherwise a transparent window background
                    // leaves only the layout visible.
                    Dialog dialog = this.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            int transparentColor = android.R.color.transparent;
                            window.setBackgroundDrawableResource(transparentColor);
                        }
                    }

                    dialog = this.getDialog();
                    if (dialog != null) {
                        // Only outside touches are affected; the back button can still cancel the
                        // dialog.
                        dialog.setCanceledOnTouchOutside(false);
                    }

                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // The capacity is read when the view is created. A later change to
                        // it appears only if the view is built again.
                        String oopsText = getString(R.string.oops_text,
                                             new Object[]{AppFlags.defaults.capacity});
                        this.binding.tvDialogOops.setText(oopsText);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            // The listener holds this dialog, so whatever it does on OK acts on
                            // this instance.
                            FormClickListener okListener = new FormClickListener(this, 3);
                            this.binding.btnOopsOk.setOnClickListener(okListener);
                            if (this.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                // Reached only when every lookup succeeded.
                                ConstraintLayout root = this.binding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return (View)root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id names the first view that was missing.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String message = prefix + resourceName;
        throw new NullPointerException(message);
    }

}
