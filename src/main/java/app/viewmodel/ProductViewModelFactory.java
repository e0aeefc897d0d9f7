package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.druglab.DruglabRepository;

public final class ProductViewModelFactory implements ViewModelProvider.Factory {

    public final DruglabRepository repository;

    public ProductViewModelFactory(DruglabRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Also accepts supertypes of ProductViewModel, which still receive a ProductViewModel.
        // Every other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProductViewModel.class)) {
            return (T) new ProductViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
