/*
 * Handles three kinds of click, with target and owner cast to types that depend on kind. Kind 0 is
 * a business row button: a premium-only business without player premium cancels, a business below
 * level 1 is bought and any other is upgraded. Kind 1 is a weapon shop button with the same
 * premium gate before buying. Any other kind plays one attack round in the enemy fragment: it
 * plays the selected weapon's sound, rolls a hit, subtracts playerAttack from the shared
 * enemyHealth and updates the texts. It then either ends the fight or sets bribeCost and passes a
 * hit or miss function to observeDamage. Every round then observes the weapon matching
 * selectedAmmo.
 */
package ui.adapters;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LiveData;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.BusinessEntity;
import app.game.entity.WeaponEntity;
import app.gamedata.EnemyRoster;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import app.viewmodel.WeaponViewModel;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import com.valvirex.druglordmafiaempire.databinding.FragmentEnemyBinding;

import enemy.combat.EnemyHitFunction;
import enemy.combat.EnemyMissFunction;
import enemy.combat.OneShotObserver;
import enemy.combat.SelectedWeaponObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class BattleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * Argument order is target, kind, owner; the expected types of target and owner depend on
     * kind.
     */
    public BattleClickListener(Object target, int kind, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 and 1 have their own branches; every other kind is the attack round.
        switch (kind) {
            case 0: {
                BusinessEntity business = (BusinessEntity) target;
                BusinessAdapter adapter = (BusinessAdapter) owner;
                Intrinsics.checkNotNullParameter(business, "$business");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int premium = business.businessPremium;
                BusinessAdapter.BusinessListener businessListener = adapter.listener;
                // The gate needs both flags, so only businessPremium 1 together with player
                // premium 0 cancels. Otherwise the level picks the action: level 0 buys, while
                // level 1 or 3 upgrades.
                if (premium == 1 && AppFlags.defaults.premium == 0) {
                    businessListener.onBusinessCancel();
                } else {
                    if (business.businessLevel < 1) {
                        businessListener.onBuyBusiness(business, adapter);
                    } else {
                        businessListener.onUpgradeBusiness(business, adapter);
                    }
                }
                return;
            }
            case 1: {
                WeaponEntity weapon = (WeaponEntity) target;
                WeaponShopAdapter adapter = (WeaponShopAdapter) owner;
                Intrinsics.checkNotNullParameter(weapon, "$weapon");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // This is the same gate as for businesses: only a premium weapon with player
                // premium 0 prompts instead of buying.
                if (weapon.premium == 1 && AppFlags.defaults.premium == 0) {
                    adapter.listener.onPremiumRequired();
                } else {
                    adapter.listener.onBuyClick(weapon);
                }
                return;
            }
            default: {
            EnemyFragment enemy = (EnemyFragment) target;
            MainActivity activity = (MainActivity) owner;
            Intrinsics.checkNotNullParameter(enemy, "this$0");
            Intrinsics.checkNotNullParameter(activity, "$mainActivity");
            // Starts null and is set only by a matching case.
            SoundPlayer sound = null;
            // A Java switch on a String throws NullPointerException when selectedWeapon is null. A
            // name not listed here plays no sound, and the round goes on.
            switch (enemy.selectedWeapon) {
                case "Pistol": {
                    sound = enemy.soundPlayer;
                    // The sound player must be initialized even when sound is switched off,
                    // because this check comes before the soundOnOff test.
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    // Plays only once loading has finished and soundOnOff is 1. The same volume
                    // ratio goes to both channels, with priority 1, loop 0 so the sound plays
                    // once, and rate 1.0 for normal speed. Every weapon case below follows this
                    // pattern with its own sound id.
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.pistolSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Shotgun": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.shotgunSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Machine Gun": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.machineGunSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Rocket Launcher": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.rocketLauncherSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Dynamite": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.dynamiteSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Knife": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.knifeSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Hand Grenade": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.handGranadeSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Area Disruptor": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.areaDisruptorSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
                case "Flamethrower": {
                    sound = enemy.soundPlayer;
                    if (sound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundManager");
                        throw new RuntimeException();
                    }
                    if (sound.loaded) {
                        float volume = sound.getVolumeRatio();
                        if (AppFlags.defaults.soundOnOff == 1) {
                            sound.soundPool.play(sound.flamethrowerSoundId, volume, volume, 1, 0, 1.0f);
                        }
                    }
                    break;
                }
            }
            // getClass() dereferences the roster, so a null enemyStats throws here, before the hit
            // roll.
            EnemyRoster roster = enemy.enemyStats;
            roster.getClass();
            // 50% chance that the attack hits
            boolean playerHit = Random.Default.nextInt(2) == 1;
            if (playerHit) {
                GameData data = AppFlags.defaults;
                // The compound assignment updates the shared field and the local at once: health
                // 50 and attack 20 leave 30. The value is saved before clamping, so health 10 and
                // attack 25 store -15, while memory later holds 0.
                int health = data.enemyHealth -= data.playerAttack;
                final SecurePreferences sp = enemy.securePreferences;
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                    throw new RuntimeException();
                }
                sp.saveEnemyHealth(health);
                FragmentEnemyBinding binding = enemy.binding;
                // checkNotNull throws if the fragment's binding is null at click time.
                Intrinsics.checkNotNull(binding);
                // Formats the enemy line from type, quantity and health, in that order.
                String enemyText = enemy.getString(R.string.enemyText, data.enemyType, data.enemyQuantity, data.enemyHealth);
                binding.tvEnemy.setText(enemyText);
                // Zero counts as defeated, as does any negative value. Health is clamped to 0, the
                // enemy line is redrawn, the damage and defeat messages are shown on two lines,
                // and onEnemiesDefeated is called.
                if (data.enemyHealth <= 0) {
                    data.enemyHealth = 0;
                    FragmentEnemyBinding binding1 = enemy.binding;
                    Intrinsics.checkNotNull(binding1);
                    // The redraw is needed because the line set above still shows the unclamped
                    // health, such as -15.
                    String clampedText = enemy.getString(R.string.enemyText, data.enemyType, data.enemyQuantity, data.enemyHealth);
                    binding1.tvEnemy.setText(clampedText);
                    FragmentEnemyBinding binding2 = enemy.binding;
                    Intrinsics.checkNotNull(binding2);
                    Object[] args = new Object[]{data.playerAttack};
                    String damageText = enemy.getString(R.string.you_did_worth_of_damage, args);
                    String deadText = enemy.getString(R.string.they_are_all_dead);
                    StringBuilder infoBuilder = new StringBuilder();
                    infoBuilder.append(damageText);
                    infoBuilder.append("\n");
                    infoBuilder.append(deadText);
                    // The damage line is formatted with playerAttack, and a newline separates it
                    // from the defeat line.
                    String infoText = infoBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(infoText, "StringBuilder().apply(builderAction).toString()");
                    binding2.tvEnemyInfo.setText(infoText);
                    enemy.onEnemiesDefeated();
                } else {
                    // A surviving enemy gets a new bribeCost from rollEnemyCount for its type
                    // before EnemyHitFunction is handed to observeDamage.
                    enemy.bribeCost = roster.rollEnemyCount(data.enemyType);
                    enemy.observeDamage(new EnemyHitFunction(enemy, activity));
                }
            } else {
                // A miss leaves enemyHealth and its saved value untouched and only shows the miss
                // text.
                final FragmentEnemyBinding binding = enemy.binding;
                Intrinsics.checkNotNull(binding);
                String enemyText = enemy.getString(R.string.you_miss);
                binding.tvEnemyInfo.setText(enemyText);
                // The miss path also rolls bribeCost before handing EnemyMissFunction to
                // observeDamage.
                enemy.bribeCost = roster.rollEnemyCount(AppFlags.defaults.enemyType);
                enemy.observeDamage(new EnemyMissFunction(enemy, activity));
            }
            // Runs after every round, including the defeat path. It looks up the weapon for
            // selectedAmmo and observes it through a OneShotObserver wrapping a
            // SelectedWeaponObserver.
            WeaponViewModel viewModel = (WeaponViewModel) (enemy.getWeaponViewModel());
            // findWeapon receives selectedAmmo from the shared game data as it stands after this
            // round.
            LiveData<WeaponEntity> weaponEntity = viewModel.findWeapon(AppFlags.defaults.selectedAmmo);
            LifecycleOwner lifecycleOwner = enemy.getViewLifecycleOwner();
            SelectedWeaponObserver weaponObserver = new SelectedWeaponObserver(enemy);
            final OneShotObserver observer = new OneShotObserver(weaponEntity, weaponObserver);
            // Observation is bound to the fragment's view lifecycle owner, so LiveData stops
            // delivering once that view is destroyed.
            weaponEntity.observe(lifecycleOwner, observer);
            return;
            }
        }
    }
}
