/*
 * Declares the queries and writes for market products. Reads return LiveData for callers to
 * observe; updateItems, insertProducts and getAllItems return Object and hand their result to the
 * continuation.
 */
package app.data;

import app.game.entity.ProductEntity;

import java.util.List;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both writes and getAllItems take a trailing continuation argument.
 */
public interface MarketDao {
    LiveData<List<ProductEntity>> getItemsByName(String name);

    LiveData<List<ProductEntity>> getVaultItemsByCity(String city);

    LiveData<List<ProductEntity>> getItemsByCity(String city);

    /**
     * Takes name first and city second, unlike the other city lookups.
     */
    LiveData<ProductEntity> getItemsByCityAndName(String name, String city);

    Object updateItems(List<ProductEntity> list, Continuation<? super Unit> continuation);

    Object insertProducts(ProductEntity[] products, Continuation<? super Unit> continuation);

    Object getAllItems(Continuation<? super List<ProductEntity>> continuation);

    LiveData<List<ProductEntity>> getRandomItemsByCity(int count, String city);
}
