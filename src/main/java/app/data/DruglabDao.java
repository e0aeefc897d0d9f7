package app.data;

import app.game.entity.DruglabEntity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public abstract interface DruglabDao {

    /**
     * The insert and update take a continuation. The two observe methods take none and return LiveData.
     */
    public abstract Object updateDruglab(DruglabEntity druglabEntity, Continuation<? super Unit> continuation);

    public abstract Object insertDruglabs(DruglabEntity[] druglabEntities, Continuation<? super Unit> continuation);

    public abstract LiveData<List<DruglabEntity>> observeDruglabs();

    public abstract LiveData<List<DruglabEntity>> observeActiveDruglabs();
}
