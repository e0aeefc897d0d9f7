/*
 * Builds PropertyViewModel for ViewModelProvider from the PropertyRepository held here; that
 * repository comes from the properties package, not app.repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import properties.PropertyRepository;

public final class PropertyViewModelFactory implements ViewModelProvider.Factory {

    public final PropertyRepository repository;

    public PropertyViewModelFactory(PropertyRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Also accepts supertypes of PropertyViewModel, which still receive an PropertyViewModel. Other
        // classes throw.
        if (modelClass.isAssignableFrom(PropertyViewModel.class)) {
            // Each call returns a fresh instance over the same repository.
            return (T) new PropertyViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
