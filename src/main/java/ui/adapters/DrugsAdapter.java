/*
 * Shows a fixed list of DrugList items in a RecyclerView, one row per item with the drug's name
 * and an info button. Each row is inflated from item_drugslist, and its two required child views
 * are checked before a view binding is built. Binding then writes the name and attaches a click
 * handler built from that row's drug and the supplied callback. The list is held by reference and
 * never diffed, so a caller that changes it must notify the adapter itself.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DrugList;

import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.ItemDrugslistBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrugsAdapter extends RecyclerView.Adapter<DrugsAdapter.DrugViewHolder> {

    /**
     * Positions passed to getItemCount and onBindViewHolder index straight into this list.
     */
    public final List<DrugList> drugs;
    public final Function1<DrugList, Unit> listener;

    public DrugsAdapter(List<DrugList> drugs, Function1<DrugList, Unit> listener) {
        Intrinsics.checkNotNullParameter(drugs, "drugs");
        this.drugs = drugs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drugslist, parent, false);
        // id tracks the view currently being looked up, so the exception below names the first
        // required view that was missing.
        int id = R.id.btnDrugInfo;
        ImageView info = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnDrugInfo);
        if (info != null) {
            id = R.id.tvDrugName;
            TextView name = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDrugName);
            if (name != null) {
                ItemDrugslistBinding binding = new ItemDrugslistBinding((ConstraintLayout) itemView, info, name);
                return new DrugViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(DrugViewHolder holder, int position) {
        DrugList drug = drugs.get(position);
        Intrinsics.checkNotNullParameter(drug, "drug");
        Function1<DrugList, Unit> clickListener = listener;
        // The callback is null-checked only here, not in the constructor, so a null listener fails
        // when the first row is bound.
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        ItemDrugslistBinding binding = holder.binding;
        binding.tvDrugName.setText(drug.drugName);
        binding.btnDrugInfo.setOnClickListener(new DrugClickListener(drug, clickListener));
    }

    public final class DrugViewHolder extends RecyclerView.ViewHolder {
        public final ItemDrugslistBinding binding;

        public DrugViewHolder(ItemDrugslistBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }
}
