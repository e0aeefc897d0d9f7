/*
 * Holds the vault screen's root, a header image and two RecyclerViews, so a fragment can fill the
 * pocket list and the vault list separately. The constructor stores what it receives.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_vault.xml: its root and the views the code reads. */
public final class FragmentVaultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageVault;
    /**
     * Shares its name with the home binding's recyclerPocket but belongs to a different layout and
     * is a separate view.
     */
    public final RecyclerView recyclerPocket;
    public final RecyclerView recyclerVault;

    public FragmentVaultBinding(ConstraintLayout root, ImageView imageVault, RecyclerView recyclerPocket, RecyclerView recyclerVault) {
        this.root = root;
        this.imageVault = imageVault;
        this.recyclerPocket = recyclerPocket;
        this.recyclerVault = recyclerVault;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
