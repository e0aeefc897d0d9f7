package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.druglab.DruglabRepository;
import app.data.DruglabDao;
import app.game.entity.DruglabEntity;

import java.util.List;

public final class ProductViewModel extends ViewModel {

    public final DruglabRepository repository;

    public final LiveData<List<DruglabEntity>> products;

    public ProductViewModel(DruglabRepository repository) {
        this.repository = repository;
        // The cast needs the repository's dao to be a DruglabDao, or construction throws
        // ClassCastException.
        this.products = ((DruglabDao) repository.dao).getAll();
    }
}
