/*
 * Creates ShippingViewModel instances for the Android ViewModel framework, each given the
 * repository held by this factory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ShippingRepository;

public final class ShippingViewModelFactory implements ViewModelProvider.Factory {

    public final ShippingRepository repository;

    public ShippingViewModelFactory(ShippingRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ShippingViewModel.class)) {
            // Matches ShippingViewModel or a supertype, so the unchecked cast holds; other classes
            // throw below.
            return (T) new ShippingViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
