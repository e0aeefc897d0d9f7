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

/**
 * One class for two observers: kind 0 takes (pocket, pocket adapter, fragment), any other kind
 * takes (rumor controller, drug name, city name).
 */
public final class SwitchingObserver implements Observer {
    // selects which of the two observer bodies runs
    public final int kind;
    public final Object that;
    public final Object these;
    public final Object those;

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
                PocketEntity pocketEntity = (PocketEntity) this.that;
                PocketAdapter pocketAdapter = (ui.adapters.PocketAdapter) this.these;
                HomeFragment homeFragment = (HomeFragment) this.those;
                List list = (List) obj;
                int i = HomeFragment.CLASS_INIT;

                Intrinsics.checkNotNullParameter((Object) pocketEntity, "$pocket");
                Intrinsics.checkNotNullParameter(pocketAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object) list, "products");

                // Finds the first product whose name equals the pocket's name; obj is reset to
                // null when none matches.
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
                // With no matching product no dialog is shown.
                if (productEntity != null) {
                    ProductAdapter productAdapter = homeFragment.getProductAdapter();
                    PocketViewModel pocketViewModel = homeFragment.getPocketViewModel();
                    // The same getter supplies both the listener adapter and the product adapter
                    // arguments.
                    ProductAdapter productAdapter2 = homeFragment.getProductAdapter();
                    Intrinsics.checkNotNullParameter(productAdapter, "listenerProductAdapter");
                    Intrinsics.checkNotNullParameter(pocketViewModel, "pocketViewModel");
                    Intrinsics.checkNotNullParameter(productAdapter2, "productAdapter");
                    new SellItemDialogFragment(pocketEntity, productEntity, pocketAdapter, productAdapter, pocketViewModel, productAdapter2).show(homeFragment.getChildFragmentManager(), "SellItemDialog");
                    return;
                }
                return;
            default:
                RumorController rumorController = (RumorController) this.that;
                String str = (String) this.these;
                String str2 = (String) this.those;
                ProductEntity productEntity3 = (ProductEntity) obj;
                Intrinsics.checkNotNullParameter(rumorController, "this$0");
                Intrinsics.checkNotNullParameter(str, "$selectedDrugName");
                Intrinsics.checkNotNullParameter(str2, "$selectedCityName");
                Intrinsics.checkNotNullParameter(productEntity3, "products");
                // A product already carrying rumor 1 shows it and adds no new entry.
                if (productEntity3.rumor == 1) {
                    rumorController.showRumor();
                    return;
                }
                Random companion = Random.Default;
                double nextDouble = companion.nextDouble();
                // A roll of 0 gives "Abundant", any other result "Scare".
                String str3 = RangesKt.random(new IntRange(0, 1), companion) == 0 ? "Abundant" : "Scare";
                GameData gameDataVar = AppFlags.defaults;

                // Appended before the loop, so the new entry is observed too.
                gameDataVar.rumorsList.add(new Triple<>(str, str2, new Pair<>(Double.valueOf(nextDouble), str3)));

                // Every stored rumor, not only the new one, gets a fresh one-shot observation on
                // each run.
                for (Triple rumorEntry : gameDataVar.rumorsList) {
                    String str4 = (String) rumorEntry.getFirst();
                    String str5 = (String) rumorEntry.getSecond();
                    LiveData<ProductEntity> productLiveData = rumorController.viewModel.findProduct(str4, str5);
                    RumorObserver rumorObserver = new RumorObserver(rumorEntry, rumorController);
                    OnceObserver onceObserver2 = new OnceObserver(productLiveData, rumorObserver);
                    productLiveData.observe(rumorController.owner, onceObserver2);
                }
                // Called after the observations are registered, with the same strings stored in
                // the new entry.
                rumorController.listener.onRumorChosen(str, str2, str3);
                return;
        }
    }

    /**
     * Arguments map in order to that, these, those; the last selects the body.
     */
    public SwitchingObserver(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.that = obj;
        this.these = obj2;
        this.those = obj3;
    }
}
