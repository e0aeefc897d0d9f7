package app.viewmodel

import app.game.entity.PropertyEntity

/**
 * Updates the property row in the caller's coroutine.
 */
suspend fun updatePropertyJob(viewModel: PropertyViewModel, property: PropertyEntity) {
    viewModel.repository.propertyDao.update(property)
}
