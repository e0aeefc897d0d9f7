/*
 * Inflates the home layout and resolves its root plus two buttons, a city image and two
 * RecyclerViews, failing at once if any of them is absent. The constructor is private, so
 * instances come only from inflate. Every instance therefore has all five child views non-null and
 * a ConstraintLayout root.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvirex.druglordmafiaempire.R;

/** View binding of fragment_home.xml: its root and the views the code reads. */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnFlyAway;
    public final ImageView btnStayHere;
    public final ImageView imageCity;
    public final RecyclerView recyclerPocket;
    public final RecyclerView recyclerProducts;

    private FragmentHomeBinding(ConstraintLayout root, ImageView btnFlyAway, ImageView btnStayHere, ImageView imageCity, RecyclerView recyclerPocket, RecyclerView recyclerProducts) {
        this.root = root;
        this.btnFlyAway = btnFlyAway;
        this.btnStayHere = btnStayHere;
        this.imageCity = imageCity;
        this.recyclerPocket = recyclerPocket;
        this.recyclerProducts = recyclerProducts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Calls parent.addView when attachToParent is true, so parent must be non-null then; with
     * false, parent may be null and the view is returned unattached.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the view can be added by hand below, while a non-null
        // parent still supplies the root's layout parameters.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Each lookup searches the inflated root's descendants and returns null, rather than
        // throwing, when no view carries that id.
        ImageView btnFlyAway = ViewBindings.findChildViewById(view, R.id.btnFlyAway);
        ImageView btnStayHere = ViewBindings.findChildViewById(view, R.id.btnStayHere);
        ImageView imageCity = ViewBindings.findChildViewById(view, R.id.imageCity);
        RecyclerView recyclerPocket = ViewBindings.findChildViewById(view, R.id.recyclerPocket);
        RecyclerView recyclerProducts = ViewBindings.findChildViewById(view, R.id.recyclerProducts);
        // A single combined check: if any of the five ids is absent, a NullPointerException naming
        // the layout resource is thrown. A layout edit that drops or renames one of these views
        // therefore fails at inflate time.
        if (btnFlyAway == null || btnStayHere == null || imageCity == null || recyclerPocket == null || recyclerProducts == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.fragment_home));
        }
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException here.
        return new FragmentHomeBinding((ConstraintLayout) view, btnFlyAway, btnStayHere, imageCity, recyclerPocket, recyclerProducts);
    }
}
