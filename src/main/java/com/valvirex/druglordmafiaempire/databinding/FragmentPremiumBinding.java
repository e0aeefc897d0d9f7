/*
 * Bundles the premium screen's root with eleven buy buttons, eleven dividers, a nested layout and
 * twelve text views. A fragment can show each offer's price, describe the premium benefits and
 * react to each purchase button. Buttons and price texts pair by name, such as btn5DaysBuy with
 * tv5DaysPrice and btnPremiumBuy with tvPremiumPrice. The constructor takes all thirty-six views
 * positionally and stores them unchanged.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_premium.xml: its root and the views the code reads. */
public final class FragmentPremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Buttons are declared in string sort order of their names, so btn100DaysBuy comes before
     * btn5DaysBuy. That order, not the size of each offer, fixes each button's constructor
     * position.
     */
    public final ImageView btn100DaysBuy;
    public final ImageView btn100KMoneyBuy;
    public final ImageView btn100MMoneyBuy;
    public final ImageView btn10KMoneyBuy;
    public final ImageView btn10MMoneyBuy;
    public final ImageView btn1MMoneyBuy;
    public final ImageView btn200DaysBuy;
    public final ImageView btn500KMoneyBuy;
    public final ImageView btn50DaysBuy;
    public final ImageView btn5DaysBuy;
    public final ImageView btnPremiumBuy;
    /**
     * Dividers follow the same string order: divider, divider1, divider10, then divider2 through
     * divider9, so divider10 is the third divider argument. Passing them in numeric order would
     * compile, since all are Views, and bind the wrong line to each field.
     */
    public final View divider;
    public final View divider1;
    public final View divider10;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;
    /**
     * A ConstraintLayout distinct from root even though both share a type, so the two constructor
     * arguments must not be swapped.
     */
    public final ConstraintLayout layoutPremium;
    /**
     * Price texts use the same string order as the buttons, so tv100DaysPrice is the first
     * TextView argument and tv5DaysPrice the tenth.
     */
    public final TextView tv100DaysPrice;
    public final TextView tv100KMoneyPrice;
    public final TextView tv100MMoneyPrice;
    public final TextView tv10KMoneyPrice;
    public final TextView tv10MMoneyPrice;
    public final TextView tv1MMoneyPrice;
    public final TextView tv200DaysPrice;
    public final TextView tv500KMoneyPrice;
    public final TextView tv50DaysPrice;
    public final TextView tv5DaysPrice;
    /**
     * The only text without a matching buy button.
     */
    public final TextView tvPremiumBenefits;
    public final TextView tvPremiumPrice;

    /**
     * Each argument is stored exactly as given, with no null checks, so a caller must supply all
     * thirty-six views in precisely this order.
     */
    public FragmentPremiumBinding(ConstraintLayout root, ImageView btn100DaysBuy, ImageView btn100KMoneyBuy, ImageView btn100MMoneyBuy, ImageView btn10KMoneyBuy, ImageView btn10MMoneyBuy, ImageView btn1MMoneyBuy, ImageView btn200DaysBuy, ImageView btn500KMoneyBuy, ImageView btn50DaysBuy, ImageView btn5DaysBuy, ImageView btnPremiumBuy, View divider, View divider1, View divider10, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, ConstraintLayout layoutPremium, TextView tv100DaysPrice, TextView tv100KMoneyPrice, TextView tv100MMoneyPrice, TextView tv10KMoneyPrice, TextView tv10MMoneyPrice, TextView tv1MMoneyPrice, TextView tv200DaysPrice, TextView tv500KMoneyPrice, TextView tv50DaysPrice, TextView tv5DaysPrice, TextView tvPremiumBenefits, TextView tvPremiumPrice) {
        this.root = root;
        this.btn100DaysBuy = btn100DaysBuy;
        this.btn100KMoneyBuy = btn100KMoneyBuy;
        this.btn100MMoneyBuy = btn100MMoneyBuy;
        this.btn10KMoneyBuy = btn10KMoneyBuy;
        this.btn10MMoneyBuy = btn10MMoneyBuy;
        this.btn1MMoneyBuy = btn1MMoneyBuy;
        this.btn200DaysBuy = btn200DaysBuy;
        this.btn500KMoneyBuy = btn500KMoneyBuy;
        this.btn50DaysBuy = btn50DaysBuy;
        this.btn5DaysBuy = btn5DaysBuy;
        this.btnPremiumBuy = btnPremiumBuy;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider10 = divider10;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.layoutPremium = layoutPremium;
        this.tv100DaysPrice = tv100DaysPrice;
        this.tv100KMoneyPrice = tv100KMoneyPrice;
        this.tv100MMoneyPrice = tv100MMoneyPrice;
        this.tv10KMoneyPrice = tv10KMoneyPrice;
        this.tv10MMoneyPrice = tv10MMoneyPrice;
        this.tv1MMoneyPrice = tv1MMoneyPrice;
        this.tv200DaysPrice = tv200DaysPrice;
        this.tv500KMoneyPrice = tv500KMoneyPrice;
        this.tv50DaysPrice = tv50DaysPrice;
        this.tv5DaysPrice = tv5DaysPrice;
        this.tvPremiumBenefits = tvPremiumBenefits;
        this.tvPremiumPrice = tvPremiumPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
