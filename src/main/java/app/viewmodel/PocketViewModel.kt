/*
 * Gives the UI pocket records from the repository's pocket DAO. allPockets and findPocket return
 * DAO LiveData. Delete, insert and update each launch one DAO call in viewModelScope and return at
 * once. Unlike the loan and weapon view models, inserts call the DAO directly rather than through
 * a top-level helper.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.entity.PocketEntity
import app.repository.PocketRepository
import kotlinx.coroutines.launch

public class PocketViewModel(repository: PocketRepository) : ViewModel() {
    @JvmField public val repository: PocketRepository
    @JvmField public val allPockets: LiveData<List<PocketEntity>>

    /**
     * repository must be assigned first, because allPockets is read from it on the next line.
     */
    init {
        this.repository = repository
        this.allPockets = this.repository.pocketDao.getAllPockets()
    }

    /**
     * Callers cannot wait for the delete or see whether it failed.
     */
    public final fun deletePocketItem(pocketItem: PocketEntity) {
        viewModelScope.launch {
            repository.pocketDao.deletePocket(pocketItem)
        }
    }

    public final fun findPocket(pocketName: String): LiveData<PocketEntity> {
        return this.repository.pocketDao.getPocketByName(pocketName)
    }

    public final fun insertPocketItems(pocketItems: List<PocketEntity>) {
        viewModelScope.launch {
            // The conversion runs inside the launch, so all items reach one insert call.
            repository.pocketDao.insertPockets(pocketItems.toTypedArray())
        }
    }

    public final fun updatePocketItem(pocketItem: PocketEntity) {
        viewModelScope.launch {
            repository.pocketDao.updatePocket(pocketItem)
        }
    }
}
