package app.viewmodel

import app.data.CityDao
import app.game.entity.PropertyEntity

/**
 * Throws ClassCastException if the view model's dao is not a CityDao.
 */
suspend fun updatePropertyJob(viewModel: PropertyViewModel, property: PropertyEntity) {
    (viewModel.repository.dao as CityDao).update(property)
}
