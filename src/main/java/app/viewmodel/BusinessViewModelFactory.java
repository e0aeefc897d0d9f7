/*
 * Builds BusinessViewModel instances around the one repository given to the constructor, for
 * ViewModelProvider to call when an owner has no instance yet.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.BusinessRepository;

public final class BusinessViewModelFactory implements ViewModelProvider.Factory {

    public final BusinessRepository repository;

    public BusinessViewModelFactory(BusinessRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Serves BusinessViewModel or any supertype of it, all with the same repository. Other classes
        // throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(BusinessViewModel.class)) {
            // Each call makes a new instance; ViewModelProvider keeps it per owner, so repeat
            // requests reuse it.
            return (T) new BusinessViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
