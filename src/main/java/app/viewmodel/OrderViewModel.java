package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.CityDao;
import app.game.entity.PropertyEntity;
import app.order.OrderRepository;

import java.util.List;

public final class OrderViewModel extends ViewModel {

    public final OrderRepository repository;

    public final LiveData<List<PropertyEntity>> orders;

    public OrderViewModel(OrderRepository repository) {
        this.repository = repository;
        // The cast needs the repository's dao to be a CityDao. The list holds PropertyEntity rows.
        this.orders = ((CityDao) repository.dao).getAll();
    }
}
