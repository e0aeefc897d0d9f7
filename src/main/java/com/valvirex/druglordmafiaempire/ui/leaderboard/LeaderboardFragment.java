/*
 * Inflates the leaderboard layout and returns its root as the screen. It does no view lookups and
 * keeps no binding, listeners or back handling of its own.
 */
package com.valvirex.druglordmafiaempire.ui.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.valvirex.druglordmafiaempire.R;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        // The root is cast before the null check; a null view would pass the cast and then reach
        // the NullPointerException below.
        ConstraintLayout root =  (ConstraintLayout)view;
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return (View)root;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
