/*
 * Lets the player choose how many units of a product to buy, prefilled with the most they can
 * afford, carry and find in stock. onCreateView checks each required child, fills the product
 * label and amount field from getMaxQuantity, attaches an InventoryAmountWatcher built from three
 * helpers that each receive this dialog, and wires the buy and cancel buttons by type code. The
 * buy press runs through DialogActionClickListener type 0, which reads canBuy, the amount field
 * and pocketViewModel from this dialog's public fields. A dialog re-created without its product
 * closes itself.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.AppFlags;
import app.game.entity.ProductEntity;
import app.gamedata.InventoryAmountWatcher;
import app.gamedata.SecurePreferences;
import app.viewmodel.PocketViewModel;
import com.valvirex.druglordmafiaempire.databinding.DialogBuyitemBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyItemDialog extends DialogFragment {
    
    public final BuyItemListener listener;
    public final ProductEntity item;
    public final PocketViewModel pocketViewModel;
    /**
     * Starts true in the constructor; DialogActionClickListener acts on a buy press only while it
     * is true.
     */
    public boolean canBuy;
    /**
     * Filled by DialogActionClickListener from the amount field when buy is pressed; not set in
     * this class.
     */
    public int quantity;
    public SecurePreferences securePreferences;
    public DialogBuyitemBinding binding;
    
    public BuyItemDialog(ProductEntity item, BuyItemListener listener, PocketViewModel pocketViewModel) {
        super();
        this.item = item;
        this.listener = listener;
        this.pocketViewModel = pocketViewModel;
        this.canBuy = true;
    }
    
    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public BuyItemDialog() {
        this(null, null, null);
    }

    /**
     * Callback that receives the product being bought; held in the listener field.
     */
    public interface BuyItemListener {
        void onBuy(ProductEntity item);
    }
    
    // Largest amount affordable with the current money, limited by stock and free inventory space
    public final long getMaxQuantity() {
        // Integer division rounds down: with 1000 money and a price of 30 this gives 33, a stock
        // of 20 lowers it to 20, and a capacity of 100 with 90 already held lowers it to 10, the
        // value returned.
        long x1 = AppFlags.defaults.money / item.currentPrice;
        if (x1 > item.quantity) {
            x1 = item.quantity;
        }
        long y1 = AppFlags.defaults.capacity - AppFlags.defaults.inventoryAmount;
        if (x1 > y1) {
            x1 = y1;
        }
        return x1;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Checked before inflating so a restored dialog without its product never reaches
        // getMaxQuantity or getString with a null item.
        if (item == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_buyitem, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btnBuyItem;
        ImageView btnBuyItem = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBuyItem);
        if (btnBuyItem != null) {
            missingId = R.id.btnCancel;
            ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCancel);
            if (btnCancel != null) {
                missingId = R.id.buyDialogAmountText;
                TextInputEditText amountText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.buyDialogAmountText);
                if (amountText != null) {
                    missingId = R.id.buyDialogAmountTextContainer;
                    // The container and product image must exist, but the binding keeps only the
                    // buttons, edit text and name label.
                    if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.buyDialogAmountTextContainer) != null) {
                        missingId = R.id.imageProducts;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageProducts) != null) {
                            missingId = R.id.tvDialogProductName;
                            TextView tvDialogProductName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogProductName);
                            if (tvDialogProductName != null) {
                                missingId = R.id.tvHowManyBuy;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHowManyBuy) != null) {
                                    binding = new DialogBuyitemBinding((ConstraintLayout) view, btnBuyItem, btnCancel, amountText, tvDialogProductName);
                                    // The name, current price and maximum buyable amount go into
                                    // the label, the maximum passed as a string.
                                    tvDialogProductName.setText(getString(R.string.dialog_buytext,item.name,item.currentPrice,String.valueOf(getMaxQuantity())));
                                    // getDialog() is null when the fragment is not shown as a
                                    // dialog, hence the checks; the transparent background lets
                                    // the layout's artwork replace the default frame.
                                    Dialog dialog = getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                    }
                                    if (getDialog() != null) {
                                        getDialog().setCanceledOnTouchOutside(false);
                                    }
                                    // getMaxQuantity is evaluated again rather than reused,
                                    // reading the same AppFlags values as for the label.
                                    String maxQuantityText = String.valueOf(getMaxQuantity());
                                    binding.buyDialogAmountText.setText(maxQuantityText);
                                    Context context = requireContext();
                                    securePreferences = new SecurePreferences(context);
                                    // Attached after the amount is preset, so presetting does not
                                    // pass through the watcher.
                                    binding.buyDialogAmountText.addTextChangedListener(new InventoryAmountWatcher(binding.buyDialogAmountText,
                                            new BuyAmountFunction(this),new InventoryMaxAmountFunction(this),new CanBuyToggleLambda(this)));
                                    // Type 0 selects the buy branch of DialogActionClickListener;
                                    // type 1 goes to the cancel listener from app.listeners.
                                    binding.btnBuyItem.setOnClickListener(new DialogActionClickListener(0,this));
                                    binding.btnCancel.setOnClickListener(new app.listeners.DialogButtonClickListener(1,this));
                                    ConstraintLayout root = binding.root;
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing child by
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    public final static int REQUEST_ID = 0;
    
}
