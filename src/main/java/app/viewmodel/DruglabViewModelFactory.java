/*
 * Gives ViewModelProvider a way to build DruglabViewModel with a DruglabRepository, which a
 * factory that needs a no-argument constructor cannot pass.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.druglab.DruglabRepository;

public final class DruglabViewModelFactory implements ViewModelProvider.Factory {

    public final DruglabRepository repository;

    public DruglabViewModelFactory(DruglabRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Also accepts supertypes of DruglabViewModel, which still receive a DruglabViewModel.
        // Every other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DruglabViewModel.class)) {
            // The repository is shared: every instance this factory builds wraps the same one.
            return (T) new DruglabViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
