package app.data;

import app.game.entity.ShipperEntity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public abstract interface ShipperDao {

    /**
     * Only the insert takes a continuation; observeShippers takes none and returns LiveData.
     */
    public abstract Object insertShippers(ShipperEntity[] shippers, Continuation<? super Unit> continuation);

    public abstract LiveData<List<ShipperEntity>> observeShippers();
}
