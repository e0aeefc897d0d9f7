/*
 * Binds an encounter screen's root, five action buttons, a weapon-inventory list and three text
 * views. A fragment can show the enemy and the selected weapon, list the weapons, and react to the
 * bribe, close, fight, run and surrender buttons. The constructor stores each view under the
 * parameter at the same position.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_enemy.xml: its root and the views the code reads. */
public final class FragmentEnemyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBribe;
    public final ImageView btnClose;
    public final ImageView btnFight;
    public final ImageView btnRun;
    public final ImageView btnSurrender;
    public final RecyclerView recyclerWeaponInventory;
    public final TextView tvEnemy;
    public final TextView tvEnemyInfo;
    /**
     * tvEnemy, tvEnemyInfo and tvSelectedWeapon are all TextViews. Swapping their constructor
     * arguments would still compile and would only show up as text landing in the wrong place.
     */
    public final TextView tvSelectedWeapon;

    public FragmentEnemyBinding(ConstraintLayout root, ImageView btnBribe, ImageView btnClose, ImageView btnFight, ImageView btnRun, ImageView btnSurrender, RecyclerView recyclerWeaponInventory, TextView tvEnemy, TextView tvEnemyInfo, TextView tvSelectedWeapon) {
        this.root = root;
        this.btnBribe = btnBribe;
        this.btnClose = btnClose;
        this.btnFight = btnFight;
        this.btnRun = btnRun;
        this.btnSurrender = btnSurrender;
        this.recyclerWeaponInventory = recyclerWeaponInventory;
        this.tvEnemy = tvEnemy;
        this.tvEnemyInfo = tvEnemyInfo;
        this.tvSelectedWeapon = tvSelectedWeapon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
