/*
 * Routes a click to one of three actions picked by kind, with target and owner cast to types that
 * depend on that kind. Kind 0 hands a City to a one-argument callback, kind 1 passes a weapon to a
 * weapon inventory adapter listener's onSellClick, and any other kind ends an enemy encounter.
 * Ending it clears encounter fields in the shared AppFlags.defaults data, persists part of them
 * through the fragment's SecurePreferences, replaces the current screen with home and shows the
 * activity's navigation, info and header views. A kind paired with objects of other types fails
 * with ClassCastException at the cast.
 */
package ui.adapters;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.data.AppFlags;
import app.data.City;
import app.data.GameData;
import app.game.entity.WeaponEntity;
import app.gamedata.SecurePreferences;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import com.valvirex.druglordmafiaempire.databinding.ActivityMainBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick their own branches; every other value runs the encounter-ending branch.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * Argument order is target, kind, owner, which differs from the field order.
     */
    public ActionClickListener(Object target, int kind, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                Function1 listener = (Function1) target;
                City city = (City) owner;
                // Each check throws an exception naming the parameter if the cast value is null,
                // before the callback sees it.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(city, "$city");

                listener.invoke(city);
                return;
            }
            case 1: {
                WeaponInventoryAdapter adapter = (WeaponInventoryAdapter) target;
                WeaponEntity weapon = (WeaponEntity) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(weapon, "$weapon");
                adapter.listener.onSellClick(weapon);
                return;
            }
            default: {
                EnemyFragment enemy = (EnemyFragment) target;
                MainActivity activity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(enemy, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$mainActivity");
                GameData data = AppFlags.defaults;
                data.enemyQuantity = 0;
                data.drugsDetected = false;
                // This comparison runs before enemyType is emptied below. The chosen city and its
                // price are kept only when the enemy type is exactly "airport security!";
                // otherwise both are reset.
                if (!Intrinsics.areEqual(data.enemyType, "airport security!")) {
                    data.citySelected = "";
                    data.citySelectedPrice = 0;
                }
                data.enemyType = "";
                final SecurePreferences sp = enemy.securePreferences;
                // Every read of securePreferences is checked again and throws if the property was
                // never set. By then the in-memory fields above have already changed.
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                    throw new RuntimeException();
                }
                sp.saveEnemyType("");
                // enemyFragmentOpen is persisted as 2 just below, while enemyDestroy is reset only
                // in memory.
                data.enemyFragmentOpen = 2;
                data.enemyDestroy = 0;
                final SecurePreferences sp1 = enemy.securePreferences;
                if (sp1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                    throw new RuntimeException();
                }
                sp1.saveEnemyFragmentOpen(2);
                final SecurePreferences sp2 = enemy.securePreferences;
                if (sp2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                    throw new RuntimeException();
                }
                // Health is not reset in this branch, so the current in-memory value is saved. The
                // saved quantity is the 0 set at the start.
                sp2.saveEnemyHealth(data.enemyHealth);
                final SecurePreferences sp3 = enemy.securePreferences;
                if (sp3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                    throw new RuntimeException();
                }
                sp3.saveEnemyQuantity(data.enemyQuantity);
                final NavController navController = Navigation.findNavController(enemy.requireActivity(), R.id.nav_host_fragment_activity_main);
                NavDestination startDestination = navController.getCurrentDestination();
                Integer destinationId = (startDestination != null ? Integer.valueOf(startDestination.getId()) : null);
                if (destinationId != null) {
                    // Popping the current destination inclusively removes it from the back stack
                    // before home is opened, so Back does not return to it. With no current
                    // destination the pop is skipped.
                    navController.popBackStack(destinationId, true);
                }
                navController.navigate(R.id.navigation_home, null);
                ActivityMainBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw new RuntimeException();
                }
                binding2.navView.setVisibility(View.VISIBLE);
                ActivityMainBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw new RuntimeException();
                }
                binding3.infoLayout.setVisibility(View.VISIBLE);
                ActivityMainBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw new RuntimeException();
                }
                binding4.headerLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
