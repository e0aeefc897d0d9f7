/*
 * Wraps the shipment screen's root and its single RecyclerView, so a fragment can reach the list
 * directly and pass getRoot() on as its view. The constructor only stores both references.
 */
package com.valvirex.druglordmafiaempire.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_shipment.xml: its root and the views the code reads. */
public final class FragmentShipmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Nothing here sets this list's adapter or layout manager.
     */
    public final RecyclerView recyclerShipment;

    public FragmentShipmentBinding(ConstraintLayout root, RecyclerView recyclerShipment) {
        this.root = root;
        this.recyclerShipment = recyclerShipment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
