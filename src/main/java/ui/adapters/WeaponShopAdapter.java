/*
 * Shows purchasable weapons and decides, row by row, whether and how the buy button appears. Each
 * row comes from item_weaponshop, and its views are verified one by one before the binding is
 * built. Binding reads the shared AppFlags.defaults state for money, the weaponPremium divisor and
 * the player's premium level. It then sets the price text, button visibility and button background
 * in a fixed order, and finally picks a picture by the weapon's exact name. ListAdapter diffing
 * with WeaponShopDiffCallback keys rows by weapon id.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.WeaponEntity;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.weapons.WeaponsFragment;

import com.valvirex.druglordmafiaempire.databinding.ItemWeaponshopBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WeaponShopAdapter extends ListAdapter<WeaponEntity, WeaponShopAdapter.WeaponShopViewHolder> {

    /**
     * Kept for the BattleClickListener instances created during binding, which receive this
     * adapter.
     */
    public final WeaponShopListener listener;

    public interface WeaponShopListener {
        void onBuyClick(WeaponEntity weapon);
        void onPremiumRequired();
    }

    /**
     * Accepts the fragment itself, which must implement WeaponShopListener for the assignment
     * below to compile.
     */
    public WeaponShopAdapter(WeaponsFragment listener) {
        super(new WeaponShopDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public WeaponShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_weaponshop;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // missingId follows each lookup in turn, so the exception names the first view missing from
        // item_weaponshop.
        int missingId = R.id.btnBuyWeapon;
        ImageView btnBuy = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnBuyWeapon);
        if (btnBuy != null) {
            missingId = R.id.guidelineType;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineType);
            if (guideline != null) {
                missingId = R.id.imageWeapon;
                ImageView imageWeapon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageWeapon);
                if (imageWeapon != null) {
                    missingId = R.id.tvWeaponName;
                    TextView weaponName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWeaponName);
                    if (weaponName != null) {
                        missingId = R.id.tvWeaponPrice;
                        TextView weaponPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWeaponPrice);
                        if (weaponPrice != null) {
                            missingId = R.id.tvWeaponType;
                            TextView weaponType = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWeaponType);
                            if (weaponType != null) {
                                ItemWeaponshopBinding binding = new ItemWeaponshopBinding((ConstraintLayout) itemView, btnBuy, imageWeapon, weaponName, weaponPrice, weaponType);
                                return new WeaponShopViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, which is the first view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(WeaponShopViewHolder holder, int position) {
        WeaponEntity weapon = (WeaponEntity) getItem(position);
        Intrinsics.checkNotNullExpressionValue(weapon, "getItem(position)");
        ItemWeaponshopBinding binding = holder.binding;
        binding.tvWeaponName.setText(weapon.name);
        binding.tvWeaponType.setText(weapon.type);
        // Shared game state is read at bind time, so changes to money or premium show only after
        // rows are rebound.
        GameData gameData = AppFlags.defaults;
        // The displayed price is price divided by weaponPremium, while the affordability check
        // below uses the undivided weapon.price. For example, price 1000 with weaponPremium 2
        // shows 500 but needs money of at least 1000.
        binding.tvWeaponPrice.setText(String.valueOf(weapon.price / gameData.weaponPremium));
        ImageView buyButton = binding.btnBuyWeapon;
        // Reset to the shop icon on every bind, because a recycled holder may still carry the
        // premium icon from an earlier row.
        buyButton.setBackgroundResource(R.drawable.ic_shop);
        int price = weapon.price;
        // Decided first. The later checks can only hide the button or change its icon, never make
        // it visible again.
        if (gameData.money >= price) {
            buyButton.setVisibility(View.VISIBLE);
            // The click handler gets the weapon, the value 1 and this adapter, and is attached
            // only when the weapon is affordable.
            buyButton.setOnClickListener(new BattleClickListener(weapon, 1, this));
        } else {
            buyButton.setVisibility(View.INVISIBLE);
        }
        // A weapon already at its cap is hidden regardless of money, for example amount 3 with
        // maxAmount 3.
        if (weapon.amount >= weapon.maxAmount) {
            buyButton.setVisibility(View.INVISIBLE);
        }
        // Premium items for a player whose premium is below 1 keep their visibility but switch to
        // the premium icon. For example, weapon.premium 1 with player premium 0 on an affordable
        // weapon shows a visible premium button.
        if (weapon.premium > 0 && gameData.premium < 1) {
            buyButton.setBackgroundResource(R.drawable.ic_premium);
        }
        // Picture for the weapon's name; unknown names leave the image as it is
        int res;
        // Uses the same exact, case-sensitive name matching as the inventory rows. A null name
        // throws from the string switch.
        switch (weapon.name) {
            case "Pistol":
                res = R.drawable.weapon_2_pistol;
                break;
            case "Rocket":
                res = R.drawable.weapon_13_rocket;
                break;
            case "Heavy Coat":
                res = R.drawable.weapon_16_heavyleathercoat;
                break;
            case "Shotgun Shell":
                res = R.drawable.weapon_5_shotgunbullets;
                break;
            case "Gas Canister":
                res = R.drawable.weapon_9_gascanister;
                break;
            case "Rocket Launcher":
                res = R.drawable.weapon_12_rocketlauncher;
                break;
            case "Shotgun":
                res = R.drawable.weapon_4_shotgun;
                break;
            case "Can of No-Scent":
                res = R.drawable.weapon_18_canofnoscent;
                break;
            case "Hand Grenade":
                res = R.drawable.weapon_11_handgranade;
                break;
            case "Knife":
                res = R.drawable.weapon_1_knife;
                break;
            case "Area Disruptor":
                res = R.drawable.weapon_14_areadisrupter;
                break;
            case "Bulletproof Vest":
                res = R.drawable.weapon_17_bulletproofvest;
                break;
            case "Flamethrower":
                res = R.drawable.weapon_8_flamethrower;
                break;
            case "M.Gun Bullet":
                res = R.drawable.weapon_7_machinegunbullet;
                break;
            case "Machine Gun":
                res = R.drawable.weapon_6_machinegun;
                break;
            case "Dynamite":
                res = R.drawable.weapon_10_dynamite;
                break;
            case "Pistol Bullet":
                res = R.drawable.weapon_3_pistolbullets;
                break;
            case "Energy Globe":
                res = R.drawable.weapon_15_energyglobe;
                break;
            default:
                return;
        }
        // Reached only for a listed name, because the default branch returns before this line.
        binding.imageWeapon.setImageResource(res);
    }

    public final class WeaponShopViewHolder extends RecyclerView.ViewHolder {
        public final ItemWeaponshopBinding binding;
        public static final int defaultValue = 0;

        public WeaponShopViewHolder(ItemWeaponshopBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class WeaponShopDiffCallback extends DiffUtil.ItemCallback<WeaponEntity> {
        @Override
        public boolean areItemsTheSame(WeaponEntity oldItem, WeaponEntity newItem) {
            // Identity is the id, so changes in price or amount rebind the same row.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(WeaponEntity oldItem, WeaponEntity newItem) {
            // Delegates to WeaponEntity's equals through the null-tolerant Intrinsics.areEqual.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
