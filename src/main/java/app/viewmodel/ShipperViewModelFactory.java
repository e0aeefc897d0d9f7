/*
 * Creates ShipperViewModel with the ShipperRepository given at construction, since a factory that
 * needs a no-argument constructor could not supply it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import shippers.ShipperRepository;

public final class ShipperViewModelFactory implements ViewModelProvider.Factory {

    public final ShipperRepository repository;

    public ShipperViewModelFactory(ShipperRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Also accepts supertypes of ShipperViewModel, which still receive an
        // ShipperViewModel. Other classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(ShipperViewModel.class)) {
            // The check above makes this cast correct for every T that reaches it.
            return (T) new ShipperViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
