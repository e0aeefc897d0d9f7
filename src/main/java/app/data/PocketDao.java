/*
 * Declares access to the pocket table. Writes take a Continuation and return Object, which is how
 * Kotlin suspend functions look from Java. Reads return LiveData that updates as the table
 * changes.
 */
package app.data;

import app.game.entity.PocketEntity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public interface PocketDao {
    Object insertPockets(PocketEntity[] pockets, Continuation<? super Unit> continuation);

    LiveData<List<PocketEntity>> getAllPockets();

    /**
     * Gives at most one pocket, or null when no pocket has that name.
     */
    LiveData<PocketEntity> getPocketByName(String name);

    Object deletePocket(PocketEntity pocket, Continuation<? super Unit> continuation);


    Object updatePocket(PocketEntity pocket, Continuation<? super Unit> continuation);

}
