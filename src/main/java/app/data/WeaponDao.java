/*
 * Declares weapon storage access for the rest of the app. Writes take the Kotlin suspend form, so
 * callers must run them from a coroutine. Reads come back as LiveData to observe, covering the
 * full list and narrower filtered views.
 */
package app.data;

import app.game.entity.WeaponEntity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public interface WeaponDao {

    /**
     * Write methods take the caller's continuation last and return Object.
     */
    Object insertProducts(WeaponEntity[] weapons, Continuation<? super Unit> continuation);

    LiveData<List<WeaponEntity>> getAllProducts();

    LiveData<WeaponEntity> getProductByName(String name);

    LiveData<List<WeaponEntity>> getProductsInStock();

    LiveData<List<WeaponEntity>> getArmor();

    Object updateProduct(WeaponEntity weapon, Continuation<? super Unit> continuation);

}
