/*
 * Drives the finances screen of a freshly started game: deposits and withdrawals between cash and
 * bank, and taking and repaying loans. Each test fills the shared `GameData`, saves it, starts
 * `MainActivity`, and reaches the screen through the places menu. Dialogs are found by their
 * fragment tags, and the checks cover memory, the HUD, the stored preferences and the loan rows.
 * `until` bridges the Room threads, whose results reach the screen only after real time has
 * passed. Databases are closed before and after each test, so each one begins from a newly seeded
 * game.
 */
package com.valvirex.druglordmafiaempire.ui.finances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static testing.RunningGame.assertHudIsCurrent;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MoneyFormatter;
import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.LoanEntity;
import app.gamedata.NewGameHelper;
import app.gamedata.SecurePreferences;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestKeyStore;
import ui.adapters.LoanAdapter;
import ui.dialog.BankDepositDialog;
import ui.dialog.BankWithdrawDialog;
import ui.dialog.LoanBackDialogFragment;
import ui.dialog.LoanGetDialog;

/** The finances screen, reached through the bottom navigation: the bank and the loans. */
@RunWith(RobolectricTestRunner.class)
public class FinancesTest {
    private Context app;
    private GameData state;
    private MainActivity game;

    @Before
    public void setUp() {
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        // A fresh `GameData` becomes the shared defaults, and `state` aliases it, so each test's
        // field writes are what `save()` stores.
        state = new GameData(null);
        AppFlags.defaults = state;
        // A fresh game: no database left open by an earlier test.
        NewGameHelper.closeAllDatabases();
    }

    @After
    public void tearDown() {
        // Closing the databases again after each test leaves the next test to open and seed them
        // anew.
        NewGameHelper.closeAllDatabases();
    }

    /** Runs the main looper (and the database threads' work coming back to it) until the condition holds. */
    private static void until(String what, BooleanSupplier condition) {
        // Up to 500 rounds: 20 ms of looper time, then a check, then 20 ms of real sleep, or about
        // 10 s of real sleep in all. The real sleep lets database threads finish, because
        // advancing the paused looper alone doesn't run them.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("never happened: " + what);
    }

