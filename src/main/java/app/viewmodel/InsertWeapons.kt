package app.viewmodel

import app.game.entity.WeaponEntity

suspend fun insertWeapons(viewModel: WeaponViewModel, weaponItems: List<WeaponEntity>) {
    val repository = viewModel.repository
    // Converted to an array so every weapon goes in one insert call.
    repository.weaponDao.insertProducts(weaponItems.toTypedArray())
}
