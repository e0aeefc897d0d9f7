/*
 * Exposes the business rows as LiveData and starts writes as coroutines in viewModelScope. The
 * DAO's LiveData is taken once at construction. Each write method hands its work to a coroutine
 * object.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.game.entity.BusinessEntity;
import app.repository.BusinessRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class BusinessViewModel extends ViewModel {

    public final BusinessRepository repository;

    public final LiveData<List<BusinessEntity>> businesses;

    public BusinessViewModel(BusinessRepository repository) {
        this.repository = repository;
        this.businesses = repository.businessDao.observeAll();
    }

    public final void insertBusinessCoroutine(List<BusinessEntity> businesses) {
        // The lambda gets scope and continuation and passes the continuation on, which is how Java
        // supplies a suspend block to launch; launch does not wait for it to finish, and clearing
        // the ViewModel cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new InsertBusinessCoroutine(this, businesses).invoke(continuation));
    }

    public final void update(BusinessEntity business) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UpdateBusinessCoroutine(this, business).invoke(continuation));
    }
}
