/*
 * Reacts to a new list of drug labs by giving each lab a capacity from its level and handing it,
 * with the home fragment, to a DrugLabOutputObserver. That observer watches the pocket named after
 * the lab once, tied to the fragment's view lifecycle.
 */
package app.home.observers;

import androidx.lifecycle.Observer;

import app.game.entity.DruglabEntity;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.PocketViewModel;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import java.util.List;

public final class DrugLabObserver implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // The value must be a non-null List of DruglabEntity; the null checks below throw
        // otherwise, and an element of another type fails the cast in the loop.
        List druglabs = (List) value;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter((Object) druglabs, "druglabs");
        for (DruglabEntity druglab : (List<DruglabEntity>) druglabs) {
            // Level 1 gives 10, level 2 gives 20 and level 3 gives 40; any other level keeps 0.
            int container = 0;
            switch (druglab.druglabLevel) {
                case 1:
                    container = 10;
                    break;
                case 2:
                    container = 20;
                    break;
                case 3:
                    container = 40;
                    break;
            }
            HomeFragment homeFragmentObserver = this.fragment;
            PocketViewModel observerPocketViewModel = homeFragmentObserver.getPocketViewModel();
            String druglabName = druglab.druglabName;
            HomeFragment homeFragment = this.fragment;
            // Each change of the lab list registers a new DrugLabOutputObserver for every lab.
            homeFragment.observeOnce(observerPocketViewModel.findPocket(druglabName), homeFragment.getViewLifecycleOwner(), new DrugLabOutputObserver(container, druglab, this.fragment));
        }
    }

    public DrugLabObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
