/*
 * Keeps the lab list from DruglabRepository's DAO as one LiveData read at construction, and runs
 * inserts and updates in viewModelScope through InsertDruglabCoroutine and UpdateDruglabCoroutine.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.druglab.DruglabRepository;
import app.game.entity.DruglabEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class DruglabViewModel extends ViewModel {

    public final DruglabRepository repository;

    public final LiveData<List<DruglabEntity>> druglabs;

    public DruglabViewModel(DruglabRepository repository) {
        this.repository = repository;
        this.druglabs = repository.druglabDao.observeDruglabs();
    }

    public final void insertDruglabCoroutine(List<DruglabEntity> druglabs) {
        // No result comes back: the caller cannot tell when the insert ends, and the coroutine is
        // cancelled if the ViewModel is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new InsertDruglabCoroutine(this, druglabs).invoke(continuation));
    }

    public final void updateDruglab(DruglabEntity druglab) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UpdateDruglabCoroutine(this, druglab).invoke(continuation));
    }
}
