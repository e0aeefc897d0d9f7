/*
 * Builds the dialog that moves an amount of one pocket item into the vault; the argument
 * constructor requires a product but stores the item, view model, adapter and a VaultFragment
 * listener without checks. onCreateView binds seven child views, throwing with the name of the
 * first missing one, creates SecurePreferences and prefills the amount with the item's full
 * quantity before attaching a MinimumAmountWatcher whose supplier and flag setter hold this
 * dialog. Two headings are formatted, one from the item and one from the shared current city in
 * AppFlags.defaults, and the add and cancel buttons get listeners that hold this dialog.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.ui.clicks.DialogClickListener;
import app.ui.clicks.MenuClickListener;
import app.data.AppFlags;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;
import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.viewmodel.PocketViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.vault.VaultFragment;
import com.valvirex.druglordmafiaempire.databinding.DialogVaultaddBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.adapters.PocketAdapter;

/**
 * Dialog for adding items to the vault.
 */
public final class VaultAddDialog extends DialogFragment {
    public static final int DEFAULT_INT = 0;
    /**
     * Typed as VaultListener but filled from a VaultFragment, so VaultFragment must implement that
     * interface; null in a re-created instance.
     */
    public final VaultListener listener;
    public final PocketViewModel pocketViewModel;
    /**
     * The pocket row being moved; null makes onCreateView close the dialog instead of building it.
     */
    public final PocketEntity item;
    public final PocketAdapter pocketAdapter;
    /**
     * Checked non-null by the argument constructor, so only the no-arg constructor leaves it null.
     */
    public final ProductEntity product;
    /**
     * Set once all seven lookups succeed; every later read rechecks it and throws via the Kotlin
     * intrinsic while it is null.
     */
    public DialogVaultaddBinding binding;
    /**
     * Created in onCreateView from requireContext(), so it stays null until the view is first
     * built and is replaced on each rebuild.
     */
    public SecurePreferences securePreferences;
    /**
     * True from the argument constructor; the no-arg constructor leaves Java's default false.
     */
    public boolean hasValidAmount;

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
        View view = inflater.inflate(R.layout.dialog_vaultadd, container, false);
        // id always holds the view being looked up, so the exception after the nested checks names
        // the first missing one, e.g. a layout without vaultDialogAmountTextContainer fails with
        // that name.
        int id = R.id.btnAddToVault;
        ImageView button = (ImageView) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnCancel;
            ImageView button2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.imageVault;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tvDialogVaultText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvHowManyAddToVault;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.vaultDialogAmountText;
                            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                id = R.id.vaultDialogAmountTextContainer;
                                TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                // The container must exist even though only the field itself goes
                                // into the binding.
                                if (layout != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    binding = new DialogVaultaddBinding(constraintLayout, button, button2, textView, textView2, editText);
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
                                    Dialog dialog2 = this.getDialog();
                                    if (dialog2 != null) {
                                        // Only outside taps are blocked; without
                                        // setCancelable(false) the back key can still cancel.
                                        dialog2.setCanceledOnTouchOutside(false);
                                    }
                                    Context context = this.requireContext();
                                    // A new instance on every view creation, tied to the attached
                                    // context.
                                    this.securePreferences = new SecurePreferences(context);
                                    DialogVaultaddBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // This local shadows the field with the same reference, used
                                    // for both the prefill and the heading.
                                    PocketEntity item = this.item;
                                    String quantity = String.valueOf(item.quantity);
                                    // Prefilled before the watcher is attached, so the watcher is
                                    // not told about this text; a quantity of 40 shows as 40.
                                    binding.vaultDialogAmountText.setText(quantity);
                                    DialogVaultaddBinding binding2 = this.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextInputEditText amountText = binding2.vaultDialogAmountText;
                                    Intrinsics.checkNotNullExpressionValue(amountText, "binding.vaultDialogAmountText");
                                    // Both helpers hold this dialog; the watcher receives the
                                    // field plus these two.
                                    VaultAmountSupplier amountSupplier = new VaultAmountSupplier(this);
                                    VaultFlagSetter flagSetter = new VaultFlagSetter(this);
                                    MinimumAmountWatcher minimumAmountWatcher = new MinimumAmountWatcher(amountText, amountSupplier, flagSetter);
                                    DialogVaultaddBinding binding3 = this.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextInputEditText amountInput = binding3.vaultDialogAmountText;
                                    // Every later edit to the field reaches the watcher.
                                    amountInput.addTextChangedListener(minimumAmountWatcher);
                                    DialogVaultaddBinding binding4 = this.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    int textRes = R.string.dialog_add_to_vault;
                                    int quantityArg = item.quantity;
                                    String nameArg = item.name;
                                    // Formats with the quantity first and the name second, e.g.
                                    // (40, name); a placeholder whose type does not match its
                                    // argument makes formatting throw.
                                    String text = getString(textRes, quantityArg, nameArg);
                                    binding4.tvDialogVaultText.setText(text);
                                    DialogVaultaddBinding binding5 = this.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    int howManyRes = R.string.dialog_add_to_vault_how_many;
                                    // Read from shared app-wide state at view creation; a city
                                    // change while the dialog is open does not update the text.
                                    String currentCity = AppFlags.defaults.currentCity;
                                    // currentCity is passed as a String, so the placeholder in
                                    // dialog_add_to_vault_how_many must accept a string.
                                    String howManyText = getString(howManyRes, currentCity);
                                    binding5.tvHowManyAddToVault.setText(howManyText);
                                    DialogVaultaddBinding binding6 = this.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // MenuClickListener and DialogClickListener here are the
                                    // imported app.ui.clicks classes, each given the integer 4 and
                                    // this dialog.
                                    MenuClickListener menuClickListener = new MenuClickListener(4, this);
                                    binding6.btnAddToVault.setOnClickListener(menuClickListener);
                                    DialogVaultaddBinding binding7 = this.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // This is not the ui.dialog DialogClickListener used by
                                    // ShippingAddDialog; the explicit single-type import takes
                                    // precedence over the same-package class.
                                    DialogClickListener actionListener = new DialogClickListener(4, this);
                                    binding7.btnCancel.setOnClickListener(actionListener);
                                    DialogVaultaddBinding binding8 = this.binding;
                                    if (binding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ConstraintLayout root = binding8.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the saved id becomes a readable resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface VaultListener {
        void onProductRemoved(ProductEntity product);

        void onProductUpdated(ProductEntity product);
    }

    /**
     * item is stored without a check. With a null item the view is not built and the dialog
     * closes.
     */
    public VaultAddDialog(PocketEntity item, ProductEntity product, PocketViewModel pocketViewModel, PocketAdapter pocketAdapter, VaultFragment listener) {
        super();
        // product is rejected when null, which leaves a null product possible only in the no-arg
        // instance.
        Intrinsics.checkNotNullParameter(product, "product");
        this.item = item;
        this.product = product;
        this.pocketViewModel = pocketViewModel;
        this.pocketAdapter = pocketAdapter;
        this.listener = listener;
        this.hasValidAmount = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public VaultAddDialog() {
        // Every reference is null and hasValidAmount stays false; onCreateView's item check keeps
        // these nulls from being used.
        this.listener = null;
        this.pocketViewModel = null;
        this.item = null;
        this.pocketAdapter = null;
        this.product = null;
    }
}
