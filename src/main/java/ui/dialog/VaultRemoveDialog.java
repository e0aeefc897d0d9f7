/*
 * Dialog fragment that asks how many units of a product to remove from the vault. The constructor
 * stores the product, the pocket view model, two adapters and two update listeners, but
 * onCreateView reads only the product. It prefills the amount field with the product's vault count
 * and formats the title from that count and the product name. The amount field gets a
 * MinimumAmountWatcher built with an AmountSupplier, which reads product.vault through this dialog
 * on every invoke, and a SetFlagAction holding this dialog. Both buttons get listeners constructed
 * with this dialog, so its public fields are reachable from them.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;

import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.viewmodel.PocketViewModel;
import app.listeners.DialogClickListener;
import ui.adapters.PocketAdapter;
import ui.adapters.VaultAdapter;
import com.valvirex.druglordmafiaempire.databinding.DialogVaultremoveBinding;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;
import kotlin.jvm.internal.Intrinsics;

public final class VaultRemoveDialog extends DialogFragment {

    /**
     * Null until onCreateView gets past all seven view lookups.
     */
    public SecurePreferences securePreferences;
    /**
     * Public, and onCreateView never writes it, so its value carries over when the view is
     * rebuilt. The no-argument constructor leaves it at false.
     */
    public boolean hasValidAmount;
    /**
     * Read once for the prefill and title, and by AmountSupplier on each invoke. A later change to
     * product.vault therefore shows in the supplier's result but not in the already formatted
     * title or field.
     */
    public final ProductEntity product;
    public final PocketViewModel pocketViewModel;
    /**
     * Never null after the full constructor because of the checks there; null only after system
     * re-creation.
     */
    public final ProductUpdateListener productUpdateListener;
    public final PocketUpdateListener pocketUpdateListener;
    public DialogVaultremoveBinding binding;
    /**
     * Both adapters are stored without a null check, and onCreateView never reads them.
     */
    public final PocketAdapter pocketAdapter;
    public final VaultAdapter vaultAdapter;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Only the two listeners are null-checked here. With a null product the view is not built and
     * the dialog closes.
     */
    public VaultRemoveDialog(ProductEntity product, PocketViewModel pocketViewModel,
                             PocketAdapter pocketAdapter, VaultAdapter vaultAdapter,
                             ProductUpdateListener listenerProductUpdater,
                             PocketUpdateListener listenerPocketUpdater) {
        // Both checks run before any field is assigned, so a null listener leaves no partly built
        // instance.
        Intrinsics.checkNotNullParameter(listenerProductUpdater, "listenerProductUpdater");
        Intrinsics.checkNotNullParameter(listenerPocketUpdater, "listenerPocketUpdater");
        this.product = product;
        this.pocketViewModel = pocketViewModel;
        this.pocketAdapter = pocketAdapter;
        this.vaultAdapter = vaultAdapter;
        productUpdateListener = listenerProductUpdater;
        pocketUpdateListener = listenerPocketUpdater;
        // hasValidAmount starts true for every new instance.
        this.hasValidAmount = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public VaultRemoveDialog() {
        this.product = null;
        this.pocketViewModel = null;
        this.productUpdateListener = null;
        this.pocketUpdateListener = null;
        this.pocketAdapter = null;
        this.vaultAdapter = null;
    }

    public interface ProductUpdateListener {
        void onProductUpdated(ProductEntity product);
        void onProductRemoved(ProductEntity product);
    }


    public interface PocketUpdateListener {
        void onPocketUpdated(PocketEntity pocket);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning null gives no content view, and dismissAllowingStateLoss does not fail if the
        // state was already saved.
        if (product == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_vaultremove, container, false);
        // id always holds the id of the view being looked up, so a failed lookup is reported by
        // name at the end of the method.
        int id = R.id.btnAddToPocket;
        ImageView btnAddToPocket = (ImageView)ViewBindings.findChildViewById(view, id);
        if (btnAddToPocket != null) {
            id = R.id.btnCancel;
            ImageView btnCancel = (ImageView)ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                id = R.id.imageVault;
                ImageView imageVault = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageVault != null) {
                    id = R.id.tvDialogVaultText;
                    TextView tvDialogVaultText = (TextView)ViewBindings.findChildViewById(view, id);
                    if (tvDialogVaultText != null) {
                        id = R.id.tvHowManyAddToPocket;
                        TextView tvHowManyAddToPocket = (TextView)ViewBindings.findChildViewById(view, id);
                        if (tvHowManyAddToPocket != null) {
                            id = R.id.vaultDialogAmountText;
                            TextInputEditText amountField = (TextInputEditText)ViewBindings.findChildViewById(view, id);
                            if (amountField != null) {
                                id = R.id.vaultDialogAmountTextContainer;
                                TextInputLayout amountContainer = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                                if (amountContainer != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout)view;
                                    // imageVault, tvHowManyAddToPocket and amountContainer must
                                    // exist for the view to build, but the binding receives only
                                    // the two buttons, the title text and the amount field.
                                    this.binding = new DialogVaultremoveBinding(rootLayout, btnAddToPocket, btnCancel,
                                                                                tvDialogVaultText, amountField);
                                    // Skipped when getDialog() returns null. Otherwise the window
                                    // background is made transparent, so only the inflated layout
                                    // is visible.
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
                                        // Only outside touches are affected; the back button can
                                        // still cancel the dialog.
                                        dialog.setCanceledOnTouchOutside(false);
                                    }

                                    // A new SecurePreferences is built from requireContext()'s result each
                                    // time the view is created, and kept in securePreferences.
                                    Context context = requireContext();
                                    this.securePreferences = new SecurePreferences(context);
                                    // binding was assigned just above. Each of these re-checks
                                    // throws through Intrinsics with the name "binding" only if that
                                    // assignment is moved or removed.
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        // This local copy of the reference is known to be non-null
                                        // because of the check at the top of the method.
                                        ProductEntity product = this.product;
                                        // For example, a vault count of 12 prefills the field with
                                        // "12".
                                        String currentVaultValueString = String.valueOf(product.vault);
                                        // The text is set before the watcher is attached, so the
                                        // watcher is not notified of this prefill.
                                        this.binding.vaultDialogAmountText.setText(currentVaultValueString);
                                        if (this.binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            TextInputEditText amountText = this.binding.vaultDialogAmountText;
                                            Intrinsics.checkNotNullExpressionValue(amountText, "binding.vaultDialogAmountText");
                                            // Because the supplier reads through this dialog, it
                                            // returns the vault count as it is at call time, e.g.
                                            // 12 becomes the Long 12.
                                            AmountSupplier maxSupplier = new AmountSupplier(this);
                                            SetFlagAction validityCallback = new SetFlagAction(this);
                                            MinimumAmountWatcher minimumAmountWatcher = new MinimumAmountWatcher(
                                                    amountText, maxSupplier, validityCallback);
                                            if (this.binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else {
                                                this.binding.vaultDialogAmountText
                                                        .addTextChangedListener(minimumAmountWatcher);
                                                if (this.binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    // The vault count and then the name are passed as
                                                    // format arguments in that order, and both are read
                                                    // only now.
                                                    String fromVaultTitle = getString(R.string.dialog_remove_from_vault,
                                                                        product.vault, product.name);
                                                    this.binding.tvDialogVaultText.setText(fromVaultTitle);
                                                    if (this.binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else {
                                                        // The add and cancel buttons use different listener
                                                        // classes, but both get code 4 and this dialog.
                                                        ActionButtonClickListener addListener =
                                                                new ActionButtonClickListener(
                                                                        4, this);
                                                        this.binding.btnAddToPocket
                                                                .setOnClickListener(addListener);
                                                        if (this.binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        } else {
                                                            DialogClickListener cancelListener =
                                                                    new DialogClickListener(
                                                                            4, this);
                                                            this.binding.btnCancel
                                                                    .setOnClickListener(cancelListener);
                                                            if (this.binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            } else {
                                                                // Reached only when every lookup succeeded.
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
        }

        // Reached only when a lookup returned null. For example, a layout missing
        // vaultDialogAmountText fails here with that view's resource name, after the five views
        // before it were found.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String message = prefix + resourceName;
        throw new NullPointerException(message);
    }

}
