/*
 * Pushes LiveData values into the UI, with a kind code choosing both the value's type and the
 * fragment to update: kind 0 takes an int count for NoScentDialog, and any other kind takes a
 * product list for HomeFragment. A value of the wrong type or a mismatched fragment fails with a
 * cast exception.
 */
package ui.dialog;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.home.observers.ProductNameSortComparator;
import com.valvirex.druglordmafiaempire.databinding.DialogNoscentBinding;
import kotlin.collections.CollectionsKt;

public final class DialogUpdateObserver implements Observer {
    public final Fragment fragment;
    public final int kind;
    
    public DialogUpdateObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: //NoScentDialog
                int remaining = (int) value;
                NoScentDialog noScentDialog = (NoScentDialog) fragment;
                DialogNoscentBinding noScentBinding = noScentDialog.binding;
                Object[] formatArgs = new Object[]{noScentDialog.maxCans,remaining};
                noScentBinding.tvDialogNoScent.setText(noScentDialog.getString(R.string.noscentdialogtext,formatArgs));
                // The amount field gets the smaller of maxCans and remaining: maxCans 5 with 3
                // remaining shows 3, maxCans 2 with 3 remaining shows 2.
                if (noScentDialog.maxCans < remaining) {
                    noScentDialog.binding.noScentDialogAmountText.setText(String.valueOf(noScentDialog.maxCans));
                } else {
                    noScentDialog.binding.noScentDialogAmountText.setText(String.valueOf(remaining));
                }
                break;
            default: //HomeFragment
                List products = (List) value;
                HomeFragment homeFragment = (HomeFragment) fragment;
                // sortedWith returns a new sorted list, leaving the observed list untouched, and
                // submitList receives that copy.
                List sortedProducts = CollectionsKt.sortedWith(products, new ProductNameSortComparator());
                homeFragment.getProductAdapter().submitList(sortedProducts);
                break;
        }
        
    }
    
}
