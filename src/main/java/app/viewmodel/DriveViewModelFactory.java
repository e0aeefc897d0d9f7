package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.drive.w1_2;

public final class DriveViewModelFactory implements ViewModelProvider.Factory {

    public final w1_2 repository;

    public DriveViewModelFactory(w1_2 repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Only LoanViewModel or one of its supertypes is served, built from the w1_2 repository.
        // Others throw.
        if (modelClass.isAssignableFrom(LoanViewModel.class)) {
            return (T) new LoanViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
