/*
 * Shows a store screen with no data behind it. onCreateView inflates the store layout and returns
 * its root. onAttach registers a back-press handler that finishes the hosting activity. Nothing is
 * kept between calls.
 */
package com.valvirex.druglordmafiaempire.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.valvirex.druglordmafiaempire.R;

import kotlin.jvm.internal.Intrinsics;

public final class StoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters and the returned
        // view is the layout's own root.
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root element of fragment_store is not a
        // ConstraintLayout.
        return (ConstraintLayout) view;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back press closes the hosting activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                StoreFragment.this.requireActivity().finish();
            }
        };
        // Passing this as the owner ties the callback to the fragment's lifecycle: it gets back
        // presses only while the fragment is started, and it is removed when the fragment is
        // destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
