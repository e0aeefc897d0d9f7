package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.v_2;

public final class CityViewModelFactory implements ViewModelProvider.Factory {

    public final v_2 repository;

    public CityViewModelFactory(v_2 repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Serves CityViewModel or any supertype of it, all with the same repository. Other classes
        // throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(CityViewModel.class)) {
            return (T) new CityViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
