package app.data;

import app.game.entity.WeaponEntity;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

public interface ProductDao {

    /**
     * Write methods take the caller's continuation last and return Object.
     */
    Object insertProducts(WeaponEntity[] weapon, d_2<? super g_2> continuation);

    y getAllProducts();

    y getProductByName(String name);

    y getProductsInStock();

    y getPremiumProducts();

    Object updateProduct(WeaponEntity product, d_2<? super g_2> continuation);

}
