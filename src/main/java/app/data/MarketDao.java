package app.data;

import app.game.entity.ProductEntity;

import java.util.List;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both writes take a trailing continuation argument. deleteItems takes only a request object.
 */
public interface MarketDao {
    LiveData<List<ProductEntity>> getCityRumors(String city);

    LiveData<List<ProductEntity>> getItemByName(String name);

    LiveData<List<ProductEntity>> getItemsByCity(String city);

    LiveData<ProductEntity> getItemsByCityAndName(String city, String name);

    Object insertItems(List<ProductEntity> list, Continuation<? super Unit> continuation);

    Object updateItems(ProductEntity[] productEntityArr, Continuation<? super Unit> continuation);

    Object deleteItems(DeleteItemsRequest request);

    LiveData<List<ProductEntity>> getPriceHistory(int id, String name);
}
