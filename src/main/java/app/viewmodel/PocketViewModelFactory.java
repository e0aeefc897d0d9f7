/*
 * Supplies PocketViewModel to ViewModelProvider with the PocketRepository passed in here, so every
 * instance it builds shares that repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PocketRepository;

public final class PocketViewModelFactory implements ViewModelProvider.Factory {

    public final PocketRepository repository;

    public PocketViewModelFactory(PocketRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Only PocketViewModel or one of its supertypes is served, using the PocketRepository.
        // Other requests throw.
        if (modelClass.isAssignableFrom(PocketViewModel.class)) {
            // The check above means a PocketViewModel is always a valid T here.
            return (T) new PocketViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
