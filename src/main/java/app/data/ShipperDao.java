package app.data;

import app.game.entity.ShipperEntity;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

public abstract interface ShipperDao {

    /**
     * Only the insert takes a continuation; observeShippers takes none and returns y.
     */
    public abstract Object insertShippers(ShipperEntity[] shippers, d_2<? super g_2> continuation);

    public abstract y observeShippers();
}
