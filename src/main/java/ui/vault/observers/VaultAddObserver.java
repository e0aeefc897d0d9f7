/*
 * Casts each emitted value to ProductEntity and builds a VaultAddDialog from the stored pocket,
 * that product and the fragment's pocket view model and pocket adapter. The dialog is shown on the
 * fragment's parent fragment manager. OneShotObserver accepts this observer to limit it to a
 * single emission.
 */
package ui.vault.observers;

import androidx.lifecycle.Observer;

import ui.adapters.PocketAdapter;

import com.valvirex.druglordmafiaempire.ui.vault.VaultFragment;

import ui.dialog.VaultAddDialog;

import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;

import app.viewmodel.PocketViewModel;

/** Opens the dialog for putting the observed product into the given pocket. */
public final class VaultAddObserver implements Observer {
    public VaultAddObserver(PocketEntity pocket, VaultFragment fragment) {
        this.pocket = pocket;
        this.fragment = fragment;
    }

    public final PocketEntity pocket;
    public final VaultFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // A value of another type throws ClassCastException, while null passes the cast and
        // reaches the dialog as null.
        ProductEntity product = (ProductEntity) value;

        // The lazy holders are read when a value arrives, not when this observer is constructed.
        final var pocketViewModel = ((PocketViewModel) fragment.pocketViewModelLazy.getValue());
        final var pocketAdapter = ((PocketAdapter) fragment.pocketAdapterLazy.getValue());

        new VaultAddDialog(pocket, product, pocketViewModel, pocketAdapter, fragment)
                .show(fragment.getParentFragmentManager(), "VaultAddDialog");
    }
}
