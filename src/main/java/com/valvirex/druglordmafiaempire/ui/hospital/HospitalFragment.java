/*
 * Builds the hospital screen. It inflates the layout and checks that each required child view
 * exists. It wraps the views it keeps in a FragmentHospitalBinding and hands the heal slider and
 * the heal button to listener objects that receive this fragment. The slider starts at the
 * player's stored health from AppFlags.defaults, and a cost factor of half the stored money goes
 * to the slider listener. The sound player, a SecurePreferences instance and the binding are set
 * on each view creation, and the binding is cleared when the view is destroyed. While attached, a
 * back press finishes the whole activity.
 */
package com.valvirex.druglordmafiaempire.ui.hospital;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.valvirex.druglordmafiaempire.databinding.FragmentHospitalBinding;

import app.ui.clicks.ActionClickListener;

import com.google.android.material.slider.Slider;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;

import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;

import app.hospital.HospitalSliderListener;

import kotlin.jvm.internal.Intrinsics;

import listeners.HealthLabelFormatter;

import app.data.AppFlags;

public final class HospitalFragment extends Fragment {

    /**
     * Taken from the host MainActivity in onCreateView, so it is null before the first view is
     * created.
     */
    public SoundPlayer soundPlayer;
    /**
     * Set only after every required view is found, and set back to null in onDestroyView; read it
     * only between those two points.
     */
    public FragmentHospitalBinding binding;
    public static final int DEFAULT_INDEX = 0;
    public int healCost, healAmount;
    /**
     * A new instance is created from the fragment's context on every view creation.
     */
    public SecurePreferences securePreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Throws at once if the inflater is null instead of failing later inside inflate.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_hospital, container, false);
        // viewID always holds the ID being checked, so when a lookup fails the error after the
        // nested ifs names that exact view.
        int viewID = R.id.btnHeal;
        ImageView btnHeal = (ImageView) ViewBindings.findChildViewById(view, viewID);
        if (btnHeal != null) {
            viewID = R.id.guideline6;
            // The guideline, the hospital image and the info text are only checked for presence;
            // none of them is kept in the binding.
            if (((Guideline) ViewBindings.findChildViewById(view, viewID)) != null) {
                viewID = R.id.imageHospital; // Hospital Image
                if (((ImageView) ViewBindings.findChildViewById(view, viewID)) != null) {
                    viewID = R.id.seekBarHeal; // Slider on hospital
                    Slider seekBarHeal = (Slider) ViewBindings.findChildViewById(view, viewID);
                    if (seekBarHeal != null) {
                        viewID = R.id.tvHealCost;
                        TextView tvHealCost = (TextView) ViewBindings.findChildViewById(view, viewID);
                        if (tvHealCost != null) {
                            viewID = R.id.tvHealInfo;
                            if (((TextView) ViewBindings.findChildViewById(view, viewID)) != null) {
                                viewID = R.id.tvHealUpTo;
                                TextView tvHealUpTo = (TextView) ViewBindings.findChildViewById(view,
                                        viewID);
                                if (tvHealUpTo != null) {
                                    // Only the root, the heal button, the slider and the two texts
                                    // used later go into the binding.
                                    binding = new FragmentHospitalBinding((ConstraintLayout)view, btnHeal, seekBarHeal, tvHealCost, tvHealUpTo);
                                    // The cast requires the host activity to be MainActivity; any
                                    // other host throws ClassCastException here.
                                    soundPlayer = ((MainActivity)requireActivity()).getSoundManager();
                                    securePreferences = new SecurePreferences(requireContext());

                                    // initialise values
                                    double costFactor= AppFlags.defaults.money * 0.5;
                                    // The cost text starts as a bare label with no amount.
                                    binding.tvHealCost.setText("Cost: ");
                                    binding.seekBarHeal.setValue(AppFlags.defaults.health);
                                    // Right after setValue the slider normally equals the stored
                                    // health, so on a fresh view the heal button, the up-to text
                                    // and the cost text start hidden; INVISIBLE keeps their space
                                    // in the layout.
                                    if(binding.seekBarHeal.getValue()==AppFlags.defaults.health)
                                    {
                                        binding.btnHeal.setVisibility(View.INVISIBLE);
                                        binding.tvHealUpTo.setVisibility(View.INVISIBLE);
                                        binding.tvHealCost.setVisibility(View.INVISIBLE);
                                    }
                                    // The listener gets this fragment and the cost factor, which
                                    // is half the stored money; for example, 1000 money gives a
                                    // factor of 500.0.
                                    binding.seekBarHeal.addOnChangeListener(new HospitalSliderListener(this,costFactor));
                                    // The label shown while dragging is produced by
                                    // HealthLabelFormatter instead of being the raw slider number.
                                    binding.seekBarHeal.setLabelFormatter(new HealthLabelFormatter());

                                    binding.btnHeal.setOnClickListener(new ActionClickListener(6,this));
                                    ConstraintLayout root = binding.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(viewID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName)); // view not found error
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view tree be collected while the fragment object
        // itself lives on.
        binding = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back press closes the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // finish closes the host activity rather than returning to an earlier screen.
                requireActivity().finish();
            }
        };

        // With this fragment as owner, the callback is active only while the fragment is started
        // and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }
}
