package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.game.entity.ShippingEntity;
import app.repository.ShippingRepository;

import java.util.List;

public final class ShippingViewModel extends ViewModel {
    public final ShippingRepository repository;
    public final LiveData<List<ShippingEntity>> destinations;
    public Callback listener;

    public ShippingViewModel(ShippingRepository repository) {
        this.repository = repository;
        // The query runs once at construction, and every observer shares this single LiveData for
        // the ViewModel's lifetime.
        this.destinations = repository.dao.getAll();
    }

    public interface Callback {
        void onChanged();
    }
}
