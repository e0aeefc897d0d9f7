package app.data;

import app.game.entity.BusinessEntity;

/**
 * The write methods take a continuation and return Object. observeAll takes no arguments.
 */
public interface BusinessDao {
   Object update(BusinessEntity entity, r8.d_2<? super o8.g_2> continuation);

   Object insertAll(BusinessEntity[] entities, r8.d_2<? super o8.g_2> continuation);

   n1.y observeAll();
}
