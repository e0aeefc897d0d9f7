/*
 * Offers the shippers as LiveData fetched once from ShipperRepository's DAO, plus a single write,
 * insertShipperJob, which launches the top-level suspend function of that name in viewModelScope.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.game.entity.ShipperEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import shippers.ShipperRepository;

import java.util.List;

public final class ShipperViewModel extends ViewModel {

    public final ShipperRepository repository;

    public final LiveData<List<ShipperEntity>> allShippers;

    public ShipperViewModel(ShipperRepository repository) {
        this.repository = repository;
        this.allShippers = repository.shipperDao.observeShippers();
    }

    public final void insertShipperJob(List<ShipperEntity> shippers) {
        // Nothing is returned, so callers cannot wait for the insert; clearing the ViewModel
        // cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> InsertShipperJobKt.insertShipperJob(this, shippers, continuation));
    }
}
