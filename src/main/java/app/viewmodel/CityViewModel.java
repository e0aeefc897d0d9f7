package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.data.BusinessDao;
import app.game.entity.BusinessEntity;

import java.util.List;

public final class CityViewModel extends ViewModel {

    public final v_2 repository;

    public final LiveData<List<BusinessEntity>> cities;

    public CityViewModel(v_2 repository) {
        this.repository = repository;
        // The cast needs i_2 to be a BusinessDao. Anything else throws ClassCastException during
        // construction.
        this.cities = ((BusinessDao) repository.i_2).getAll();
    }
}
