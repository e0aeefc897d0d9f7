package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.inventory.InventoryRepository;

public final class InventoryViewModelFactory implements ViewModelProvider.Factory {

    public final InventoryRepository repository;

    public InventoryViewModelFactory(InventoryRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Also accepts supertypes of InventoryViewModel, which still receive an
        // InventoryViewModel. Other classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(InventoryViewModel.class)) {
            return (T) new InventoryViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
