package ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a0;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DrugList;

import com.valvirex.druglordmafiaempire.R;

import databinding.ItemDrugslistBinding;

import java.util.List;

import o8.g_2;

import x8.l_2;

/**
 * A plain adapter with no diffing. It keeps the list reference it was given, so later changes to
 * that list appear only after the caller notifies the adapter.
 */
public final class DrugsAdapter extends RecyclerView.Adapter<DrugsAdapter.DrugViewHolder> {

    public final List<DrugList> drugs;
    public final l_2<DrugList, g_2> listener;

    public DrugsAdapter(List<DrugList> drugs, l_2<DrugList, g_2> listener) {
        y8.i.e(drugs, "drugs");
        this.drugs = drugs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public DrugViewHolder h(RecyclerView parent) {
        View itemView = a0.c(parent, "parent", R.layout.item_drugslist, parent, false);
        // id tracks the view being looked up, so the exception below names the first one missing.
        int id = R.id.btnDrugInfo;
        ImageView info = (ImageView) o_2.e(itemView, R.id.btnDrugInfo);
        if (info != null) {
            id = R.id.tvDrugName;
            TextView name = (TextView) o_2.e(itemView, R.id.tvDrugName);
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
        y8.i.e(drug, "drug");
        l_2<DrugList, g_2> clickListener = listener;
        y8.i.e(clickListener, "listener");
        ItemDrugslistBinding binding = holder.binding;
        binding.tvDrugName.setText(drug.drugName);
        // A new listener is set on every bind, so a recycled row reports the drug it now shows and
        // not an earlier one.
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
