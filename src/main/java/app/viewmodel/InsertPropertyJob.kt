package app.viewmodel

import app.data.CityDao
import app.game.entity.PropertyEntity

/**
 * Spreads the list into one vararg insertAll call, and throws if dao is not a CityDao.
 */
suspend fun insertPropertyJob(viewModel: PropertyViewModel, property: List<PropertyEntity>) {
        (viewModel.repository.dao as CityDao).insertAll(*property.toTypedArray())
}
