package app.viewmodel

import app.data.ShipperDao
import app.game.entity.ShipperEntity

/**
 * Spreads the list into one vararg call, and throws if dao is not a ShipperDao.
 */
suspend fun insertShipperJob(viewModel: ShipperViewModel, shipper: List<ShipperEntity>) {
    (viewModel.repository.dao as ShipperDao).insertShippers(*shipper.toTypedArray())
}
