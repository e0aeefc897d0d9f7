/*
 * Lets ViewModelProvider build LoanViewModel, whose constructor needs a LoanRepository; each
 * create call makes a new instance over the same repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.LoanRepository;

public final class LoanViewModelFactory implements ViewModelProvider.Factory {

    public final LoanRepository repository;

    public LoanViewModelFactory(LoanRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Only LoanViewModel or one of its supertypes is served, built from the LoanRepository.
        // Others throw.
        if (modelClass.isAssignableFrom(LoanViewModel.class)) {
            // Returning a LoanViewModel satisfies any T that passed the check, so the unchecked
            // cast holds.
            return (T) new LoanViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
