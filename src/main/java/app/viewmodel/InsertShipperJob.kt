package app.viewmodel

import app.game.entity.ShipperEntity

/**
 * The list goes in as one array, in a single call.
 */
suspend fun insertShipperJob(viewModel: ShipperViewModel, shipper: List<ShipperEntity>) {
    viewModel.repository.shipperDao.insertShippers(shipper.toTypedArray())
}
