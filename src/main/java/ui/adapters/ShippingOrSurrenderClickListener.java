/*
 * A single click handler serves two screens, and kind picks the branch. Kind 0 pairs a
 * ShippingAdapter owner with a ShippingItemsEntity and passes the item to the adapter's listener.
 * Any other kind pairs an EnemyFragment owner with a MainActivity and rolls whether a surrender
 * succeeds. On success it clears the fight values in AppFlags.defaults, observes the pockets with
 * DeletePocketItemsFunction, zeroes and saves the inventory amount, and refreshes capacity. On
 * refusal it rolls a new bribe cost, starts the enemy's answer and disables the surrender button.
 */
package ui.adapters;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LiveData;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.ShippingItemsEntity;
import app.viewmodel.PocketViewModel;

import com.valvirex.druglordmafiaempire.databinding.FragmentEnemyBinding;

import enemy.combat.DeletePocketItemsFunction;
import enemy.combat.SurrenderAttackFunction;
import kotlin.random.Random;

/**
 * Click handler shared by two screens. The kind decides how owner and argument are cast, so each
 * pairing must match its kind or the cast throws.
 */
public final class ShippingOrSurrenderClickListener implements View.OnClickListener {
    /**
     * All three fields are fixed at construction, so a given instance always takes the same branch
     * with the same objects.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ShippingOrSurrenderClickListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 deletes a shipping item through the adapter's listener; every other kind runs a
        // surrender attempt.
        switch (this.kind) {
            case 0: {
                ShippingAdapter adapter = (ShippingAdapter) this.owner;
                ShippingItemsEntity item = (ShippingItemsEntity) this.argument;
                // The listener is read from the adapter at click time, so whichever listener the
                // adapter holds at that moment receives the item.
                adapter.listener.onItemDelete(item);
                return;
            }
            default: {
                EnemyFragment fragment = (EnemyFragment) this.owner;
                MainActivity mainActivity = (MainActivity) this.argument;

                // The enemy accepts the surrender with a chance of one in five.
                if (Random.Default.nextInt(5) == 1) {
                    FragmentEnemyBinding binding = fragment.binding;
                    String surrenderText = fragment.getString(R.string.surrenderAccepted);
                    binding.tvEnemyInfo.setText(surrenderText);
                    fragment.hideFightButtons();

                    // defaults is the shared AppFlags state, so the values written below are what
                    // every other reader of it sees next.
                    GameData defaults = AppFlags.defaults;
                    // An accepted surrender clears the enemy count, enemy health and the detection
                    // flag before the pockets are observed and updateCapacity is called.
                    defaults.enemyQuantity = 0;
                    defaults.drugsDetected = false;
                    defaults.enemyHealth = 0;

                    LiveData allPockets = ((PocketViewModel) fragment.getPocketViewModel()).allPockets;
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    DeletePocketItemsFunction addItemsFunction = new DeletePocketItemsFunction(fragment);
                    // The observer is bound to the fragment's view lifecycle owner, so it stops
                    // receiving pocket values once that view is destroyed.
                    allPockets.observe(viewLifecycleOwner, new FunctionObserver(addItemsFunction));
                    // The inventory amount is reset only after the pocket observer has been
                    // registered.
                    defaults.inventoryAmount = 0;
                    // The value saved is the one just set, so the stored inventory is 0 after an
                    // accepted surrender.
                    fragment.securePreferences.saveInventory(defaults.inventoryAmount);
                    // updateCapacity runs last, after the inventory has been both zeroed and
                    // saved.
                    mainActivity.updateCapacity();
                } else {
                    // A refused surrender rolls a new bribe cost for the current enemy type, then
                    // starts the enemy's answer through observeDamage.
                    fragment.bribeCost = fragment.enemyStats.rollEnemyCount(AppFlags.defaults.enemyType);
                    fragment.observeDamage(new SurrenderAttackFunction(fragment, mainActivity));

                    FragmentEnemyBinding binding = fragment.binding;
                    // Both the image and the enabled flag change, so the button looks disabled and
                    // also stops taking clicks.
                    binding.btnSurrender.setImageResource(R.drawable.buttonsurrenderdisabled);

                    FragmentEnemyBinding currentBinding = fragment.binding;
                    currentBinding.btnSurrender.setEnabled(false);
                }
                return;
            }
        }
    }
}
