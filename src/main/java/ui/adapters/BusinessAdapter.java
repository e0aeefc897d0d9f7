/*
 * Shows a list of BusinessEntity rows in a RecyclerView, diffing submitted lists with
 * BusinessDiffCallback so that rows with equal ids are updated in place. onCreateViewHolder
 * inflates item_business and checks every required child before wrapping them in an
 * ItemBusinessBinding held by a BusinessViewHolder. onBindViewHolder then fills the row's texts
 * from the entity. It picks the action button's look from the business level, the business's
 * premium value, and the player's money and premium state read from AppFlags.defaults. Those
 * globals are read only at bind time, so a row shows new money or premium values only after it is
 * bound again.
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
import app.game.entity.BusinessEntity;
import com.valvirex.druglordmafiaempire.ui.business.BusinessFragment;

import java.math.BigDecimal;

import com.valvirex.druglordmafiaempire.databinding.ItemBusinessBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Items are BusinessEntity objects, and getItem results are cast to that type, so any other item
 * type fails with ClassCastException on bind.
 */
public final class BusinessAdapter extends ListAdapter {

    public final MoneyFormatter priceFormatter;
    /**
     * Receives buy, upgrade and cancel actions; the constructor takes a BusinessFragment, which
     * must therefore implement this interface for the assignment to compile.
     */
    public final BusinessListener listener;


    /**
     * Holds the row's binding so the child lookups happen once per created view rather than on
     * every bind.
     */
    public final class BusinessViewHolder extends RecyclerView.ViewHolder {
        public final ItemBusinessBinding binding;

        public BusinessViewHolder(ItemBusinessBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }


    /**
     * Callbacks for buying, upgrading or cancelling; each buy or upgrade call also passes the
     * adapter that raised it.
     */
    public interface BusinessListener {
        void onBuyBusiness(BusinessEntity business, BusinessAdapter adapter);
        void onUpgradeBusiness(BusinessEntity business, BusinessAdapter adapter);
        void onBusinessCancel();
    }

