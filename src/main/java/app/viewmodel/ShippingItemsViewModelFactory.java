/*
 * Creates ShippingItemsViewModel instances for the Android ViewModel framework, each given the
 * repository held by this factory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ShippingItemsRepository;

public final class ShippingItemsViewModelFactory implements ViewModelProvider.Factory {

    public final ShippingItemsRepository repository;

    public ShippingItemsViewModelFactory(ShippingItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ShippingItemsViewModel.class)) {
            // Matches when modelClass is ShippingItemsViewModel or a supertype, so the unchecked
            // cast holds.
            return (T) new ShippingItemsViewModel(repository);
        }
        // Any other class is refused, since this factory builds only one kind.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
