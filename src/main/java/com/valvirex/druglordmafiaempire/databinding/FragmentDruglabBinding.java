/*
 * Keeps the drug-lab screen's root, its top and bottom guidelines, a header image and the list
 * view as final fields for a fragment to fill and position. The constructor stores exactly what it
 * receives.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_druglab.xml: its root and the views the code reads. */
public final class FragmentDruglabBinding implements ViewBinding {
    /**
     * Named rootView here rather than root as in the sibling bindings, so code reading the field
     * directly must use this name; getRoot() hides the difference.
     */
    public final ConstraintLayout rootView;
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;
    public final ImageView imageDrublab;
    public final RecyclerView recyclerDrublab;

    public FragmentDruglabBinding(ConstraintLayout rootView, Guideline guidelineBottom, Guideline guidelineTop, ImageView imageDrublab, RecyclerView recyclerDrublab) {
        this.rootView = rootView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.imageDrublab = imageDrublab;
        this.recyclerDrublab = recyclerDrublab;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
