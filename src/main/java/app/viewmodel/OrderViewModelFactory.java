package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.order.OrderRepository;

public final class OrderViewModelFactory implements ViewModelProvider.Factory {

    public final OrderRepository repository;

    public OrderViewModelFactory(OrderRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Also accepts supertypes of OrderViewModel, which still receive an OrderViewModel. Other
        // classes throw.
        if (modelClass.isAssignableFrom(OrderViewModel.class)) {
            return (T) new OrderViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
