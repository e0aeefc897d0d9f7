/*
 * Shows a one-button message reporting a rumor a spy heard. onCreateView inflates the layout,
 * checks the required children, builds the binding, sets up the window and formats the message
 * from spyName, rumorSubject and rumorTarget. The three strings are public fields that start empty
 * and must be set before the view is created to appear in the text. The OK button gets a
 * DialogClickListener built with code 5 and this dialog.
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

import com.valvirex.druglordmafiaempire.databinding.DialogRumorBinding;
import com.valvirex.druglordmafiaempire.R;
import app.listeners.DialogClickListener;

import java.util.Locale;

public final class RumorDialog extends DialogFragment {
    public static final int defaultId = 0;

    public DialogRumorBinding binding;

    /**
     * Starts as an empty string rather than null, so formatting never sees a null name.
     */
    public String spyName = "";

    public String rumorTarget = "";

    /**
     * Starts empty; lowercased before use, so a null here would throw NullPointerException.
     */
    public String rumorSubject = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rumor, container, false);
        // viewId tracks the lookup in progress so the error at the end can name the missing view.
        int viewId = R.id.btnRumorOk;

        ImageView btnRumorOk = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (btnRumorOk != null) {
            viewId = R.id.imageRumor;

            // The image has to exist but is not stored in the binding; without it creation fails
            // like any other missing view.
            if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                viewId = R.id.tvRumor;

                TextView tvRumor = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (tvRumor != null) {
                    ConstraintLayout root = (ConstraintLayout) view;

                    DialogRumorBinding binding = new DialogRumorBinding(root, btnRumorOk, tvRumor);

                    this.binding = binding;

                    // getDialog may be null when not shown as a dialog; the transparent background
                    // leaves only the layout visible.
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }

                    Dialog dialog2 = getDialog();
                    if (dialog2 != null) {
                        dialog2.setCanceledOnTouchOutside(false);
                    }

                    this.binding.btnRumorOk
                            .setOnClickListener(new DialogClickListener(5, this));

                    String domainTextSubject = rumorSubject;

                    // Argument order for the format string: spy name first, subject second, target
                    // third.
                    Object[] args = new Object[3];
                    String subject = spyName;

                    args[0] = subject;
                    domainTextSubject = domainTextSubject.toLowerCase(Locale.ROOT);

                    args[1] = domainTextSubject;
                    args[2] = rumorTarget;
                    String infoText = getString(
                            R.string.spy_heard_a_rumor_is_in, args
                    );
                    this.binding.tvRumor.setText(infoText);

                    root = this.binding.root;
                    return root;
                }
            }
        }

        // Reached only after a failed lookup; the message names the resource held in viewId at
        // that moment.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString());
    }
}
