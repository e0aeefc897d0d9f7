package app.data;

import app.game.entity.PropertyEntity;

/**
 * Same shape as BusinessDao, over PropertyEntity instead of BusinessEntity.
 */
public interface CityDao {
   Object update(PropertyEntity entity, r8.d_2<? super o8.g_2> continuation);

   Object insertAll(PropertyEntity[] entities, r8.d_2<? super o8.g_2> continuation);

   n1.y observeAll();
}
