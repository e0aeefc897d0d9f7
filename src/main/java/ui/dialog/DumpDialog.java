/*
 * Dialog fragment that asks how much of one pocket entry to dump. onCreateView looks up each
 * required child view, wraps them in a binding, makes the window background transparent and stops
 * outside touches from closing it. It then prefills the amount field with the pocket's quantity,
 * attaches a MinimumAmountWatcher built from helper objects that hold this dialog, and sets the
 * prompt text. The dump and cancel buttons get click listeners that are also given this dialog, so
 * its public fields such as pocket, listener and hasValidAmount are reachable from them. A dialog
 * re-created without its arguments closes before building any view.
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

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;

import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.viewmodel.PocketViewModel;
import app.ui.clicks.ActionClickListener;
import com.valvirex.druglordmafiaempire.databinding.DialogProductdumpBinding;
import app.game.entity.PocketEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DumpDialog extends DialogFragment {

    /**
     * Null until onCreateView gets past all view lookups. It is replaced whenever the view is
     * built again.
     */
    public SecurePreferences securePreferences;
    /**
     * Public, and onCreateView never writes it, so its value carries over when the view is rebuilt
     * within one instance. The no-argument constructor leaves it at Java's default of false.
     */
    public boolean hasValidAmount;
    /**
     * Read only in onCreateView, for its quantity and its name. Both the no-argument constructor
     * and an explicit null argument leave it null.
     */
    public final PocketEntity pocket;
    public final PocketViewModel pocketViewModel;
    /**
     * Never null after the three-argument constructor because of the check there; null after
     * system re-creation.
     */
    public final DumpListener listener;
    /**
     * Stays null if onCreateView dismisses early or throws on a missing view.
     */
    public DialogProductdumpBinding binding;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Only the listener is null-checked. With a null pocket the view is not built and the dialog
     * closes.
     */
    public DumpDialog(PocketEntity pocket, PocketViewModel pocketViewModel,
                      DumpListener listenerDumpDialog) {
        // Throws, naming listenerDumpDialog, before any field is assigned.
        Intrinsics.checkNotNullParameter(listenerDumpDialog, "listenerDumpDialog");
        this.pocket = pocket;
        this.pocketViewModel = pocketViewModel;
        listener = listenerDumpDialog;
        // hasValidAmount starts true for every new instance.
        this.hasValidAmount = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public DumpDialog() {
        this.pocket = null;
        this.pocketViewModel = null;
        this.listener = null;
    }

    public interface DumpListener {
        void onDumpRequested(PocketEntity dumpid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // dismissAllowingStateLoss is used so that closing does not fail if the fragment state was
        // already saved.
        if (pocket == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_productdump, container, false);
        // id always holds the resource id of the view being looked up. The lookup chain stops at
        // the first missing view, and the error at the end of the method then names exactly that
        // view.
        int id = R.id.btnCancel;
        ImageView btnCancel = (ImageView)ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnDumpItem;
            ImageView btnDumpItem = (ImageView)ViewBindings.findChildViewById(view, id);
            if (btnDumpItem != null) {
                id = R.id.dumpDialogAmountText;
                TextInputEditText amountField = (TextInputEditText)ViewBindings.findChildViewById(view, id);
                if (amountField != null) {
                    id = R.id.dumpDialogAmountTextContainer;
                    TextInputLayout amountContainer = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                    if (amountContainer != null) {
                        id = R.id.imageDump;
                        ImageView imageDump = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (imageDump != null) {
                            id = R.id.tvHowManyDump;
                            TextView tvHowManyDump = (TextView)ViewBindings.findChildViewById(view, id);
                            if (tvHowManyDump != null) {
                                // The inflated root must itself be a ConstraintLayout; any other
                                // root type fails here with ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout)view;
                                this.binding = new DialogProductdumpBinding(rootLayout, btnCancel, btnDumpItem,
                                                                        amountField, amountContainer, tvHowManyDump);
                                // Skipped when getDialog() is null. Otherwise a transparent window
                                // background leaves only the layout visible.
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
                                    // Only outside touches are affected; the back button can still
                                    // cancel the dialog.
                                    dialog.setCanceledOnTouchOutside(false);
                                }

                                // A new SecurePreferences is built from requireContext()'s result each time
                                // the view is created, and kept in securePreferences.
                                Context context = requireContext();
                                this.securePreferences = new SecurePreferences(context);
                                // binding was assigned above. Each re-check throws through Intrinsics
                                // with the name "binding" only if that assignment is moved or
                                // removed.
                                if (this.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    TextInputEditText quantityField =
                                            (TextInputEditText)this.binding.dumpDialogAmountText;
                                    // The field starts at the full pocket quantity, e.g. a
                                    // quantity of 25 shows as "25".
                                    CharSequence quantityText = (CharSequence)String.valueOf(
                                            this.pocket.quantity);
                                    // The text is set before the watcher is attached below, so the
                                    // watcher is not notified of this initial value.
                                    quantityField.setText(quantityText);
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        TextInputEditText amountText =
                                                (TextInputEditText)this.binding.dumpDialogAmountText;
                                        Intrinsics.checkNotNullExpressionValue(amountText, "binding.dumpDialogAmountText");
                                        // Each onCreateView builds a fresh watcher and helpers and
                                        // attaches them only to the newly inflated field.
                                        PocketQuantitySupplier maxSupplier = new PocketQuantitySupplier(this);
                                        SetVisibleFlagAction validityCallback = new SetVisibleFlagAction(this);
                                        MinimumAmountWatcher minimumAmountWatcher = new MinimumAmountWatcher(
                                                amountText, maxSupplier, validityCallback);
                                        if (this.binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            ((TextInputEditText)this.binding
                                                    .dumpDialogAmountText)
                                                    .addTextChangedListener(minimumAmountWatcher);
                                            if (this.binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else {
                                                // The pocket name is passed as the format argument
                                                // of the string resource and is read once. A later
                                                // rename does not change the shown prompt.
                                                String howMuchDumpTitle = getString(R.string.how_many_do_you_want_to_dump,
                                                                        this.pocket.name);
                                                this.binding.tvHowManyDump.setText(howMuchDumpTitle);
                                                if (this.binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    ((ImageView)this.binding
                                                        .btnDumpItem)
                                                        .setOnClickListener(new DialogClickListener(
                                                            this, 2));
                                                    if (this.binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else {
                                                        // The cancel button uses a different listener class
                                                        // from the dump button, with the code first and the
                                                        // dialog second.
                                                        ActionClickListener cancelListener = new ActionClickListener(4, this);
                                                        this.binding.btnCancel.setOnClickListener(cancelListener);
                                                        if (this.binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        } else {
                                                            // Reached only when every required view was found.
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
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, a layout that has btnCancel but
        // lacks btnDumpItem fails here with btnDumpItem's full resource name.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String message = prefix + resourceName;
        throw new NullPointerException(message);
    }

}
