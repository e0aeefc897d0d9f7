/*
 * Shows a sell dialog for one pocket item at a product's current price. It is built with the item,
 * the product, two adapters and a PocketViewModel. onCreateView checks seven layout children,
 * builds the binding and prefills the amount with the item's full quantity. It then attaches a
 * MinimumAmountWatcher that gets a SellMaxSupplier for the item quantity and a SellAllToggle that
 * writes isRestrictedSale back here. Sell and cancel presses go to DialogButtonClickListener
 * objects that hold this fragment. An instance rebuilt by the system has no item and closes
 * itself.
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
import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.DialogSellitemBinding;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;
import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.listeners.DialogButtonClickListener;
import app.viewmodel.PocketViewModel;
import kotlin.jvm.internal.Intrinsics;
import ui.adapters.PocketAdapter;
import ui.adapters.ProductAdapter;

public final class SellItemDialogFragment extends DialogFragment {
    /**
     * item and product are both read in onCreateView for the text, the prefill and the maximum
     * quantity, but only item is null-checked.
     */
    public final PocketEntity item;
    public final ProductEntity product;
    /**
     * The PocketAdapter and ProductAdapter arguments are stored as these listener types, so those
     * adapters have to implement SellListener and SellItemListener.
     */
    public final SellListener listener;
    public final SellItemListener selectListener;
    public final PocketViewModel pocketViewModel;
    public static final int DEFAULT_AMOUNT = 0;
    /**
     * Set to true by the constructor. SellAllToggle overwrites it with whatever boolean it is
     * invoked with.
     */
    public boolean isRestrictedSale;
    /**
     * Assigned in onCreateView. Each reread below throws UninitializedPropertyAccessException
     * naming "binding" if it is null.
     */
    public DialogSellitemBinding binding;
    public SecurePreferences securePreferences;

    /** Called when an item is sold. */
    public interface SellListener {
        /**
         * Receives both the pocket entry and the product whose price it is sold at.
         */
        void onSell(PocketEntity item, ProductEntity product);
    }

    public interface SellItemListener {
        void onSelected(ProductEntity product);
    }

    /**
     * isRestrictedSale is set to true here, not by a field initializer, so every instance starts
     * with it true.
     */
    public SellItemDialogFragment(final PocketEntity item, final ProductEntity product, final PocketAdapter listener, final ProductAdapter selectListener, final PocketViewModel pocketViewModel, final ProductAdapter productClickListener) {
        super();
        this.item = item;
        this.product = product;
        this.listener = listener;
        this.selectListener = selectListener;
        this.pocketViewModel = pocketViewModel;
        this.isRestrictedSale = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public SellItemDialogFragment() {
        // Passes six nulls, and the null item is what onCreateView checks for.
        this(null, null, null, null, null, null);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only item is checked, because item.quantity and item.name are read below. If product is
        // null while item is not, reading currentPrice throws.
        if (item == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.dialog_sellitem, container, false);

        // viewId tracks the next lookup, so a null result falls through to the exception with that
        // id. imageProducts, sellDialogAmountTextContainer and tvHowManySell are only checked for
        // presence and are not kept.
        int viewId = R.id.btnCancel;
        final ImageView btnCancelView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancelView != null) {
            viewId = R.id.btnSellItem;
            final ImageView sellView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSellItem);
            if (sellView != null) {
                viewId = R.id.imageProducts;
                if (ViewBindings.findChildViewById(view, R.id.imageProducts) != null) {
                    viewId = R.id.sellDialogAmountText;
                    final TextInputEditText amountEditView = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.sellDialogAmountText);
                    if (amountEditView != null) {
                        viewId = R.id.sellDialogAmountTextContainer;
                        if (ViewBindings.findChildViewById(view, R.id.sellDialogAmountTextContainer) != null) {
                            viewId = R.id.tvDialogProductName;
                            final TextView tvDialogProductTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogProductName);
                            if (tvDialogProductTextView != null) {
                                viewId = R.id.tvHowManySell;
                                if (ViewBindings.findChildViewById(view, R.id.tvHowManySell) != null) {

                                    // The binding keeps the root, both buttons, the product text
                                    // and the amount field, in the order its constructor takes
                                    // them.
                                    this.binding = new DialogSellitemBinding((ConstraintLayout) view, btnCancelView, sellView, tvDialogProductTextView, amountEditView);

                                    // getDialog() is null when the fragment is not shown as a
                                    // dialog, and then the transparent background is skipped.
                                    final Dialog dialog = this.getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();

                                        if (window != null) {
                                            // A transparent window background lets the layout's
                                            // shape show. This is skipped when getDialog() or its window
                                            // is null.
                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                    }

                                    final Dialog dialog2 = this.getDialog();
                                    if (dialog2 != null) {
                                        // Only outside taps are blocked; other ways of cancelling
                                        // are left as they are.
                                        dialog2.setCanceledOnTouchOutside(false);
                                    }

                                    Context context = requireContext();
                                    // Created before the click listeners are attached, so it is
                                    // set when a press reaches this fragment.
                                    securePreferences = new SecurePreferences(context);

                                    final DialogSellitemBinding b2 = this.binding;
                                    if (b2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The field is prefilled with the whole quantity (a quantity
                                    // of 12 shows "12"). This runs before the watcher is attached,
                                    // so this setText does not reach it.
                                    final String string = String.valueOf(this.item.quantity);
                                    b2.sellDialogAmountText.setText(string);

                                    final DialogSellitemBinding b3 = this.binding;
                                    if (b3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    final TextInputEditText textInputEditText = b3.sellDialogAmountText;
                                    Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.sellDialogAmountText");

                                    // The supplier reads item.quantity on each invoke, not once
                                    // here, so it reflects the quantity at the moment the watcher
                                    // asks.
                                    final SellMaxSupplier productQuantityProducer = new SellMaxSupplier(this);
                                    final SellAllToggle packageToggleListener = new SellAllToggle(this);

                                    // The watcher gets the field, the max-quantity supplier and
                                    // the toggle. It is attached only after the prefill.
                                    final MinimumAmountWatcher watcher = new MinimumAmountWatcher(textInputEditText, productQuantityProducer, packageToggleListener);
                                    final DialogSellitemBinding watcherBinding = this.binding;
                                    if (watcherBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    watcherBinding.sellDialogAmountText.addTextChangedListener(watcher);

                                    final DialogSellitemBinding b4 = this.binding;
                                    if (b4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The positional arguments are name, current price and
                                    // quantity, in the order R.string.dialog_selltext consumes
                                    // them. The values are read once, when the view is built.
                                    final String formattedString = getString(R.string.dialog_selltext, this.item.name, this.product.currentPrice, this.item.quantity);
                                    b4.tvDialogProductName.setText(formattedString);
                                    final DialogSellitemBinding b5 = this.binding;
                                    if (b5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // Sell and cancel use the same listener class, built with 3
                                    // and 1 respectively and this fragment; which action runs is
                                    // decided inside DialogButtonClickListener.
                                    final DialogButtonClickListener sellDialogButton = new DialogButtonClickListener(3, this);
                                    b5.btnSellItem.setOnClickListener(sellDialogButton);

                                    final DialogSellitemBinding b6 = this.binding;
                                    if (b6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    final DialogButtonClickListener cancelSellDialogButton = new DialogButtonClickListener(1, this);
                                    b6.btnCancel.setOnClickListener(cancelSellDialogButton);

                                    final DialogSellitemBinding b7 = this.binding;
                                    if (b7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    final ConstraintLayout root = b7.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    // The returned root becomes the fragment's view and the
                                    // dialog's content.
                                    return root;

                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, with no tvHowManySell in the layout, viewId is R.id.tvHowManySell and its
        // package-qualified name ends the message.
        final String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
