/*
 * Builds the dialog that moves an amount of one pocket item into the shipping list; the argument
 * constructor stores the item, two view models and the adapter without checks. onCreateView binds
 * seven child views, throwing with the name of the first one missing, then prefills the amount
 * field with the item's full quantity. Only after that does it attach a MinimumAmountWatcher whose
 * supplier and callback both hold this dialog, so the prefill is not reported to the watcher. The
 * heading is formatted from the item's quantity and name, and the add and cancel buttons get
 * listeners that also hold this dialog.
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

import app.game.entity.PocketEntity;
import app.gamedata.MinimumAmountWatcher;
import app.viewmodel.PocketViewModel;
import app.viewmodel.ShippingItemsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.databinding.DialogShippingaddBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.adapters.ShippingPocketAdapter;

/**
 * Dialog for adding items to the shipping list.
 */
public final class ShippingAddDialog extends DialogFragment {
    public static final int DEFAULT_INT = 0;
    /**
     * pocketViewModel, shippingItemsViewModel and adapter are only stored here; the listeners and
     * helpers given this dialog can reach them through these public fields.
     */
    public final PocketViewModel pocketViewModel;
    public final ShippingItemsViewModel shippingItemsViewModel;
    public final ShippingPocketAdapter adapter;
    /**
     * The pocket row being shipped; a null value is the signal onCreateView uses to close instead
     * of building.
     */
    public final PocketEntity item;
    /**
     * Set once all seven lookups succeed; every later read rechecks it and throws via the Kotlin
     * intrinsic while it is null.
     */
    public DialogShippingaddBinding binding;
    /**
     * Java's default 0 in both constructors.
     */
    public int selectedAmount;
    /**
     * True in every instance, because the no-arg constructor delegates to the argument one, which
     * sets it.
     */
    public boolean hasInitialAmount;

    /**
     * Called when the dialog's view is created.
     *
     * @param inflater           LayoutInflater to inflate the view.
     * @param container          ViewGroup container for the fragment.
     * @param savedInstanceState Bundle containing the saved state of the dialog.
     * @return The root view of the dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning no view while dismissing with state loss allowed keeps a re-created instance,
        // or one built with a null item, from reaching item.quantity below.
        if (item == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root itself.
        View view = inflater.inflate(R.layout.dialog_shippingadd, container, false);
        // id always holds the view being looked up, so the exception at the end reports the first
        // missing one, e.g. a layout without tvHowManyAddToShipping fails with that view's name.
        int id = R.id.btnAddToShipping;
        ImageView button = (ImageView) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnCancel;
            ImageView button2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.imageShippingAdd;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.shippingDialogAddAmountText;
                    TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = R.id.shippingDialogAddAmountTextContainer;
                        TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (layout != null) {
                            id = R.id.tvDialogShippingAddText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tvHowManyAddToShipping;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    // Unlike the other dialogs, the text field container is also
                                    // handed to the binding.
                                    binding = new DialogShippingaddBinding(constraintLayout, button, button2, textView, textView2, editText, layout);
                                    // Both window settings are skipped while getDialog() returns null.
                                    // The transparent background leaves only the layout's own
                                    // drawing visible.
                                    Dialog dialog = this.getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            int bg = android.R.color.transparent;
                                            window.setBackgroundDrawableResource(bg);
                                        }
                                    }
                                    // Only outside taps are blocked; setCancelable is not called,
                                    // so the back key can still cancel this dialog, unlike
                                    // NoScentDialog.
                                    Dialog dialog3 = this.getDialog();
                                    if (dialog3 != null) {
                                        dialog3.setCanceledOnTouchOutside(false);
                                    }
                                    DialogShippingaddBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The field is read as a TextInputEditText and used as a
                                    // TextView, which is enough for setText.
                                    TextView amountInput = (TextInputEditText) binding.shippingDialogAddAmountText;
                                    // This local shadows the field with the same reference; the
                                    // later quantity and name reads go through it.
                                    PocketEntity item = this.item;
                                    // The field is prefilled with the full pocket quantity as the
                                    // starting amount.
                                    String quantity = String.valueOf(item.quantity);
                                    // The prefill happens before the watcher is attached, so a
                                    // watcher added later is not told about this text; with a
                                    // quantity of 12 the field simply shows 12.
                                    amountInput.setText(quantity);
                                    DialogShippingaddBinding binding2 = this.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextInputEditText amountText = (TextInputEditText) binding2.shippingDialogAddAmountText;
                                    Intrinsics.checkNotNullExpressionValue(amountText, "binding.shippingDialogAddAmountText");
                                    // Both helpers hold this dialog; MinimumAmountWatcher receives
                                    // the field plus these two.
                                    MaxAmountSupplier maxAmountSupplier = new MaxAmountSupplier(this);
                                    ToggleFlagLambda availabilityCallback = new ToggleFlagLambda(this);
                                    MinimumAmountWatcher minimumAmountWatcher = new MinimumAmountWatcher(amountText, maxAmountSupplier, availabilityCallback);
                                    DialogShippingaddBinding binding3 = this.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextInputEditText amountInput2 = (TextInputEditText) binding3.shippingDialogAddAmountText;
                                    // From here on every edit to the field reaches the watcher.
                                    amountInput2.addTextChangedListener(minimumAmountWatcher);
                                    DialogShippingaddBinding binding4 = this.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // getString formats the resource with the quantity first and
                                    // the name second, e.g. (12, name); a placeholder whose type
                                    // does not match its argument makes formatting throw.
                                    int textRes = R.string.dialog_add_to_shipping;
                                    int quantityArg = item.quantity;
                                    String nameArg = item.name;
                                    String text = getString(textRes, quantityArg, nameArg);
                                    binding4.tvDialogShippingAddText.setText(text);
                                    DialogShippingaddBinding binding5 = this.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The add button listener gets this dialog first and the
                                    // integer second, the reverse of the cancel listener below.
                                    FormClickListener formClickListener = new FormClickListener(this, 4);
                                    binding5.btnAddToShipping.setOnClickListener(formClickListener);
                                    DialogShippingaddBinding binding6 = this.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    int actionId = 3;
                                    // DialogClickListener has no import here, so it resolves to
                                    // the class of that name in the ui.dialog package.
                                    DialogClickListener dialogClickListener = new DialogClickListener(this, actionId);
                                    binding6.btnCancel.setOnClickListener(dialogClickListener);
                                    DialogShippingaddBinding binding7 = this.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ConstraintLayout root = binding7.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the saved id into a readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arguments are stored without checks. With a null item the view is not built and the dialog
     * closes.
     */
    public ShippingAddDialog(PocketEntity item, PocketViewModel pocketViewModel, ShippingPocketAdapter adapter, ShippingItemsViewModel shippingItemsViewModel) {
        super();
        this.item = item;
        this.pocketViewModel = pocketViewModel;
        this.adapter = adapter;
        this.shippingItemsViewModel = shippingItemsViewModel;
        this.hasInitialAmount = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public ShippingAddDialog() {
        // Delegating means hasInitialAmount is still set to true, while all four references are
        // null.
        this(null, null, null, null);
    }
}
