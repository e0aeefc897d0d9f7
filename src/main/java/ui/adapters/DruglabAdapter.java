/*
 * Fills a RecyclerView with lab rows built from a list of DruglabEntity objects.
 * onCreateViewHolder inflates the row layout and wraps its children in a binding. onBindViewHolder
 * writes the lab's name, level, price and yields, then picks the button's icon and label from the
 * lab's level, its premium flag and the player's money and premium values in AppFlags.defaults.
 * Taps go to an ItemClickListener of kind 0, which calls back into the DruglabListener held here;
 * the fragment passed to the constructor is that listener. DruglabDiffCallback lets ListAdapter
 * match labs by id when a new list is submitted.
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

import app.core.MoneyFormatter;
import app.data.AppFlags;
import app.game.entity.DruglabEntity;

import com.valvirex.druglordmafiaempire.databinding.ItemDruglabBinding;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.druglab.DruglabFragment;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class DruglabAdapter extends ListAdapter {
    /**
     * Receives buy, upgrade and premium taps; ItemClickListener reads this field to make those
     * calls.
     */
    public final DruglabListener listener;
    public final MoneyFormatter formatter;

    public DruglabAdapter(DruglabFragment listener) {
        super(new DruglabDiffCallback());
        this.listener = listener;
        formatter = new MoneyFormatter(null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DruglabViewHolder instances.
        DruglabViewHolder holder = (DruglabViewHolder) viewHolder;
        DruglabEntity druglab = (DruglabEntity) getItem(position);
        ItemDruglabBinding binding = holder.binding;
        binding.tvDruglabName.setText(druglab.druglabName);
        // The "/3" cap matches the level < 3 check below and the four level images at the end, so
        // a lab at level 2 reads "LVL : 2/3".
        String levelText = new StringBuilder("LVL : ").append(druglab.druglabLevel).append("/3").toString();
        binding.tvDruglabLevel.setText(levelText);

        // A lab that is not bought yet shows its buying price, an owned one its upgrade price.
        long price = druglab.druglabPrice;
        BigDecimal shownPrice;
        if (druglab.druglabLevel == 0) {
            shownPrice = BigDecimal.valueOf(price);
        } else {
            shownPrice = BigDecimal.valueOf(druglab.druglabUpgradePrice);
        }
        // Both prices are longs wrapped in BigDecimal so the static MoneyFormatter.format can
        // render them.
        String priceText = new StringBuilder("Price: ").append(MoneyFormatter.format(shownPrice)).toString();
        binding.tvDruglabPrice.setText(priceText);

        String lifestyleText = "Lifestyle: +" + druglab.druglabLifestyle;
        binding.tvDruglabLifestyle.setText(lifestyleText);
        String respectText = "Respect: +" + druglab.druglabRespect;
        binding.tvDruglabRecpect.setText(respectText);
        String dailyProductText = "Daily Product: " + druglab.druglabProductAmount;
        binding.tvDruglabDailyProduct.setText(dailyProductText);

        ImageView buyButton = binding.btnDruglabBuy;
        // Holders are recycled, so the button's visibility and the label's text and visibility are
        // reset here; otherwise a row could keep the hidden button or "Upgrade" text from the lab
        // it showed before.
        buyButton.setVisibility(View.VISIBLE);
        TextView premiumText = binding.tvPremium;
        premiumText.setVisibility(View.INVISIBLE);
        premiumText.setText("Premium");
        // The listener is attached on every bind, before the branches below decide whether the
        // button is shown; kind 0 tells ItemClickListener that the lab is the owner and this
        // adapter the argument.
        buyButton.setOnClickListener(new ItemClickListener(druglab, 0, this));

        int level = druglab.druglabLevel;
        // A lab at level 3 or above skips every buy branch and ends with the button hidden.
        if (level < 3) {
            // A premium lab is locked for a player whose premium value is below 1, whatever their
            // money; it shows the premium icon and the "Premium" label instead of hiding the
            // button.
            if (druglab.druglabPremium > 0 && AppFlags.defaults.premium < 1) {
                buyButton.setBackgroundResource(R.drawable.ic_premium);
                premiumText.setVisibility(View.VISIBLE);
            } else if ((level != 0 || AppFlags.defaults.money >= price)
                    && (level <= 0 || AppFlags.defaults.money >= druglab.druglabUpgradePrice)) {
                // Reached only when the player can pay: level 0 needs money >= druglabPrice,
                // levels 1 and 2 need money >= druglabUpgradePrice. For example, level 1 with an
                // upgrade price of 5000 and money of 4000 fails the check and falls to the
                // hidden-button branch.
                if (level > 0) {
                    buyButton.setBackgroundResource(R.drawable.ic_upgrade);
                    premiumText.setVisibility(View.VISIBLE);
                    premiumText.setText("Upgrade");
                } else {
                    buyButton.setBackgroundResource(R.drawable.ic_shop);
                    premiumText.setVisibility(View.INVISIBLE);
                }
            } else {
                // Not enough money
                buyButton.setVisibility(View.INVISIBLE);
                premiumText.setVisibility(View.INVISIBLE);
            }
        } else {
            // Highest level reached
            buyButton.setVisibility(View.INVISIBLE);
            premiumText.setVisibility(View.INVISIBLE);
        }

        // Levels 0 to 3 each map to their own drawable; any other level returns without setting an
        // image, so a recycled row keeps the picture it had before.
        int imageLevel = druglab.druglabLevel;
        int imageResource;
        if (imageLevel != 0) {
            if (imageLevel != 1) {
                if (imageLevel != 2) {
                    if (imageLevel != 3) {
                        return;
                    }
                    imageResource = R.drawable.druglab_lvl3;
                } else {
                    imageResource = R.drawable.druglab_lvl2;
                }
            } else {
                imageResource = R.drawable.druglab_lvl1;
            }
        } else {
            imageResource = R.drawable.druglab_lvl0;
        }
        binding.imageDruglab.setImageResource(imageResource);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_druglab, parent, false);
        // missingId always holds the id being looked up next, so if a lookup returns null the
        // exception below names the first view the layout lacks.
        int missingId = R.id.btnDruglabBuy;
        ImageView btnDruglabBuy = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnDruglabBuy);
        if (btnDruglabBuy != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(itemView, R.id.divider);
            if (divider != null) {
                missingId = R.id.guidelineCenter;
                // The guideline only has to exist; it is not passed to the binding.
                if ((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineCenter) != null) {
                    missingId = R.id.imageDruglab;
                    ImageView imageDruglab = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageDruglab);
                    if (imageDruglab != null) {
                        missingId = R.id.tvDruglabDailyProduct;
                        TextView tvDruglabDailyProduct = (TextView) ViewBindings.findChildViewById(itemView,
                                R.id.tvDruglabDailyProduct);
                        if (tvDruglabDailyProduct != null) {
                            missingId = R.id.tvDruglabLevel;
                            TextView tvDruglabLevel = (TextView) ViewBindings.findChildViewById(itemView,
                                    R.id.tvDruglabLevel);
                            if (tvDruglabLevel != null) {
                                missingId = R.id.tvDruglabLifestyle;
                                TextView tvDruglabLifestyle = (TextView) ViewBindings.findChildViewById(itemView,
                                        R.id.tvDruglabLifestyle);
                                if (tvDruglabLifestyle != null) {
                                    missingId = R.id.tvDruglabName;
                                    TextView tvDruglabName = (TextView) ViewBindings.findChildViewById(itemView,
                                            R.id.tvDruglabName);
                                    if (tvDruglabName != null) {
                                        missingId = R.id.tvDruglabPrice;
                                        TextView tvDruglabPrice = (TextView) ViewBindings.findChildViewById(itemView,
                                                R.id.tvDruglabPrice);
                                        if (tvDruglabPrice != null) {
                                            missingId = R.id.tvDruglabRecpect;
                                            TextView tvDruglabRecpect = (TextView) ViewBindings.findChildViewById(
                                                    itemView, R.id.tvDruglabRecpect);
                                            if (tvDruglabRecpect != null) {
                                                missingId = R.id.tvPremium;
                                                TextView tvPremium = (TextView) ViewBindings.findChildViewById(
                                                        itemView, R.id.tvPremium);
                                                if (tvPremium != null) {
                                                    // The layout's root must be a ConstraintLayout for
                                                    // this cast to succeed.
                                                    ItemDruglabBinding binding = new ItemDruglabBinding(
                                                            (ConstraintLayout) itemView, btnDruglabBuy, divider,
                                                            imageDruglab, tvDruglabDailyProduct, tvDruglabLevel,
                                                            tvDruglabLifestyle, tvDruglabName, tvDruglabPrice,
                                                            tvDruglabRecpect, tvPremium);
                                                    return new DruglabViewHolder(binding);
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
        // The message carries the full resource name of the missing view, which makes a layout
        // mismatch easy to trace.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the row's binding so onBindViewHolder can set views without looking them up again on
     * each bind.
     */
    public final class DruglabViewHolder extends RecyclerView.ViewHolder {
        public final ItemDruglabBinding binding;

        public DruglabViewHolder(ItemDruglabBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * ItemClickListener chooses which of these to call: onPremiumClick for a locked premium lab,
     * onBuyClick at level 0, and onUpgradeClick otherwise.
     */
    public interface DruglabListener {
        void onBuyClick(DruglabEntity druglab, DruglabAdapter adapter);

        void onUpgradeClick(DruglabEntity druglab, DruglabAdapter adapter);

        void onPremiumClick();
    }

    public static final class DruglabDiffCallback extends DiffUtil.ItemCallback {
        // Same contents
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Relies on DruglabEntity's equals; when two labs with the same id compare unequal,
            // ListAdapter rebinds that row.
            return Intrinsics.areEqual((DruglabEntity) oldItem, (DruglabEntity) newItem);
        }

        // Same lab when the ids match
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            DruglabEntity oldDruglab = (DruglabEntity) oldItem;
            DruglabEntity newDruglab = (DruglabEntity) newItem;
            return oldDruglab.id == newDruglab.id;
        }
    }
}
