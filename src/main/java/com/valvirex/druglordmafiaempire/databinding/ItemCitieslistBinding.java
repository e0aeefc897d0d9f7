/*
 * Inflates a city list row and binds its info button and name text, failing early when either view
 * is absent. The constructor is private, so inflate is the only creator here, and every binding
 * comes from the item_citieslist layout.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvirex.druglordmafiaempire.R;

/** View binding of item_citieslist.xml: its root and the views the code reads. */
public final class ItemCitieslistBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnCityInfo;
    public final TextView tvCityName;

    private ItemCitieslistBinding(ConstraintLayout root, ImageView btnCityInfo, TextView tvCityName) {
        this.root = root;
        this.btnCityInfo = btnCityInfo;
        this.tvCityName = tvCityName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, then adds the view to parent itself when asked; parent must not
     * be null in that case, or addView throws. Both child lookups run before the check, and a
     * missing view raises a NullPointerException that names the layout, not the view.
     */
    public static ItemCitieslistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_citieslist, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ImageView btnCityInfo = ViewBindings.findChildViewById(view, R.id.btnCityInfo);
        TextView tvCityName = ViewBindings.findChildViewById(view, R.id.tvCityName);
        if (btnCityInfo == null || tvCityName == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.item_citieslist));
        }
        // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new ItemCitieslistBinding((ConstraintLayout) view, btnCityInfo, tvCityName);
    }
}