    public BusinessAdapter(BusinessFragment listener) {
        super(new BusinessDiffCallback());
        this.listener = listener;
        priceFormatter = new MoneyFormatter(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself and rejects a view
        // that is already attached when the holder is created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.btnBusinessBuy;
        ImageView btnBusinessBuy = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBusinessBuy);
        if (btnBusinessBuy != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.guidelineCenter;
                // The centre guideline is only checked for presence and is not handed to the
                // binding.
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCenter) != null) {
                    missingId = R.id.imageBusiness;
                    ImageView imageBusiness = (ImageView) ViewBindings.findChildViewById(view, R.id.imageBusiness);
                    if (imageBusiness != null) {
                        missingId = R.id.tvBusinessDaysAdd;
                        TextView tvBusinessDaysAdd = (TextView) ViewBindings.findChildViewById(view, R.id.tvBusinessDaysAdd);
                        if (tvBusinessDaysAdd != null) {
                            missingId = R.id.tvBusinessIncome;
                            TextView tvBusinessIncome = (TextView) ViewBindings.findChildViewById(view, R.id.tvBusinessIncome);
                            if (tvBusinessIncome != null) {
                                missingId = R.id.tvBusinessLevel;
                                TextView tvBusinessLevel = (TextView) ViewBindings.findChildViewById(view, R.id.tvBusinessLevel);
                                if (tvBusinessLevel != null) {
                                    missingId = R.id.tvBusinessLifestyle;
                                    TextView tvBusinessLifestyle = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tvBusinessLifestyle);
                                    if (tvBusinessLifestyle != null) {
                                        missingId = R.id.tvBusinessName;
                                        TextView tvBusinessName = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tvBusinessName);
                                        if (tvBusinessName != null) {
                                            missingId = R.id.tvBusinessPrice;
                                            TextView tvBusinessPrice = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvBusinessPrice);
                                            if (tvBusinessPrice != null) {
                                                missingId = R.id.tvBusinessRecpect;
                                                TextView tvBusinessRecpect = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvBusinessRecpect);
                                                if (tvBusinessRecpect != null) {
                                                    missingId = R.id.tvPremium;
                                                    TextView tvPremium = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvPremium);
                                                    if (tvPremium != null) {
                                                        // The root is cast to ConstraintLayout, so
                                                        // item_business must have a ConstraintLayout as its
                                                        // root element.
                                                        ItemBusinessBinding binding = new ItemBusinessBinding((ConstraintLayout) view,
                                                                btnBusinessBuy, divider, imageBusiness, tvBusinessDaysAdd,
                                                                tvBusinessIncome, tvBusinessLevel, tvBusinessLifestyle,
                                                                tvBusinessName, tvBusinessPrice, tvBusinessRecpect, tvPremium);
                                                        return new BusinessViewHolder(binding);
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
        // Reached only when a lookup returned null; missingId then holds the id set just before
        // that lookup, for example tvBusinessIncome if every view up to tvBusinessDaysAdd was
        // found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only BusinessViewHolder instances.
        BusinessViewHolder holder = (BusinessViewHolder) viewHolder;
        BusinessEntity business = (BusinessEntity) getItem(position);
        ItemBusinessBinding binding = holder.binding;


        binding.tvBusinessName.setText(business.businessName);
        // Level is shown out of a maximum of five, for example level 3 gives "LVL : 3/5"; five is
        // also the cap used below to hide the button.
        binding.tvBusinessLevel.setText(new StringBuilder("LVL : ").append(business.businessLevel).append("/5").toString());

        // An unbought business (level 0) shows its purchase price and an owned one shows its
        // upgrade price; for example, level 0 with businessPrice 5000 formats 5000, while any
        // higher level formats businessUpgradePrice after a cast to long, dropping any fraction.
        String price = "Price: " + MoneyFormatter
                .format((business.businessLevel == 0) ?
                BigDecimal.valueOf(business.businessPrice) :  BigDecimal
                .valueOf((long) business.businessUpgradePrice));

        binding.tvBusinessPrice.setText(price);

        // Income is likewise cast to long before formatting, so any fractional part is dropped.
        String incomeText = "Income: +"+ MoneyFormatter
                .format(BigDecimal.valueOf((long) business.businessIncome))
                + " Daily";
        binding.tvBusinessIncome.setText(incomeText);

        String lifestyleText = "Lifestyle: +"+business.businessLifestyle;
        binding.tvBusinessLifestyle.setText(lifestyleText);

        String respectText = "Respect: +"+business.businessRespect;
        binding.tvBusinessRecpect.setText(respectText);

        String daysText = "Days: +" + String.valueOf(business.businessDays);
        binding.tvBusinessDaysAdd.setText(daysText);

        ImageView button = binding.btnBusinessBuy;
        // Visibility and the label are reset here before the branches below, because a recycled
        // holder keeps the state set for whichever business it showed last.
        button.setVisibility(View.VISIBLE);

        TextView premiumText = binding.tvPremium;
        premiumText.setVisibility(View.INVISIBLE);
        premiumText.setText("Premium");

        // The click handler is rebuilt on every bind so it carries this row's entity rather than
        // one from an earlier binding of the same view.
        button.setOnClickListener(new BattleClickListener(business, 0, this));

        // Button state is checked in order. Level 5 or more hides the button. A premium business
        // while the player has no premium shows the premium icon and label. A price or upgrade
        // cost above AppFlags.defaults.money hides the button. Otherwise an owned business shows
        // the upgrade icon with "Upgrade", and an unowned one shows the shop icon without a label.
        if(business.businessLevel < 5) {
            // The premium check comes before the money check, so a premium business without player
            // premium shows the premium icon even when the player could afford it.
            if(business.businessPremium > 0 && AppFlags.defaults.premium < 1) {
                button.setBackgroundResource(R.drawable.ic_premium);
                premiumText.setVisibility(View.VISIBLE);
            } else if((business.businessLevel == 0 && business.businessPrice > AppFlags.defaults.money) ||
                    ((business.businessLevel > 0) && (business.businessUpgradePrice > AppFlags.defaults.money))) {
                // Example: level 0, businessPrice 500 and money 300 hides the button; with money
                // 800 the same row falls through to the shop icon.
                button.setVisibility(View.INVISIBLE);
                premiumText.setVisibility(View.INVISIBLE);
            } else if(business.businessLevel > 0) {
                // Example: level 2, businessUpgradePrice 1000 and money 2000 reaches this branch
                // and shows the upgrade icon.
                button.setBackgroundResource(R.drawable.ic_upgrade);
                premiumText.setVisibility(View.VISIBLE);
                premiumText.setText("Upgrade");
            } else {
                button.setBackgroundResource(R.drawable.ic_shop);
                premiumText.setVisibility(View.INVISIBLE);
            }
        } else {
            button.setVisibility(View.INVISIBLE);
            premiumText.setVisibility(View.INVISIBLE);
        }

        // businessName must not be null, since a switch on a null String throws
        // NullPointerException; names outside these exact cases set no image, so the view keeps
        // the drawable from its previous binding.
        switch (business.businessName) {
            case "Super Market":
                binding.imageBusiness.setImageResource(R.drawable.business1_supermarket);
                break;
            case "Donut Shop":
                binding.imageBusiness.setImageResource(R.drawable.business2_donutshop);
                break;
            case "Steak Shop":
                binding.imageBusiness.setImageResource(R.drawable.business3_steakshop);
                break;
            case "Pizza Shop":
                binding.imageBusiness.setImageResource(R.drawable.business4_pizzashop);
                break;
            case "Coffee Shop":
                binding.imageBusiness.setImageResource(R.drawable.business5_coffeeshop);
                break;
            case "Hamburger Shop":
                binding.imageBusiness.setImageResource(R.drawable.business6_hamburgershop);
                break;
            case "Ice Cream Shop":
                binding.imageBusiness.setImageResource(R.drawable.business7_icecreamshop);
                break;
            case "Music Shop":
                binding.imageBusiness.setImageResource(R.drawable.business8_musicshop);
                break;
            case "Game Shop":
                binding.imageBusiness.setImageResource(R.drawable.business9_gameshop);
                break;
            case "GYM":
                binding.imageBusiness.setImageResource(R.drawable.business10_gym);
                break;
            case "Ramen Shop":
                binding.imageBusiness.setImageResource(R.drawable.business11_ramenshop);
                break;
            case "Bag Shop":
                binding.imageBusiness.setImageResource(R.drawable.business12_bagshop);
                break;
            case "Bakery Shop":
                binding.imageBusiness.setImageResource(R.drawable.business13_bakeryshop);
                break;
            case "Book Shop":
                binding.imageBusiness.setImageResource(R.drawable.business14_bookshop);
                break;
            case "Boutique":
                binding.imageBusiness.setImageResource(R.drawable.business15_boutique);
                break;
            case "Sport Center":
                binding.imageBusiness.setImageResource(R.drawable.business16_sportcenter);
                break;
            case "Theater":
                binding.imageBusiness.setImageResource(R.drawable.business17_theater);
                break;
            case "Venue":
                binding.imageBusiness.setImageResource(R.drawable.business18_venue);
                break;
            case "Casino":
                binding.imageBusiness.setImageResource(R.drawable.business19_casino);
                break;
        }
    }


    /**
     * areItemsTheSame treats two entries as the same row only when their ids are equal.
     * areContentsTheSame passes both entities to Intrinsics.areEqual.
     */
    public static final class BusinessDiffCallback extends DiffUtil.ItemCallback {
        /**
         * Casts both items, so lists mixing in other types fail here during diffing; equality of
         * the whole entities decides whether a matched row is rebound.
         */
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((BusinessEntity) oldItem, (BusinessEntity) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            BusinessEntity oldBusiness = (BusinessEntity) oldItem;
            BusinessEntity newBusiness = (BusinessEntity) newItem;
            return oldBusiness.id == newBusiness.id;
        }
    }
}
