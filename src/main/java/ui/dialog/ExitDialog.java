/*
 * Confirmation dialog with a yes button and a no button. onCreateView inflates the layout and
 * checks that all four required child views exist. It builds a binding from the root and the two
 * buttons, makes the window background transparent and disables closing on outside touches. Each
 * button gets a click listener constructed with a fixed code and this dialog, so what the buttons
 * do lies in those listener classes. A missing view ends in a NullPointerException naming it.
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

import com.valvirex.druglordmafiaempire.R;

import app.listeners.ButtonClickListener;
import app.ui.clicks.ActionClickListener;
import com.valvirex.druglordmafiaempire.databinding.DialogExitBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialog extends DialogFragment {
    /**
     * Null until every required view has been found in onCreateView.
     */
    public DialogExitBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // id tracks the view currently being looked up, so the error at the end of the method
        // names the first one missing.
        int id = R.id.btnNo;
        ImageView btnNo = (ImageView)ViewBindings.findChildViewById(view, id);
        if (btnNo != null) {
            id = R.id.btnYes;
            ImageView btnYes = (ImageView)ViewBindings.findChildViewById(view, id);
            if (btnYes != null) {
                id = R.id.imageConfirm;
                ImageView imageConfirm = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageConfirm != null) {
                    id = R.id.tvConfirm;
                    TextView tvConfirm = (TextView)ViewBindings.findChildViewById(view, id);
                    if (tvConfirm != null) {
                        // imageConfirm and tvConfirm must exist for the view to build, but the
                        // binding receives only the root and the two buttons.
                        this.binding = new DialogExitBinding((ConstraintLayout)view, btnNo, btnYes);
                        // Skipped when getDialog() is null. Otherwise a transparent window background
                        // leaves only the layout visible.
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                int transparentColor = android.R.color.transparent;
                                window.setBackgroundDrawableResource(transparentColor);
                            }
                        }

                        dialog = getDialog();
                        if (dialog != null) {
                            // Only outside touches are affected; the back button can still cancel
                            // the dialog.
                            dialog.setCanceledOnTouchOutside(false);
                        }

                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ActionClickListener noListener = new ActionClickListener(
                                    2, this);
                            this.binding.btnNo.setOnClickListener(noListener);
                            if (this.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                // The yes button uses a different listener class from the no
                                // button, with the same code 2 and this dialog.
                                ButtonClickListener yesListener = new ButtonClickListener(
                                        2, this);
                                this.binding.btnYes.setOnClickListener(yesListener);
                                if (this.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    ConstraintLayout root = this.binding.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return (View)root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id then holds the first missing view's id,
        // which is turned into its full resource name.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String message = prefix + resourceName;
        throw new NullPointerException(message);
    }

}
