/*
 * Lists properties the player can buy or upgrade. onCreateViewHolder inflates item_property into
 * an ItemPropertyBinding. onBindViewHolder writes the level, price and stat texts, picks one of
 * five button states from the level, the premium flag and the money in AppFlags.defaults, and
 * picks a picture by property name. Button clicks go to PropertyBuyClickListener, which chooses
 * among the purchase, upgrade and premium-requirement callbacks on the listener. Rows are matched
 * by id when a new list is submitted.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvirex.druglordmafiaempire.R;
import app.core.MoneyFormatter;
import app.data.AppFlags;
import app.game.entity.PropertyEntity;
import com.valvirex.druglordmafiaempire.databinding.ItemPropertyBinding;
import com.valvirex.druglordmafiaempire.ui.property.PropertyFragment;

import java.math.BigDecimal;
import java.util.Objects;

public final class PropertyAdapter extends ListAdapter {
    public final MoneyFormatter formatter;
    public final PropertyListener listener;

    /**
     * Takes the PropertyFragment as the listener, so the assignment compiles only because that
     * fragment implements PropertyListener.
     */
    public PropertyAdapter(PropertyFragment listener) {
        super(new PropertyDiffCallback());
        this.listener = listener;
        this.formatter = new MoneyFormatter(null);
    }

    /**
     * The purchase and upgrade callbacks also receive the adapter, so the handler can refresh this
     * list after the change.
     */
    public interface PropertyListener {
        void onPropertyPurchase(PropertyEntity properties, PropertyAdapter propertyAdapter);
        void onPropertyUpgrade(PropertyEntity property, PropertyAdapter propertyAdapter);
        void onRequirementNotMet();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_property, viewGroup, false);
        // missingId tracks the view being looked up, so the exception below names the first view
        // that is absent.
        int missingId = R.id.btnPropertyBuy;
        ImageView btnPropertyBuy = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnPropertyBuy);
        if (btnPropertyBuy != null) {
            missingId = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(itemView, R.id.divider);
            if (dividerView != null) {
                missingId = R.id.guidelineCenter;
                // guidelineCenter is only checked for presence; it is not passed into the binding.
                if (((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineCenter)) != null) {
                    missingId = R.id.imageProperty;
                    ImageView imageProperty = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageProperty);
                    if (imageProperty != null) {
                        missingId = R.id.tvPremium;
                        TextView tvPremium = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPremium);
                        if (tvPremium != null) {
                            missingId = R.id.tvPropertyInventoryAdd;
                            TextView tvPropertyInventoryAdd = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPropertyInventoryAdd);
                            if (tvPropertyInventoryAdd != null) {
                                missingId = R.id.tvPropertyLevel;
                                TextView tvPropertyLevel = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPropertyLevel);
                                if (tvPropertyLevel != null) {
                                    missingId = R.id.tvPropertyLifestyle;
                                    TextView tvPropertyLifestyle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPropertyLifestyle);
                                    if (tvPropertyLifestyle != null) {
                                        missingId = R.id.tvPropertyName;
                                        TextView tvPropertyName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPropertyName);
                                        if (tvPropertyName != null) {
                                            missingId = R.id.tvPropertyPrice;
                                            TextView tvPropertyPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPropertyPrice);
                                            if (tvPropertyPrice != null) {
                                                missingId = R.id.tvPropertyRecpect;
                                                TextView tvPropertyRecpect = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPropertyRecpect);
                                                if (tvPropertyRecpect != null) {
                                                    return new PropertyViewHolder(new ItemPropertyBinding((ConstraintLayout) itemView, btnPropertyBuy, dividerView, imageProperty, tvPremium, tvPropertyInventoryAdd, tvPropertyLevel, tvPropertyLifestyle, tvPropertyName, tvPropertyPrice, tvPropertyRecpect));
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
        // Reached only when a lookup returned null; the message carries the resource name of that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    public final class PropertyViewHolder extends RecyclerView.ViewHolder {
        public final ItemPropertyBinding binding;

        public PropertyViewHolder(ItemPropertyBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String priceText;
        PropertyViewHolder propertyViewHolder = (PropertyViewHolder) viewHolder;
        PropertyEntity propertyEntity = (PropertyEntity) getItem(position);
        ItemPropertyBinding binding = propertyViewHolder.binding;
        binding.tvPropertyName.setText(propertyEntity.propertyName);
        // Builds text such as "LVL : 3/5"; 5 is also the level at which the button is hidden
        // further down.
        StringBuilder levelText = new StringBuilder("LVL : ");
        levelText.append(propertyEntity.propertyLevel);
        levelText.append("/5");
        binding.tvPropertyLevel.setText(levelText.toString());
        // Level 0 shows the purchase price, higher levels the upgrade price
        if (propertyEntity.propertyLevel == 0) {
            StringBuilder purchasePriceText = new StringBuilder("Price: ");
            BigDecimal purchasePrice = BigDecimal.valueOf(propertyEntity.propertyPrice);
            purchasePriceText.append(MoneyFormatter.format(purchasePrice));
            priceText = purchasePriceText.toString();
        } else {
            StringBuilder upgradePriceText = new StringBuilder("Price: ");
            BigDecimal upgradePrice = BigDecimal.valueOf(propertyEntity.propertyUpgradePrice);
            upgradePriceText.append(MoneyFormatter.format(upgradePrice));
            priceText = upgradePriceText.toString();
        }
        binding.tvPropertyPrice.setText(priceText);
        StringBuilder lifestyleText = new StringBuilder("Lifestyle: +");
        lifestyleText.append(propertyEntity.propertyLifestyle);
        binding.tvPropertyLifestyle.setText(lifestyleText.toString());
        StringBuilder respectText = new StringBuilder("Respect: +");
        respectText.append(propertyEntity.propertyRespect);
        binding.tvPropertyRecpect.setText(respectText.toString());
        StringBuilder inventoryText = new StringBuilder("Inventory: + ");
        inventoryText.append(propertyEntity.propertyRespect);
        binding.tvPropertyInventoryAdd.setText(inventoryText.toString());
        // Button visibility, tvPremium visibility and tvPremium text are reset before the checks
        // because holders are reused; otherwise a row could keep the "Upgrade" label or hidden
        // button of the property it showed before.
        binding.btnPropertyBuy.setVisibility(View.VISIBLE);
        binding.btnPropertyBuy.setOnClickListener(new PropertyBuyClickListener(propertyEntity, this));
        binding.tvPremium.setVisibility(View.INVISIBLE);
        binding.tvPremium.setText("Premium");
        // The checks run in this order and the first match wins: maximum level, premium lock, too
        // little money, upgrade, then purchase. So a premium property the player cannot unlock
        // shows the premium icon even when money is short.
        if (propertyEntity.propertyLevel >= 5) {
            binding.btnPropertyBuy.setVisibility(View.INVISIBLE);
            binding.tvPremium.setVisibility(View.INVISIBLE);
        } else if (propertyEntity.propertyPremium > 0 && AppFlags.defaults.premium < 1) {
            binding.btnPropertyBuy.setBackgroundResource(R.drawable.ic_premium);
            binding.tvPremium.setVisibility(View.VISIBLE);
        } else if ((propertyEntity.propertyLevel == 0 && AppFlags.defaults.money < propertyEntity.propertyPrice) || (propertyEntity.propertyLevel > 0 && AppFlags.defaults.money < propertyEntity.propertyUpgradePrice)) {
            binding.btnPropertyBuy.setVisibility(View.INVISIBLE);
            binding.tvPremium.setVisibility(View.INVISIBLE);
        } else if (propertyEntity.propertyLevel > 0) {
            binding.btnPropertyBuy.setBackgroundResource(R.drawable.ic_upgrade);
            binding.tvPremium.setVisibility(View.VISIBLE);
            binding.tvPremium.setText("Upgrade");
        } else {
            binding.btnPropertyBuy.setBackgroundResource(R.drawable.ic_shop);
            binding.tvPremium.setVisibility(View.INVISIBLE);
        }
        int imageRes;
        // A switch on a String compares with equals, so a name must match exactly, including case
        // and spaces, to get its picture.
        switch (propertyEntity.propertyName) {
            case "Medium House":
                imageRes = R.drawable.property2;
                break;
            case "Office":
                imageRes = R.drawable.property8;
                break;
            case "Mansion":
                imageRes = R.drawable.property5;
                break;
            case "Skyscraper":
                imageRes = R.drawable.property9;
                break;
            case "Small House":
                imageRes = R.drawable.property1;
                break;
            case "Hotel":
                imageRes = R.drawable.property7;
                break;
            case "Motel":
                imageRes = R.drawable.property6;
                break;
            case "Villa":
                imageRes = R.drawable.property4;
                break;
            case "Big House":
                imageRes = R.drawable.property3;
                break;
            default:
                // An unlisted name returns before setImageResource, so the image view keeps
                // whatever picture it showed before this bind.
                return;
        }
        binding.imageProperty.setImageResource(imageRes);
    }

    /**
     * areContentsTheSame compares whole properties with equals; areItemsTheSame matches by id.
     */
    public static final class PropertyDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals((PropertyEntity) oldItem, (PropertyEntity) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            PropertyEntity oldProperty = (PropertyEntity) oldItem;
            PropertyEntity newProperty = (PropertyEntity) newItem;
            // Matching by id lets a level or price change update the existing row in place.
            return oldProperty.id == newProperty.id;
        }
    }
}
