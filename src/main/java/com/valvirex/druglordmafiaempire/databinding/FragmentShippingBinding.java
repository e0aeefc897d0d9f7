/*
 * Inflates the shipping layout and resolves a radio group, one of its options, three RecyclerViews
 * and a Spinner, throwing if any of them is absent. The constructor is private, so instances come
 * only from inflate. All six child fields are therefore non-null and the root is a
 * ConstraintLayout. A fragment can then fill the lists, read the spinner and check the chosen
 * option.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvirex.druglordmafiaempire.R;

/** View binding of fragment_shipping.xml: its root and the views the code reads. */
public final class FragmentShippingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioGroup radioGroup;
    /**
     * Only this one option is bound; any other buttons in radioGroup are reached through the
     * group's checked id.
     */
    public final RadioButton radioThreeDays;
    public final RecyclerView recyclerShipper;
    public final RecyclerView recyclerShippingItems;
    public final RecyclerView recyclerShippingPocket;
    /**
     * The binding sets no adapter, so the spinner's entries must come from the caller.
     */
    public final Spinner spinner;

    /**
     * Private, so every instance passes through the null check in inflate.
     */
    private FragmentShippingBinding(ConstraintLayout root, RadioGroup radioGroup, RadioButton radioThreeDays, RecyclerView recyclerShipper, RecyclerView recyclerShippingItems, RecyclerView recyclerShippingPocket, Spinner spinner) {
        this.root = root;
        this.radioGroup = radioGroup;
        this.radioThreeDays = radioThreeDays;
        this.recyclerShipper = recyclerShipper;
        this.recyclerShippingItems = recyclerShippingItems;
        this.recyclerShippingPocket = recyclerShippingPocket;
        this.spinner = spinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; when
     * false, the inflated view is returned unattached.
     */
    public static FragmentShippingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand afterwards, while a non-null parent still
        // supplies the root's layout parameters.
        View view = inflater.inflate(R.layout.fragment_shipping, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Each lookup searches the root's descendants and yields null, not an exception, when no
        // view has that id.
        RadioGroup radioGroup = ViewBindings.findChildViewById(view, R.id.radioGroup);
        RadioButton radioThreeDays = ViewBindings.findChildViewById(view, R.id.radioThreeDays);
        RecyclerView recyclerShipper = ViewBindings.findChildViewById(view, R.id.recyclerShipper);
        RecyclerView recyclerShippingItems = ViewBindings.findChildViewById(view, R.id.recyclerShippingItems);
        RecyclerView recyclerShippingPocket = ViewBindings.findChildViewById(view, R.id.recyclerShippingPocket);
        Spinner spinner = ViewBindings.findChildViewById(view, R.id.spinner);
        // Any absent id throws a NullPointerException naming the layout resource, so a renamed or
        // removed view fails at inflate instead of at first use.
        if (radioGroup == null || radioThreeDays == null || recyclerShipper == null || recyclerShippingItems == null || recyclerShippingPocket == null || spinner == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.fragment_shipping));
        }
        // The cast requires the layout's root element to be a ConstraintLayout; otherwise
        // ClassCastException is thrown.
        return new FragmentShippingBinding((ConstraintLayout) view, radioGroup, radioThreeDays, recyclerShipper, recyclerShippingItems, recyclerShippingPocket, spinner);
    }
}
