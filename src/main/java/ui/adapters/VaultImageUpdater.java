package ui.adapters;

import com.valvirex.druglordmafiaempire.R;

import java.util.List;

public final class VaultImageUpdater extends y8.j_2 implements x8.l_2 {
    public final CityListAdapter.CityViewHolder holder;

    public VaultImageUpdater(CityListAdapter.CityViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object c(Object obj) {
        List p1 = (List) obj;
        y8.i.d(p1, "products");
        // Only switches to the filled vault icon when products exist. This callback never switches
        // it back.
        boolean notEmptyVault = !p1.isEmpty();
        if (notEmptyVault) {
            holder.binding.ivVault.setImageResource(R.drawable.ic_vaulthave);
        }
        return o8.g_2.a;
    }
}
