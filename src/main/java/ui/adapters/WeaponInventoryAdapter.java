/*
 * Shows the weapons the player holds, each row with name, type, amount, a picture and a sell
 * button. Each row comes from item_weaponinventory, and its views are checked one by one before
 * the binding is built. Binding fills the text fields and attaches an ActionClickListener carrying
 * this adapter, the value 1 and the row's weapon. It then picks a drawable by matching the
 * weapon's exact name. ListAdapter diffing with WeaponInventoryDiffCallback keys rows by weapon
 * id.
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

import app.game.entity.WeaponEntity;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.weapons.WeaponsFragment;

import com.valvirex.druglordmafiaempire.databinding.ItemWeaponinventoryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WeaponInventoryAdapter extends ListAdapter<WeaponEntity, WeaponInventoryAdapter.WeaponInventoryViewHolder> {

    /**
     * Kept for the click handlers built during binding, which receive this adapter.
     */
    public final WeaponInventoryListener listener;

    public interface WeaponInventoryListener {
        void onSellClick(WeaponEntity weapon);
    }

    /**
     * Takes the fragment directly. Assigning it to the listener field compiles only because
     * WeaponsFragment implements WeaponInventoryListener.
     */
    public WeaponInventoryAdapter(WeaponsFragment listener) {
        super(new WeaponInventoryDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public WeaponInventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutId holds the layout, and missingId holds the view ids checked below.
        int layoutId = R.layout.item_weaponinventory;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // missingId is set before each lookup, so the exception names the first view missing from
        // item_weaponinventory.
        int missingId = R.id.btnSellWeapon;
        ImageView btnSell = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnSellWeapon);
        if (btnSell != null) {
            missingId = R.id.guidelineType;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineType);
            if (guideline != null) {
                missingId = R.id.imageWeapon;
                ImageView imageWeapon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageWeapon);
                if (imageWeapon != null) {
                    missingId = R.id.tvWeaponAmount;
                    TextView weaponAmount = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWeaponAmount);
                    if (weaponAmount != null) {
                        missingId = R.id.tvWeaponName;
                        TextView weaponName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWeaponName);
                        if (weaponName != null) {
                            missingId = R.id.tvWeaponType;
                            TextView weaponType = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWeaponType);
                            if (weaponType != null) {
                                ItemWeaponinventoryBinding binding = new ItemWeaponinventoryBinding((ConstraintLayout) itemView, btnSell, imageWeapon, weaponAmount, weaponName, weaponType);
                                return new WeaponInventoryViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Thrown with missingId still holding the view whose lookup returned null. For example, a
        // layout without tvWeaponAmount reports that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(WeaponInventoryViewHolder holder, int position) {
        // getItem reads the list last submitted to ListAdapter. The null check throws if a null
        // entry was submitted.
        WeaponEntity weapon = (WeaponEntity) getItem(position);
        Intrinsics.checkNotNullExpressionValue(weapon, "getItem(position)");
        ItemWeaponinventoryBinding binding = holder.binding;
        binding.tvWeaponName.setText(weapon.name);
        binding.tvWeaponType.setText(weapon.type);
        // The amount is converted to text first, so setText does not treat a number as a string
        // resource id.
        binding.tvWeaponAmount.setText(String.valueOf(weapon.amount));
        // A fresh listener is attached on every bind, replacing the one a recycled holder carried
        // for its previous weapon.
        binding.btnSellWeapon.setOnClickListener(new ActionClickListener(this, 1, weapon));
        // Picture for the weapon's name; unknown names leave the image as it is
        int res;
        // A string switch calls hashCode on the name, so a null weapon name throws
        // NullPointerException here. Matches are exact and case-sensitive, so "pistol" falls to
        // the default branch.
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
        // Reached only for one of the eighteen listed names.
        binding.imageWeapon.setImageResource(res);
    }

    public final class WeaponInventoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemWeaponinventoryBinding binding;
        public static final int defaultValue = 0;

        public WeaponInventoryViewHolder(ItemWeaponinventoryBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class WeaponInventoryDiffCallback extends DiffUtil.ItemCallback<WeaponEntity> {
        @Override
        public boolean areItemsTheSame(WeaponEntity oldItem, WeaponEntity newItem) {
            // Rows are matched by id, so a change in amount rebinds the same row instead of
            // replacing it.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(WeaponEntity oldItem, WeaponEntity newItem) {
            // Delegates to WeaponEntity's equals. When it reports equal, DiffUtil leaves the row's
            // views untouched.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
