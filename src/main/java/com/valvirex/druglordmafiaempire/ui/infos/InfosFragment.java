/*
 * Shows the info screen from a fixed layout that has no data of its own. The code inflates the
 * layout, makes sure the text view with ID text_home is present, and returns the root unchanged.
 * No binding or other state is kept, so onDestroyView has nothing to clear. While attached, a back
 * press finishes the host activity.
 */
package com.valvirex.druglordmafiaempire.ui.infos;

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

public final class InfosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_infos, container, false);
        // The text view is looked up only to confirm the layout has it; the reference is
        // discarded.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.text_home) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // A missing text_home ends view creation with a NullPointerException that names the
        // resource.
        String resourceName = view.getResources().getResourceName(R.id.text_home);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName)); // view not found error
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

        // Tied to this fragment's lifecycle, so the callback goes away when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }
}
