/*
 * Serves weapon records to the UI through the weapon DAO, whose methods keep product names. Reads
 * return DAO LiveData, and writes launch in viewModelScope without being awaited.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.entity.WeaponEntity
import app.repository.WeaponRepository
import kotlinx.coroutines.launch

public class WeaponViewModel(repository: WeaponRepository) : ViewModel() {
    @JvmField public val repository: WeaponRepository
    @JvmField public val allWeapons: LiveData<List<WeaponEntity>>

    /**
     * repository is assigned first, because allWeapons is read from it on the next line.
     */
    init {
        this.repository = repository
        this.allWeapons = this.repository.weaponDao.getAllProducts()
    }

    public final fun findWeapon(weaponName: String): LiveData<WeaponEntity> {
        return this.repository.weaponDao.getProductByName(weaponName)
    }

    public final fun updateWeaponItem(weaponItem: WeaponEntity) {
        viewModelScope.launch {
            repository.weaponDao.updateProduct(weaponItem)
        }
    }

    /**
     * The package-qualified call reaches the top-level helper, not this member again.
     */
    public final fun insertWeapons(weaponItems: List<WeaponEntity>) {
        viewModelScope.launch {
            app.viewmodel.insertWeapons(this@WeaponViewModel, weaponItems)
        }
    }
}
