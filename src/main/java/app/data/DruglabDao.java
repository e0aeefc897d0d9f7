package app.data;

import app.game.entity.DruglabEntity;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

public abstract interface DruglabDao {

    /**
     * The insert and update take a continuation. The two observe methods take none and return y.
     */
    public abstract Object updateDruglab(DruglabEntity druglabEntity, d_2<? super g_2> continuation);

    public abstract Object insertDruglabs(DruglabEntity[] druglabEntities, d_2<? super g_2> continuation);

    public abstract y observeDruglabs();

    public abstract y observeActiveDruglabs();
}