    /** Starts the game with the state saved as it is now, and opens the finances screen from the places menu. */
    private FinancesFragment openFinances() {
        // The game screen reads its state from storage when it starts, so the state prepared in
        // memory is saved first.
        new SecurePreferences(app).save();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Finances is in the places menu, which the places tap swaps in.
        game.findViewById(R.id.navigation_places).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        game.findViewById(R.id.navigation_finances).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) game.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // The primary navigation fragment of the host is the destination currently shown.
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("finances screen shown, was " + screen, screen instanceof FinancesFragment);
        return (FinancesFragment) screen;
    }

    private static <T extends Fragment> T dialog(Fragment screen, String tag) {
        FragmentManager fm = screen.getParentFragmentManager();
        // A dialog's `show()` is committed asynchronously, so pending transactions are run first.
        // That makes a dialog just opened findable, and one already dismissed returns null.
        fm.executePendingTransactions();
        @SuppressWarnings("unchecked")
        T dialog = (T) fm.findFragmentByTag(tag);
        return dialog;
    }

    private String hud(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static String money(long amount) {
        // Expected HUD text goes through the game's own formatter, so the checks don't depend on
        // how grouping looks.
        return MoneyFormatter.format(BigDecimal.valueOf(amount));
    }

    private String saved(String key) {
        // The default of -1 makes a missing key read "-1" instead of a plausible 0.
        return String.valueOf(new SecurePreferences(app).preferences.getLong(key, -1L));
    }

    @Test
    public void depositThenWithdrawMovesMoneyBetweenCashAndBank() {
        state.money = 10000L;
        state.bank = 0L;
        FinancesFragment finances = openFinances();
        assertEquals(app.getString(R.string.bank_text, 0L), finances.binding.tvBank.getText().toString());

        finances.binding.btnDeposit.performClick();
        BankDepositDialog deposit = dialog(finances, "BankDepositDialog");
        assertNotNull(deposit);
        // The deposit dialog fills in all the cash, 10000. Depositing 4000 leaves 6000 in cash and
        // 4000 in the bank, and memory, HUD and storage must all agree.
        assertEquals("10000", deposit.binding.bankDepositAmountText.getText().toString());
        deposit.binding.bankDepositAmountText.setText("4000");
        deposit.binding.btnBankDeposit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6000L, state.money);
        assertEquals(4000L, state.bank);
        assertEquals(money(6000), hud(R.id.tvMoney));
        assertEquals(money(4000), hud(R.id.tvBank));
        assertEquals("6000", saved("money"));
        assertEquals("4000", saved("bank"));
        assertNull(dialog(finances, "BankDepositDialog"));

        finances.binding.btnWithdraw.performClick();
        BankWithdrawDialog withdraw = dialog(finances, "BankWithdrawDialog");
        assertNotNull(withdraw);
        // The withdraw dialog fills in the whole balance, 4000. Taking 1500 gives cash 6000 + 1500
        // = 7500 and bank 4000 − 1500 = 2500.
        assertEquals("4000", withdraw.binding.bankWithdrawAmountText.getText().toString());
        withdraw.binding.bankWithdrawAmountText.setText("1500");
        withdraw.binding.btnBankWithdraw.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7500L, state.money);
        assertEquals(2500L, state.bank);
        assertEquals(money(7500), hud(R.id.tvMoney));
        assertEquals(money(2500), hud(R.id.tvBank));
        assertEquals("7500", saved("money"));
        assertEquals("2500", saved("bank"));
        assertNull(dialog(finances, "BankWithdrawDialog"));
    }

    @Test
    public void aDepositOfMoreThanTheCashIsRefused() {
        state.money = 1000L;
        state.bank = 300L;
        FinancesFragment finances = openFinances();
        finances.binding.btnDeposit.performClick();
        BankDepositDialog deposit = dialog(finances, "BankDepositDialog");

        deposit.binding.bankDepositAmountText.setText("1001");
        // The error appears as soon as the text changes, before any tap.
        assertEquals("The value cannot be greater than the available amount.",
                String.valueOf(deposit.binding.bankDepositAmountText.getError()));
        deposit.binding.btnBankDeposit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1000L, state.money);
        assertEquals(300L, state.bank);
        // A tap while the error shows moves no money and leaves the dialog open.
        assertTrue(deposit.isAdded());

        // Back within the cash, the same dialog deposits.
        deposit.binding.bankDepositAmountText.setText("1000");
        deposit.binding.btnBankDeposit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, state.money);
        assertEquals(1300L, state.bank);
    }

    @Test
    public void takeALoanAndPayItBack() {
        state.money = 500L;
        state.rank = 1;
        state.debt = 0;
        FinancesFragment finances = openFinances();
        RecyclerView rows = finances.binding.recyclerLoan;
        LoanAdapter loans = (LoanAdapter) rows.getAdapter();
        // The loans were seeded on this new game: John (id 1, 20%, 6 days) is the first row.
        until("the loan rows are shown", () -> loans.getItemCount() == 5 && rows.findViewHolderForAdapterPosition(0) != null);
        LoanEntity john = loans.getCurrentList().get(0);
        assertEquals("John", john.name);
        LoanAdapter.LoanViewHolder row = (LoanAdapter.LoanViewHolder) rows.findViewHolderForAdapterPosition(0);

        row.binding.btnLoan.performClick();
        LoanGetDialog get = dialog(finances, "LoanGetDialog");
        assertNotNull(get);
        // Rank 1 lends up to 5000; the first loan gives a fifth of it.
        assertEquals("1000", get.binding.getLoanAmountText.getText().toString());
        // Taking 800 of the 1000 offered brings cash to 500 + 800 = 1300 and debt to 800.
        get.binding.getLoanAmountText.setText("800");
        get.binding.btnLoanGet.performClick();
        until("the loan is paid out", () -> state.debt == 800);

        assertEquals(1300L, state.money);
        assertHudIsCurrent(game, R.id.tvMoney, R.id.tvDebt);
        until("John's row holds the debt", () -> {
            LoanEntity now = loans.getCurrentList().get(0);
            // The row takes the loan's term of 6 days along with the 800 debt.
            return now.debt == 800 && now.daysLeft == 6;
        });
        assertEquals("1300", saved("money"));

        // The row is bound again once its entity changes, so the view holder is fetched afresh
        // instead of reusing the old one.
        until("the row is bound again", () -> rows.findViewHolderForAdapterPosition(0) != null);
        row = (LoanAdapter.LoanViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals(money(800), row.binding.tvLoanDebt.getText().toString());
        row.binding.btnLoan.performClick();
        LoanBackDialogFragment back = dialog(finances, "LoanBackDialog");
        assertNotNull(back);
        // No day has passed, so the amount to repay is the 800 borrowed. Repaying it brings cash
        // back to 1300 − 800 = 500.
        assertEquals(app.getString(R.string.dialog_loanbacktext, 800, "John"), back.binding.tvDialogLoan.getText().toString());
        back.binding.btnLoanBack.performClick();
        until("the loan is paid back", () -> state.debt == 0);

        assertEquals(500L, state.money);
        assertEquals(money(0), hud(R.id.tvDebt));
        until("John's row is cleared", () -> {
            LoanEntity now = loans.getCurrentList().get(0);
            // A repaid row goes back to debt 0 and 0 days left.
            return now.debt == 0 && now.daysLeft == 0;
        });
        assertNull(dialog(finances, "LoanBackDialog"));
    }

    /** The ceiling follows the rank and the loan; premium halves the rate shown; more than the ceiling is refused. */
    @Test
    public void theLoanOfferFollowsRankLoanAndPremium() {
        state.money = 0L;
        state.rank = 3;
        state.loansPremium = 2;
        FinancesFragment finances = openFinances();
        RecyclerView rows = finances.binding.recyclerLoan;
        LoanAdapter loans = (LoanAdapter) rows.getAdapter();
        // The second row is the one checked, so the test waits until position 1 has a bound
        // holder.
        until("the loan rows are shown", () -> loans.getItemCount() == 5 && rows.findViewHolderForAdapterPosition(1) != null);
        LoanAdapter.LoanViewHolder bob = (LoanAdapter.LoanViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Bob", bob.binding.tvLoanName.getText().toString());
        assertEquals("15%", bob.binding.tvLoanRate.getText().toString());

        bob.binding.btnLoan.performClick();
        LoanGetDialog get = dialog(finances, "LoanGetDialog");
        // Rank 3 lends up to 300000; Bob (the second loan) 40% of it, at 30% / 2.
        assertEquals("120000", get.binding.getLoanAmountText.getText().toString());
        assertEquals(app.getString(R.string.dialog_loangettext, "Bob", 120000L, 15, 5, "Bob"),
                get.binding.tvDialogLoan.getText().toString());

        // 120001 is one above the 120000 ceiling. `hasValidAmount` turns false while typing, the
        // tap takes nothing, and the dialog stays open.
        get.binding.getLoanAmountText.setText("120001");
        assertFalse(get.hasValidAmount);
        get.binding.btnLoanGet.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, state.money);
        assertEquals(0, state.debt);
        assertTrue(get.isAdded());
    }
}
