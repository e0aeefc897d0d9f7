/*
 * Gathers the business screen's root, a bottom Guideline, a header image and the list view. A
 * fragment can fill the RecyclerView and, if needed, move the guideline. The public constructor
 * simply stores the views passed in.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_business.xml: its root and the views the code reads. */
public final class FragmentBusinessBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A Guideline is an invisible ConstraintLayout helper; changing its position moves every view
     * constrained to it.
     */
    public final Guideline guidelineBottom;
    public final ImageView imageBusiness;
    public final RecyclerView recyclerBusiness;

    public FragmentBusinessBinding(ConstraintLayout root, Guideline guidelineBottom, ImageView imageBusiness, RecyclerView recyclerBusiness) {
        this.root = root;
        this.guidelineBottom = guidelineBottom;
        this.imageBusiness = imageBusiness;
        this.recyclerBusiness = recyclerBusiness;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
