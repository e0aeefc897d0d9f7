/*
 * Gathers the property screen's root, a bottom Guideline, a header image and the list view, so a
 * fragment can fill the list and adjust the guideline. The constructor only stores the views
 * passed in.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_property.xml: its root and the views the code reads. */
public final class FragmentPropertyBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * An invisible ConstraintLayout helper; moving it shifts every view constrained to it.
     */
    public final Guideline guidelineBottom;
    public final ImageView imageProperty;
    public final RecyclerView recyclerProperty;

    public FragmentPropertyBinding(ConstraintLayout root, Guideline guidelineBottom, ImageView imageProperty, RecyclerView recyclerProperty) {
        this.root = root;
        this.guidelineBottom = guidelineBottom;
        this.imageProperty = imageProperty;
        this.recyclerProperty = recyclerProperty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
