package app.gamedata;

import androidx.lifecycle.LiveData;

import app.data.City;
import app.data.DrugCatalog;
import app.data.DrugList;
import app.data.Cities;
import app.game.entity.ProductEntity;
import app.home.observers.SwitchingObserver;
import app.viewmodel.ProductViewModel;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import java.util.Collection;
import kotlin.ranges.IntRange;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;

/**
 * Rolls for a rumor and, on a hit, wires observers that apply it to one random product.
 */
public final class RumorController {
    public final ProductViewModel viewModel;
    public final LifecycleOwner owner;
    public final OnRumorChosenListener listener;

    /**
     * All three values arrive as strings, including the price.
     */
    public interface OnRumorChosenListener {
        void onRumorChosen(String drug, String city, String newPrice);
    }

    // Constructor
    public RumorController(ProductViewModel productViewModel, LifecycleOwner lifecycleOwner, HomeFragment rumorDialogListener) {
        viewModel = productViewModel;
        owner = lifecycleOwner;
        listener = rumorDialogListener;
    }

    public final void showRumor() {
        IntRange range = new IntRange(0, 2);
        Random.Default random = Random.Default;
        // A rumor only happens when the roll hits 1
        if (RandomKt.nextInt(random, range) == 1) {
            // Randomly select a drug and city
            DrugList randomDrug = (DrugList) CollectionsKt.random((Collection) DrugCatalog.drugs, random);
            City randomCity = (City) CollectionsKt.random((Collection) Cities.ALL, random);

            // Fetch the product associated with the selected drug and city
            String drugName = randomDrug.drugName;
            String cityName = randomCity.cityName;
            // The product can be absent at first. OnceObserver ignores null values, so the rumor
            // waits until a real product is emitted.
            LiveData<ProductEntity> productLiveData = viewModel.findProduct(drugName, cityName);

            // SwitchingObserver holds the actual selected drug and city
            SwitchingObserver switchingObserver = new SwitchingObserver(this, drugName, cityName, 1);

            // OnceObserver forwards only the first value
            OnceObserver once = new OnceObserver(productLiveData, switchingObserver);

            // Observe the LiveData with the OnceObserver
            productLiveData.observe(owner, once);
        }
    }
}
