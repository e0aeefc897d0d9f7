/*
 * Serves as one of two LiveData observers, chosen by kind. With kind 0 it finds the product whose
 * name matches a pocket and opens a sell dialog for the pair. With any other kind it either shows
 * a rumor or records a new one in the shared game data and registers product observers for every
 * stored rumor. The three object fields are cast per kind, so callers must pass the types that
 * kind expects.
 */
package app.home.observers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;
import app.gamedata.OnceObserver;
import app.gamedata.RumorController;
import app.gamedata.RumorObserver;
import app.viewmodel.PocketViewModel;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import ui.adapters.PocketAdapter;
import ui.adapters.ProductAdapter;

import ui.dialog.SellItemDialogFragment;

public final class SwitchingObserver implements Observer {
    // selects which of the two observer bodies runs
    public final int kind;
    /**
     * For kind 0 these hold the pocket, the pocket adapter and the home fragment; for any other
     * kind, the rumor controller, the drug name and the city name.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
                PocketEntity pocketEntity = (PocketEntity) this.first;
                PocketAdapter pocketAdapter = (ui.adapters.PocketAdapter) this.second;
                HomeFragment homeFragment = (HomeFragment) this.third;
                // Kind 0 expects a product list; the other kind expects a single ProductEntity.
                List list = (List) obj;

                // These throw if a captured value or the delivered list is null.
                Intrinsics.checkNotNullParameter((Object) pocketEntity, "$pocket");
                Intrinsics.checkNotNullParameter(pocketAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object) list, "products");

                // Linear search: obj ends as the first product named like the pocket, or null when
                // none matches.
                Iterator it = ((Iterable) list).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((ProductEntity) obj).name, (Object) pocketEntity.name)) {
                        break;
                    }
                }

                ProductEntity productEntity = (ProductEntity) obj;
                // With no matching product nothing is shown.
                if (productEntity != null) {
                    ProductAdapter productAdapter = homeFragment.getProductAdapter();
                    PocketViewModel pocketViewModel = homeFragment.getPocketViewModel();
                    // getProductAdapter is called twice; its results go to the listener slot and
                    // the adapter slot of the dialog.
                    ProductAdapter productAdapter2 = homeFragment.getProductAdapter();
                    Intrinsics.checkNotNullParameter(productAdapter, "listenerProductAdapter");
                    Intrinsics.checkNotNullParameter(pocketViewModel, "pocketViewModel");
                    Intrinsics.checkNotNullParameter(productAdapter2, "productAdapter");
                    new SellItemDialogFragment(pocketEntity, productEntity, pocketAdapter, productAdapter, pocketViewModel, productAdapter2).show(homeFragment.getChildFragmentManager(), "SellItemDialog");
                    return;
                }
                return;
            default:
                RumorController rumorController = (RumorController) this.first;
                String selectedDrugName = (String) this.second;
                String selectedCityName = (String) this.third;
                ProductEntity product = (ProductEntity) obj;
                Intrinsics.checkNotNullParameter(rumorController, "this$0");
                Intrinsics.checkNotNullParameter(selectedDrugName, "$selectedDrugName");
                Intrinsics.checkNotNullParameter(selectedCityName, "$selectedCityName");
                Intrinsics.checkNotNullParameter(product, "products");
                // A rumor value of 1 shows a rumor and returns without adding anything.
                if (product.rumor == 1) {
                    rumorController.showRumor();
                    return;
                }
                Random random = Random.Default;
                // A double in [0, 1), stored alongside the rumor kind.
                double nextDouble = random.nextDouble();
                // IntRange(0, 1) includes both ends, so each kind has an even chance: 0 gives
                // Abundant and 1 gives Scare.
                String rumorKind = RangesKt.random(new IntRange(0, 1), random) == 0 ? "Abundant" : "Scare";
                GameData gameData = AppFlags.defaults;

                // Appends to the list shared through AppFlags.defaults, so entries from earlier
                // calls stay.
                gameData.rumorsList.add(new Triple<>(selectedDrugName, selectedCityName, new Pair<>(Double.valueOf(nextDouble), rumorKind)));

                // Every stored rumor gets a fresh observer on each call, not only the new one:
                // with three stored rumors, three OnceObservers are registered on their products.
                for (Triple rumorEntry : gameData.rumorsList) {
                    String rumorDrugName = (String) rumorEntry.getFirst();
                    String rumorCityName = (String) rumorEntry.getSecond();
                    LiveData<ProductEntity> productLiveData = rumorController.viewModel.findProduct(rumorDrugName, rumorCityName);
                    RumorObserver rumorObserver = new RumorObserver(rumorEntry, rumorController);
                    OnceObserver onceObserver = new OnceObserver(productLiveData, rumorObserver);
                    productLiveData.observe(rumorController.owner, onceObserver);
                }
                // The listener hears of the choice after the observers are registered.
                rumorController.listener.onRumorChosen(selectedDrugName, selectedCityName, rumorKind);
                return;
        }
    }

    /**
     * Arguments map in order to first, second, third; the last selects the body.
     */
    public SwitchingObserver(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
