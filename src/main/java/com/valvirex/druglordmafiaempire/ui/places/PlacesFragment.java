/*
 * Shows the places screen from a fixed layout. The view is inflated, checked for the text view
 * with ID text_notifications, and returned as it is. Nothing is stored in fields, so teardown only
 * calls the superclass. While attached, a back press finishes the host activity instead of
 * navigating back.
 */
package com.valvirex.druglordmafiaempire.ui.places;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.valvirex.druglordmafiaempire.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View placesView = inflater.inflate(R.layout.fragment_places, container, false);
        // This is a presence check only; the found view is not kept.
        if((TextView) ViewBindings.findChildViewById(placesView, R.id.text_notifications )!= null){
            ConstraintLayout root = (ConstraintLayout) placesView;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // When the text view is missing, the message carries its full resource name.
        String resourceName = placesView.getResources().getResourceName(R.id.text_notifications);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back press closes the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        };

        // With this fragment as owner, the callback is enabled only while the fragment is started
        // and is dropped on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }
}
