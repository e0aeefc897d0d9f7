/*
 * Exposes shipping data from the repository's DAO as LiveData and starts background writes as
 * coroutines. All shippings are observed once at construction, and arrivals for a city are
 * observed per call. The updates are launched in viewModelScope, so they are cancelled when the
 * view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.game.entity.ShippingEntity;
import app.repository.ShippingRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class ShippingViewModel extends ViewModel {
    public final ShippingRepository repository;
    public final LiveData<List<ShippingEntity>> destinations;
    public Callback listener;

    public ShippingViewModel(ShippingRepository repository) {
        this.repository = repository;
        // Built once in the constructor, so every observer of destinations shares one LiveData.
        this.destinations = repository.shippingDao.observeShippings();
    }

    /**
     * Launched on its own: the listener hears when every days-left count has been written.
     */
    public final void decreaseDaysLeft() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DecreaseDaysLeftCoroutine(this).invoke(continuation));
    }

    public final LiveData<List<ShippingEntity>> shippingByDestination(String toCity) {
        // Each call returns a new LiveData from the DAO for that city.
        return repository.shippingDao.observeArrivedShippings(toCity);
    }

    public final void deleteShippingItem(ShippingEntity shipping) {
        // launch returns at once; the delete runs in the coroutine, not on the caller's thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeleteShippingItemCoroutine(this, shipping).invoke(continuation));
    }

    /**
     * Type of listener; onChanged passes no data.
     */
    public interface Callback {
        void onChanged();
    }
}
