/*
 * Inflates the tutorial layout and wires its OK button to a ButtonClickListener created with kind
 * 0 and bound to this fragment.
 */
package com.valvirex.druglordmafiaempire.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valvirex.druglordmafiaempire.R;

import app.listeners.ButtonClickListener;

/**
 * The tutorial screen (navigation_tutorial): the help text, and a button that returns home.
 */
public final class TutorialFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Any kind not listed in ButtonClickListener takes its tutorial branch: back to home.
        view.findViewById(R.id.btnTutorialOk).setOnClickListener(new ButtonClickListener(0, this));
        return view;
    }
}
