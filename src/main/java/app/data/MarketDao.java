package app.data;

import app.game.entity.ProductEntity;

import java.util.List;

/**
 * Both writes take a trailing continuation argument. deleteItems takes only a request object.
 */
public interface MarketDao {
    n1.y getCityRumors(String city);

    n1.y getItemByName(String name);

    n1.y getItemsByCity(String city);

    n1.y getItemsByCityAndName(String city, String name);

    Object insertItems(List<ProductEntity> list, r8.d_2<? super o8.g_2> continuation);

    Object updateItems(ProductEntity[] productEntityArr, r8.d_2<? super o8.g_2> continuation);

    Object deleteItems(DeleteItemsRequest request);

    n1.y getPriceHistory(int id, String name);
}
