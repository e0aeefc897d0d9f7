package app.data;

import app.game.entity.PocketEntity;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

public interface PocketDao {
    /**
     * Write methods take the caller's continuation last and return Object.
     */
    Object insertPockets(PocketEntity[] pocket, d_2<? super g_2> continuation);

    y getAllPockets();

    y getPocketByName(String name);

    Object deletePocket(PocketEntity product, d_2<? super g_2> continuation);


    Object updatePocket(PocketEntity product, d_2<? super g_2> continuation);

}
