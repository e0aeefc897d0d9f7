/*
 * Shows the player's loans as RecyclerView rows backed by a diffed list of LoanEntity. Each row's
 * button gets a ClickHandler of type 0, which calls the listener passed to the constructor: it
 * borrows on a zero-debt loan and repays otherwise. Button visibility reads the global money value
 * in AppFlags.defaults at bind time. Rows therefore reflect a change in money only after
 * addNewLoan makes every row rebind.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.core.MoneyFormatter;

import app.data.AppFlags;

import app.game.entity.LoanEntity;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.finances.FinancesFragment;

import com.valvirex.druglordmafiaempire.databinding.ItemLoanBinding;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class LoanAdapter extends ListAdapter<LoanEntity, RecyclerView.ViewHolder> {

    public interface OnLoanActionListener {
        void onBorrow(LoanEntity loan);
        void onRepay(LoanEntity loan);
        void onAddLoan();
    }

    /**
     * ClickHandler sends borrow and repay calls through this field. The constructor fills it with
     * the FinancesFragment, which must therefore implement this interface.
     */
    public final OnLoanActionListener listener;

    public final MoneyFormatter formatter = new MoneyFormatter(null);

    public static final class LoanDiffCallback extends DiffUtil.ItemCallback<LoanEntity> {

        /**
         * Rows whose LoanEntity objects are equal get no change dispatched. Intrinsics.areEqual
         * compares them with equals and handles nulls; any difference rebinds the row.
         */
        @Override
        public boolean areContentsTheSame(LoanEntity oldItem, LoanEntity newItem) {
           return Intrinsics.areEqual(oldItem, newItem);  }

        /**
         * A row is identified by id alone, so a loan whose debt changes keeps its row and is
         * rebound in place instead of being removed and inserted.
         */
        @Override
        public boolean areItemsTheSame(LoanEntity oldItem, LoanEntity newItem) {
          return oldItem.id == newItem.id; }
    }

    public LoanAdapter(FinancesFragment listener) {
        super(new LoanDiffCallback());
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching (false) because RecyclerView adds it to the
        // parent itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan, parent, false);
        // missingId is set to each ID before that ID is looked up. When a lookup returns null, the
        // nested checks fall through to the throw, which names that view; for example, a layout
        // without tvLoanDebt gives a message with tvLoanDebt's resource name.
        int missingId = R.id.btnLoan;
        ImageView btnLoan = (ImageView) ViewBindings.findChildViewById(root, R.id.btnLoan);
        if (btnLoan != null) {
            missingId = R.id.guideline;
            // The guidelines are only checked for presence and are never passed to the binding.
            if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline) != null) {
                missingId = R.id.guideline2;
                if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline2) != null) {
                    missingId = R.id.guideline3;
                    if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline3) != null) {
                        missingId = R.id.guideline4;
                        if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline4) != null) {
                            missingId = R.id.tvLoanDays;
                            TextView tvLoanDays = (TextView) ViewBindings.findChildViewById(root, R.id.tvLoanDays);
                            if (tvLoanDays != null) {
                                missingId = R.id.tvLoanDaysLeft;
                                TextView tvLoanDaysLeft = (TextView) ViewBindings.findChildViewById(root,
                                        R.id.tvLoanDaysLeft);
                                if (tvLoanDaysLeft != null) {
                                    missingId = R.id.tvLoanDebt;
                                    TextView tvLoanDebt = (TextView) ViewBindings.findChildViewById(root,
                                            R.id.tvLoanDebt);
                                    if (tvLoanDebt != null) {
                                        missingId = R.id.tvLoanName;
                                        TextView tvLoanName = (TextView) ViewBindings.findChildViewById(root,
                                                R.id.tvLoanName);
                                        if (tvLoanName != null) {
                                            missingId = R.id.tvLoanRate;
                                            TextView tvLoanRate = (TextView) ViewBindings.findChildViewById(root,
                                                    R.id.tvLoanRate);
                                            if (tvLoanRate != null) {
                                                ItemLoanBinding binding = new ItemLoanBinding((ConstraintLayout) root,
                                                        btnLoan, tvLoanDays, tvLoanDaysLeft, tvLoanDebt, tvLoanName,
                                                        tvLoanRate);
                                                return new LoanViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns LoanViewHolder.
        ItemLoanBinding binding = ((LoanViewHolder) holder).binding;
        LoanEntity loan = getItem(position);

        binding.tvLoanName.setText(loan.name);
        // The shown rate depends on the current loansPremium flag, so a change to that flag
        // appears only when the row is rebound.
        binding.tvLoanRate.setText(
                loan.rate / AppFlags.defaults.loansPremium + "%"
        );
        binding.tvLoanDays.setText(String.valueOf(loan.days));
        binding.tvLoanDebt.setText(
                MoneyFormatter.format(BigDecimal.valueOf(loan.debt))
        );
        binding.tvLoanDaysLeft.setText(String.valueOf(loan.daysLeft));

        // A new ClickHandler is attached on every bind, so a recycled row always acts on the loan
        // it now shows.
        binding.btnLoan.setOnClickListener(new ClickHandler(loan, 0x0, this));

        // Positive debt picks ic_loanback, and those rows send their click to onRepay. A zero debt
        // shows ic_loan, and the click borrows.
        binding.btnLoan.setBackgroundResource(loan.debt > 0 ? R.drawable.ic_loanback : R.drawable.ic_loan);

        // The button is hidden while the player cannot cover the debt
        binding.btnLoan.setVisibility( AppFlags.defaults.money < loan.debt ? View.INVISIBLE: View.VISIBLE);


    }

    // A loan was taken or paid back: every row's button depends on the money, so all rows rebind.
    public final void addNewLoan() {
        notifyDataSetChanged();
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without looking them up again.
     */
    public final class LoanViewHolder extends RecyclerView.ViewHolder {
        public final ItemLoanBinding binding;

        public LoanViewHolder(ItemLoanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
