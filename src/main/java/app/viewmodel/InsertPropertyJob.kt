package app.viewmodel

import app.game.entity.PropertyEntity

/**
 * The list goes in as one array, in a single insertAll call.
 */
suspend fun insertPropertyJob(viewModel: PropertyViewModel, property: List<PropertyEntity>) {
        viewModel.repository.propertyDao.insertAll(property.toTypedArray())
}
