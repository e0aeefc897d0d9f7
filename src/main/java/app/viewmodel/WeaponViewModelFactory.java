/*
 * Supplies a ViewModelProvider with WeaponViewModel instances, building each one around the
 * WeaponRepository the factory was constructed with.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.WeaponRepository;

public final class WeaponViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The same repository reference goes into every WeaponViewModel this factory creates, so they
     * all share one data source.
     */
    public final WeaponRepository repository;

    public WeaponViewModelFactory(WeaponRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Only WeaponViewModel or one of its supertypes is served, using the WeaponRepository.
        // Other requests throw.
        if (modelClass.isAssignableFrom(WeaponViewModel.class)) {
            return (T) new WeaponViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
