/*
 * Lists the player's WeaponEntity inventory for the enemy screen, showing only entries usable
 * right now and collapsing the rest to zero size. Usability comes from canUseWeapon, which finds a
 * weapon's ammo name in ammoNames and scans the current list for that entry, so one row depends on
 * other rows. For that reason onCurrentListChanged rebinds everything after each new list. Each
 * shown row gets an icon picked by name and a use button whose click handler holds this adapter
 * and the weapon.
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

import app.game.entity.WeaponEntity;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import com.valvirex.druglordmafiaempire.databinding.ItemWeaponsBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeaponsAdapter extends ListAdapter<WeaponEntity, RecyclerView.ViewHolder> {

    /**
     * EnemyFragment implements this, and the constructor stores it in the listener field.
     */
    public interface OnWeaponUseListener {
        void onUse(String weaponName);
    }

    public final OnWeaponUseListener listener;

    public static final class WeaponDiffCallback extends DiffUtil.ItemCallback<WeaponEntity> {
        /**
         * Equal objects, compared by equals with nulls handled, are not rebound on their own.
         * Rebinding after an ammo change comes from onCurrentListChanged.
         */
        @Override
        public boolean areContentsTheSame(WeaponEntity oldItem, WeaponEntity newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * A row is identified by id, so a changed amount updates it in place.
         */
        @Override
        public boolean areItemsTheSame(WeaponEntity oldItem, WeaponEntity newItem) {
            return oldItem.id == newItem.id;
        }
    }

    // Weapon name -> name of the ammo it consumes
    public final Map<String, String> ammoNames;

    public WeaponsAdapter(EnemyFragment listener) {
        super(new WeaponDiffCallback());
        this.listener = listener;
        Pair<String, String>[] weaponAmmoPairs = new Pair[]{
                new Pair<>("Pistol", "Pistol Bullet"),
                new Pair<>("Shotgun", "Shotgun Shell"),
                new Pair<>("Machine Gun", "M.Gun Bullet"),
                new Pair<>("Flamethrower", "Gas Canister"),
                new Pair<>("Rocket Launcher", "Rocket"),
                new Pair<>("Area Disruptor", "Energy Globe")
        };
        // LinkedHashMap keeps the pairs in the listed order, and mapCapacity sizes it to hold six
        // entries without resizing. A repeated weapon name would keep its first position but take
        // the last ammo given.
        Map<String, String> map = new LinkedHashMap<>(MapsKt.mapCapacity(6));
        // The bound of 6 matches the array length, so adding a pair means raising it as well.
        for (int i = 0; i < 6; i++) {
            Pair<String, String> pair = weaponAmmoPairs[i];
            map.put(pair.getFirst(), pair.getSecond());
        }
        ammoNames = map;
    }

    public final class WeaponViewHolder extends RecyclerView.ViewHolder {
        public final ItemWeaponsBinding binding;

        public WeaponViewHolder(ItemWeaponsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * An ammo count must be strictly above this value for canUseWeapon to pass.
         */
        public static final int NO_AMMO = 0x00;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weapons, parent, false);
        // missingId is set to each ID before its lookup, so a null result falls through to the
        // throw naming the first absent view. For example, without tvWeaponAmount the message
        // names tvWeaponAmount.
        int missingId = R.id.btnUseWeapon;
        ImageView btnUseWeapon = (ImageView) ViewBindings.findChildViewById(root, R.id.btnUseWeapon);
        if (btnUseWeapon != null) {
            missingId = R.id.guidelineType;
            // The guideline is checked for presence only and is not kept in the binding.
            if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineType) != null) {
                missingId = R.id.imageWeapon;
                ImageView imageWeapon = (ImageView) ViewBindings.findChildViewById(root, R.id.imageWeapon);
                if (imageWeapon != null) {
                    missingId = R.id.tvWeaponAmount;
                    TextView tvWeaponAmount = (TextView) ViewBindings.findChildViewById(root, R.id.tvWeaponAmount);
                    if (tvWeaponAmount != null) {
                        missingId = R.id.tvWeaponName;
                        TextView tvWeaponName = (TextView) ViewBindings.findChildViewById(root, R.id.tvWeaponName);
                        if (tvWeaponName != null) {
                            ItemWeaponsBinding binding = new ItemWeaponsBinding((ConstraintLayout) root, btnUseWeapon,
                                    imageWeapon, tvWeaponAmount, tvWeaponName);
                            return new WeaponViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns WeaponViewHolder.
        ItemWeaponsBinding binding = ((WeaponViewHolder) holder).binding;
        WeaponEntity weapon = getItem(position);

        boolean usable;
        // Ammo, Armor and Item entries are never usable here, so they are always collapsed. Weapon
        // and every other type need a positive amount and a passing canUseWeapon, which is always
        // true for a non-Weapon type. For example, an entry of any other type with amount 2 is
        // shown, and with amount 0 it is collapsed.
        if (Intrinsics.areEqual(weapon.type, "Ammo")) {
            usable = false;
        } else if (Intrinsics.areEqual(weapon.type, "Armor")) {
            usable = false;
        } else if (Intrinsics.areEqual(weapon.type, "Weapon")) {
            boolean hasAmount = weapon.amount > 0;
            usable = hasAmount && canUseWeapon(weapon);

        } else if (Intrinsics.areEqual(weapon.type, "Item")) {
            usable = false;
        } else {
            boolean hasAmount = weapon.amount > 0;
            usable = hasAmount && canUseWeapon(weapon);
        }

        if (usable) {
            // A recycled row may have been collapsed for another entry; it gets its size back.
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.tvWeaponName.setText(weapon.name);
            String amountText;
            // The ammo entry is always found here, because usable required canUseWeapon to find
            // the same name in the same list. A Pistol row therefore shows its Pistol Bullet
            // count, not its own amount.
            if (Intrinsics.areEqual(weapon.type, "Weapon") && ammoNames.containsKey(weapon.name)) {
                // Weapons that use ammo show the amount of their ammo
                String ammoName = ammoNames.get(weapon.name);
                WeaponEntity ammoItem = null;
                for (WeaponEntity item : getCurrentList()) {
                    if (Intrinsics.areEqual(item.name, ammoName)) {
                        ammoItem = item;
                        break;
                    }
                }
                // String.valueOf on a null Integer would give the text null, but as traced above
                // that case does not arise in this branch.
                amountText = String.valueOf(ammoItem != null ? Integer.valueOf(ammoItem.amount) : null);
            } else {
                // Other shown entries, including weapons with no ammo mapping, show their own
                // amount.
                amountText = String.valueOf(weapon.amount);
            }
            binding.tvWeaponAmount.setText(amountText);

            boolean showItem;
            // In this branch the amount is already above zero and canUseWeapon already held.
            // showItem therefore comes out true and the row is made visible.
            if (weapon.amount > 0) {
                boolean hasAmmo = canUseWeapon(weapon);
                showItem = hasAmmo;
            } else {
                showItem = weapon.amount > 1 && canUseWeapon(weapon);
            }
            binding.getRoot().setVisibility(showItem ? View.VISIBLE : View.GONE);
            // A fresh listener on every bind ties the button to the weapon this row now shows. The
            // handler receives this adapter, the code 1 and the weapon.
            binding.btnUseWeapon.setOnClickListener(new ItemClickListener(this, 1, weapon));

            // A name with no case keeps whatever icon the recycled view held from its previous
            // binding.
            switch (weapon.name) {
                case "Pistol":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_2_pistol);
                    break;
                case "Shotgun":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_4_shotgun);
                    break;
                case "Pistol Bullet":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_3_pistolbullets);
                    break;
                case "Machine Gun":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_6_machinegun);
                    break;
                case "Shotgun Shell":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_5_shotgunbullets);
                    break;
                case "M.Gun Bullet":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_7_machinegunbullet);
                    break;
                case "Flamethrower":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_8_flamethrower);
                    break;
                case "Gas Canister":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_9_gascanister);
                    break;
                case "Dynamite":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_10_dynamite);
                    break;
                case "Hand Grenade":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_11_handgranade);
                    break;
                case "Rocket Launcher":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_12_rocketlauncher);
                    break;
                case "Rocket":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_13_rocket);
                    break;
                case "Area Disruptor":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_14_areadisrupter);
                    break;
                case "Energy Globe":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_15_energyglobe);
                    break;
                case "Heavy Coat":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_16_heavyleathercoat);
                    break;
                case "Bulletproof Vest":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_17_bulletproofvest);
                    break;
                case "Can of No-Scent":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_18_canofnoscent);
                    break;
                case "Knife":
                    binding.imageWeapon.setImageResource(R.drawable.weapon_1_knife);
                    break;
            }
        } else {
            // Items that cannot be used are collapsed to zero size
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    /**
     * A weapon row shows its ammo's amount and usability, which the diff of the weapon alone does
     * not see, so every row is bound again when the list changes.
     */
    @Override
    public void onCurrentListChanged(List<WeaponEntity> previousList, List<WeaponEntity> currentList) {
        notifyDataSetChanged();
    }

    /**
     * Types other than Weapon, and weapons with no entry in ammoNames, always count as usable. A
     * listed weapon needs its ammo entry in the current list with amount above NO_AMMO. For
     * example, a Shotgun with 3 Shotgun Shell is usable; with 0 shells, or no shell entry at all,
     * it is not.
     */
    public boolean canUseWeapon(WeaponEntity weapon) {
        if (!Intrinsics.areEqual(weapon.type, "Weapon")) {
            return true;
        }

        if (!ammoNames.containsKey(weapon.name)) {
            return true;
        }

        String ammoName = ammoNames.get(weapon.name);
        WeaponEntity ammoItem = null;
        // The first entry with the ammo's name wins. Together with the amount-text scan in
        // onBindViewHolder, a shown listed weapon walks the whole list three times per bind.
        for (WeaponEntity item : getCurrentList()) {
            if (Intrinsics.areEqual(item.name, ammoName)) {
                ammoItem = item;
                break;
            }
        }

        // An entry whose amount equals NO_AMMO, or is negative, counts as out of ammo.
        return ammoItem != null && ammoItem.amount > WeaponViewHolder.NO_AMMO;
    }
}
