/*
 * Keeps direct references to the game screen's HUD views, so code updates money, day, health and
 * the other counters through fields instead of repeated lookups. Most views arrive already found
 * through the constructor, while headerLayout and infoLayout are looked up from the root inside
 * it. getRoot returns the root ConstraintLayout.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valvirex.druglordmafiaempire.R;

/**
 * View binding of activity_main (the game screen's HUD), built by MainActivity.onCreate. The header
 * and info rows, which the enemy screen hides and shows, are found here from the root.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnMenu;
    public final ImageView btnQuit;
    /**
     * Unlike the other views, these two rows are not constructor parameters but are searched for
     * by id when the binding is built.
     */
    public final LinearLayout headerLayout;
    public final LinearLayout infoLayout;
    public final BottomNavigationView navView;
    public final TextView tvBank;
    public final TextView tvCapacity;
    public final TextView tvDailyIncome;
    public final TextView tvDay;
    public final TextView tvDebt;
    public final TextView tvHealth;
    public final TextView tvLifestyle;
    public final TextView tvMoney;
    public final TextView tvRank;
    public final TextView tvRespect;
    public final TextView tvScore;

    /**
     * Each argument is stored as given with no null check, so the caller must pass the views found
     * in the inflated layout.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ImageView btnMenu, ImageView btnQuit, BottomNavigationView navView,
                       TextView tvBank, TextView tvCapacity, TextView tvDailyIncome, TextView tvDay, TextView tvDebt,
                       TextView tvHealth, TextView tvLifestyle, TextView tvMoney, TextView tvRank, TextView tvRespect,
                       TextView tvScore) {
        this.rootView = rootView;
        this.btnMenu = btnMenu;
        this.btnQuit = btnQuit;
        // findChildViewById searches the root's children by id and returns null when no view has
        // that id, so code using these two fields must allow for null.
        this.headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
        this.infoLayout = ViewBindings.findChildViewById(rootView, R.id.infoLayout);
        this.navView = navView;
        this.tvBank = tvBank;
        this.tvCapacity = tvCapacity;
        this.tvDailyIncome = tvDailyIncome;
        this.tvDay = tvDay;
        this.tvDebt = tvDebt;
        this.tvHealth = tvHealth;
        this.tvLifestyle = tvLifestyle;
        this.tvMoney = tvMoney;
        this.tvRank = tvRank;
        this.tvRespect = tvRespect;
        this.tvScore = tvScore;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same root that was passed to the constructor.
        return rootView;
    }
}
