/*
 * Lists destination cities with their fare and shows a fly-away button only on rows the player can
 * afford. City lists are submitted through ListAdapter, which uses FlyAwayDiffCallback to match
 * rows by city name and redraw only the rows that changed. Tapping an affordable row creates a
 * FlyAwayClickListener that reads this adapter's pocketViewModel and owner fields.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppFlags;
import app.data.City;
import app.viewmodel.PocketViewModel;

import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.ItemFlyawayBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FlyAwayAdapter extends ListAdapter<City, FlyAwayAdapter.FlyAwayViewHolder> {

    public final FlyAwayListener listener;
    /**
     * FlyAwayClickListener observes this view model's allPockets data when a row is tapped.
     */
    public final PocketViewModel pocketViewModel;
    /**
     * Lifecycle that scopes the observers registered on tap. Unlike the other two constructor
     * arguments, it is not null-checked.
     */
    public final LifecycleOwner owner;

    public interface FlyAwayListener {
        void onFlyAway(City city, int position);
    }

    public FlyAwayAdapter(FlyAwayListener listener, PocketViewModel pocketViewModel, LifecycleOwner owner) {
        super(new FlyAwayDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(pocketViewModel, "pocketViewModel");
        this.listener = listener;
        this.pocketViewModel = pocketViewModel;
        this.owner = owner;
    }

    @Override
    public FlyAwayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flyaway, parent, false);
        // id moves ahead of each lookup so the thrown message names the first missing view. Both
        // guidelines are required but are not kept in the binding.
        int id = R.id.btnFlyAway;
        ImageView btnFlyAway = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnFlyAway);
        if (btnFlyAway != null) {
            id = R.id.guidelineName;
            if (((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineName)) != null) {
                id = R.id.guidelinePrice;
                if (((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelinePrice)) != null) {
                    id = R.id.tvCityName;
                    TextView cityName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvCityName);
                    if (cityName != null) {
                        id = R.id.tvCityPrice;
                        TextView cityPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvCityPrice);
                        if (cityPrice != null) {
                            ItemFlyawayBinding binding = new ItemFlyawayBinding((ConstraintLayout) itemView, btnFlyAway, cityName, cityPrice);
                            return new FlyAwayViewHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(FlyAwayViewHolder holder, int position) {
        City city = (City) getItem(position);
        Intrinsics.checkNotNullExpressionValue(city, "getItem(position)");
        ItemFlyawayBinding binding = holder.binding;
        binding.tvCityName.setText(city.cityName);
        binding.tvCityPrice.setText(String.valueOf(city.cityPrice));
        // Affordability uses the shared AppFlags.defaults money at bind time. For example, money
        // 500 with cityPrice 600 hides the button. A row only reflects a later change in money
        // once it is rebound.
        if (AppFlags.defaults.money >= city.cityPrice) {
            binding.btnFlyAway.setVisibility(View.VISIBLE);
            binding.btnFlyAway.setOnClickListener(new FlyAwayClickListener(this, city));
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the row layout.
            binding.btnFlyAway.setVisibility(View.INVISIBLE);
        }
    }

    public final class FlyAwayViewHolder extends RecyclerView.ViewHolder {
        public final ItemFlyawayBinding binding;

        public FlyAwayViewHolder(ItemFlyawayBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class FlyAwayDiffCallback extends DiffUtil.ItemCallback<City> {
        @Override
        public boolean areItemsTheSame(City oldItem, City newItem) {
            // Identity is the city name, so two cities with the same name are treated as one row
            // across list updates.
            return Intrinsics.areEqual(oldItem.cityName, newItem.cityName);
        }

        @Override
        public boolean areContentsTheSame(City oldItem, City newItem) {
            // Delegates to City's equals through the null-tolerant Intrinsics.areEqual. A true
            // result lets DiffUtil skip rebinding the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
