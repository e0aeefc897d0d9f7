/*
 * Binds the hospital screen's root, its heal button, a Material Slider and two text views. A
 * fragment can read the slider and show the cost and the heal-up-to value. The constructor only
 * stores the views.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;

/** View binding of fragment_hospital.xml: its root and the views the code reads. */
public final class FragmentHospitalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnHeal;
    /**
     * Typed as a Material Slider, so its value is a float from getValue(), bounded by the slider's
     * valueFrom and valueTo.
     */
    public final Slider seekBarHeal;
    public final TextView tvHealCost;
    public final TextView tvHealUpTo;

    public FragmentHospitalBinding(ConstraintLayout root, ImageView btnHeal, Slider seekBarHeal, TextView tvHealCost, TextView tvHealUpTo) {
        this.root = root;
        this.btnHeal = btnHeal;
        this.seekBarHeal = seekBarHeal;
        this.tvHealCost = tvHealCost;
        this.tvHealUpTo = tvHealUpTo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
