/*
 * Creates ProductViewModel instances for the Android ViewModel framework; each one is given the
 * single repository this factory holds.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ProductRepository;

public final class ProductViewModelFactory implements ViewModelProvider.Factory {

    public final ProductRepository repository;

    public ProductViewModelFactory(ProductRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Only ProductViewModel or one of its supertypes is served, using the ProductRepository.
        // Other requests throw.
        if (modelClass.isAssignableFrom(ProductViewModel.class)) {
            // The unchecked cast holds because T is ProductViewModel or one of its supertypes.
            return (T) new ProductViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
