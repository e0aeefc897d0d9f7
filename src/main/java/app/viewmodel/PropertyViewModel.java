/*
 * Holds the LiveData of all properties from PropertyRepository's DAO, read once in the
 * constructor. Writes go to the top-level suspend functions insertPropertyJob and
 * updatePropertyJob, launched in viewModelScope.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.game.entity.PropertyEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import properties.PropertyRepository;

import java.util.List;

public final class PropertyViewModel extends ViewModel {

    public final PropertyRepository repository;

    public final LiveData<List<PropertyEntity>> properties;

    public PropertyViewModel(PropertyRepository repository) {
        this.repository = repository;
        // The list holds PropertyEntity rows.
        this.properties = repository.propertyDao.observeAll();
    }

    public final void insertPropertyJob(List<PropertyEntity> properties) {
        // The continuation goes straight into the suspend function, making that call the whole
        // coroutine body.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> InsertPropertyJobKt.insertPropertyJob(this, properties, continuation));
    }

    public final void update(PropertyEntity property) {
        // Each call is its own coroutine, so two quick updates do not wait on each other.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdatePropertyJobKt.updatePropertyJob(this, property, continuation));
    }
}
