package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.ShipperDao;
import app.game.entity.ShipperEntity;
import app.inventory.InventoryRepository;

import java.util.List;

public final class InventoryViewModel extends ViewModel {

    public final InventoryRepository repository;

    public final LiveData<List<ShipperEntity>> items;

    public InventoryViewModel(InventoryRepository repository) {
        this.repository = repository;
        // The cast needs the repository's dao to be a ShipperDao, or construction throws
        // ClassCastException.
        this.items = ((ShipperDao) repository.dao).getAll();
    }
}
