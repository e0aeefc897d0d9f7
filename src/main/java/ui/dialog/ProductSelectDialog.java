/*
 * Dialog that lists the other cities in the current city's row of the distance table, with their
 * day counts, and passes the chosen one back. The constructor creates one FlyAwayAdapter with this
 * dialog as its listener and keeps a reference to CityDistances.distances. onCreateView builds the
 * binding and attaches the adapter to the RecyclerView. It then builds a City entry for every
 * other city in the row, sorts the list and submits it. onFlyAway forwards the choice to the
 * listener and closes the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import app.gamedata.SecurePreferences;
import app.gamedata.VisibilityItemDecoration;
import app.viewmodel.PocketViewModel;
import ui.adapters.FlyAwayAdapter;
import app.data.AppFlags;
import app.data.City;
import app.data.CityDistances;
import com.valvirex.druglordmafiaempire.databinding.DialogFlyawayBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProductSelectDialog extends DialogFragment implements FlyAwayAdapter.FlyAwayListener {
    public DialogFlyawayBinding binding;
    /**
     * Created once per dialog instance and reused if the view is rebuilt. It receives this dialog
     * as its FlyAwayListener.
     */
    public final FlyAwayAdapter adapter;
    public final ProductSelectListener listener;
    /**
     * Maps a city name to a map from city names to day counts. It is the same map object as
     * CityDistances.distances, so changes to either are visible through both.
     */
    public final HashMap<String, HashMap<String, Integer>> productsByCity;

    public ProductSelectDialog(HomeFragment listener,
                               PocketViewModel pocketViewModel, LifecycleOwner lifecycleOwner) {
        // Only pocketViewModel is checked. listener and lifecycleOwner are stored as given, even
        // if null.
        Intrinsics.checkNotNullParameter(pocketViewModel, "pocketViewModel");
        this.listener = listener;
        this.adapter = new FlyAwayAdapter(this, pocketViewModel, lifecycleOwner);
        this.productsByCity = CityDistances.distances;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public ProductSelectDialog() {
        this.listener = null;
        this.adapter = null;
        this.productsByCity = null;
    }

    /**
     * The listener receives the choice before dismiss() is called.
     */
    @Override
    public void onFlyAway(City city, int days) {
        // If the listener throws, dismiss() is not reached and the dialog stays open.
        this.listener.onItemChosen(city, days);
        this.dismiss();
    }

    public interface ProductSelectListener {
        void onItemChosen(City city, int days);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the listener is tested. A dialog constructed with a null HomeFragment also closes
        // here without building a view.
        if (listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_flyaway, container, false);
        int id = R.id.imageProducts;
        ImageView imageProducts = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageProducts != null) {
            id = R.id.recyclerCity;
            RecyclerView recyclerCity = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerCity != null) {
                this.binding = new DialogFlyawayBinding((ConstraintLayout)view, recyclerCity);
                // Skipped when getDialog() returns null. Outside touches are not disabled in this dialog.
                Dialog dialog = this.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }

                Context context = this.requireContext();
                new SecurePreferences(context);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The adapter is attached before the list is submitted.
                    this.binding.recyclerCity.setAdapter(this.adapter);
                    // The current city is read from AppFlags.defaults each time the view is built,
                    // so a rebuilt view reflects the city at that moment.
                    String city = AppFlags.defaults.currentCity;
                    // Every other city listed for the current one, with its day count
                    List citiesList = new ArrayList();
                    Map availableProducts = (Map)this.productsByCity.get(city);
                    // A city without a row gives null, and the list stays empty, so the adapter
                    // receives an empty list.
                    if (availableProducts != null) {
                        Iterator iterator = availableProducts.entrySet().iterator();

                        while(iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry)iterator.next();
                            String item = (String)entry.getKey();
                            // Unboxed through Number, so a null day count throws
                            // NullPointerException here.
                            int days = ((Number)entry.getValue()).intValue();
                            // For example, with current city "X" and row {X=0, Y=3, Z=5}, X is
                            // skipped and City(Y,3) and City(Z,5) are added. Their order here
                            // follows the HashMap iteration order, which the sort below replaces.
                            if (!Intrinsics.areEqual(item, city)) {
                                citiesList.add(new City(item, days));
                            }
                        }
                    }

                    // The list is sorted with CityNameComparator before it reaches the adapter, so the
                    // rows appear in the comparator's order.
                    List sortedCities = CollectionsKt.sortedWith(citiesList, new CityNameComparator<>());
                    this.adapter.submitList(sortedCities);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        VisibilityItemDecoration itemDecoration = new VisibilityItemDecoration();
                        // Each onCreateView adds one decoration, but always to a freshly inflated
                        // RecyclerView.
                        this.binding.recyclerCity.addItemDecoration(itemDecoration);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ConstraintLayout root = this.binding.root;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return (View)root;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id names imageProducts or recyclerCity,
        // whichever was missing first.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String message = prefix + resourceName;
        throw new NullPointerException(message);
    }

}
