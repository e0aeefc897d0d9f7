/*
 * Runs MainActivity under Robolectric to move products between the pockets and a city's vault, and
 * to check the overview of every city's vault. Pocket rows are inserted straight through the
 * fragment's PocketViewModel; storing then goes through a pocket row's button and the
 * VaultAddDialog, and taking out goes through a vault row's button and the VaultRemoveDialog. The
 * lists change only after the writes are done, so every check waits with until, and rows are found
 * by product name with named, position and row. GameData is shared with the app through
 * AppFlags.defaults, so inventoryAmount and currentCity are asserted on the test's own reference.
 */
package com.valvirex.druglordmafiaempire.ui.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppFlags;
import app.data.City;
import app.data.GameData;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;
import app.gamedata.NewGameHelper;
import app.gamedata.SecurePreferences;
import app.viewmodel.PocketViewModel;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;
import com.valvirex.druglordmafiaempire.ui.vaults.VaultsFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.RunningGame;
import testing.TestKeyStore;
import ui.adapters.CityListAdapter;
import ui.adapters.PocketAdapter;
import ui.adapters.VaultAdapter;
import ui.adapters.VaultInfoAdapter;
import ui.dialog.VaultAddDialog;
import ui.dialog.VaultRemoveDialog;

/** The city vault (store, take out) and the overview of every city's vault. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * Both tests start in AUSTIN; the first also travels to BOSTON.
     */
    private static final String AUSTIN = "Austin, USA";
    private static final String BOSTON = "Boston, USA";

    private Context app;
    private GameData state;
    private MainActivity game;

    @Before
    public void setUp() {
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        state = new GameData(null);
        AppFlags.defaults = state;
        // A fresh game: no database left open by an earlier test.
        NewGameHelper.closeAllDatabases();
    }

    @After
    public void tearDown() {
        NewGameHelper.closeAllDatabases();
    }

    /**
     * Up to 500 rounds of 20 ms of looper time plus 20 ms of real sleep, so about 10 seconds of
     * looper time before it fails with the given description.
     */
    private static void until(String what, BooleanSupplier condition) {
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

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) game.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void tap(int menuItem) {
        game.findViewById(menuItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The vault screen is reached through the places menu; the assert fails fast if another screen
     * opened.
     */
    private VaultFragment openVault() {
        tap(R.id.navigation_places);
        tap(R.id.navigation_vault);
        assertTrue(screen() instanceof VaultFragment);
        return (VaultFragment) screen();
    }

    /**
     * Generic so callers get the dialog's own class without a cast; pending transactions are
     * applied first, and null means no fragment has that tag.
     */
    private static <T extends Fragment> T dialog(Fragment screen, String tag) {
        FragmentManager fm = screen.getParentFragmentManager();
        fm.executePendingTransactions();
        @SuppressWarnings("unchecked")
        T dialog = (T) fm.findFragmentByTag(tag);
        return dialog;
    }

    /**
     * Works on pocket rows and product rows alike: anything that is not a PocketEntity is taken as
     * a ProductEntity. Returns null when no row has that name.
     */
    private static <T> T named(List<T> items, String name) {
        for (T item : items) {
            String itemName = item instanceof PocketEntity ? ((PocketEntity) item).name : ((ProductEntity) item).name;
            if (itemName.equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The same name matching as named, but returns the adapter position, or -1 when the name is
     * absent.
     */
    private static int position(ListAdapter<?, ?> adapter, String name) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getCurrentList().get(i);
            String itemName = item instanceof PocketEntity ? ((PocketEntity) item).name : ((ProductEntity) item).name;
            if (itemName.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The row of that name, laid out; scrolls to it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) list.getAdapter();
        int at = position(adapter, name);
        assertTrue(name + " listed", at >= 0);
        // A view holder exists only once the row is laid out, hence the scroll and the wait.
        list.scrollToPosition(at);
        until(name + " row laid out", () -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at);
    }

    private void store(VaultFragment vault, String name, int amount) {
        RecyclerView pockets = vault.binding.recyclerPocket;
        ((PocketAdapter.PocketViewHolder) row(pockets, name)).binding.btnPocket.performClick();
        until("the vault dialog for " + name, () -> dialog(vault, "VaultAddDialog") != null);
        VaultAddDialog add = dialog(vault, "VaultAddDialog");
        // A number past the long range is flagged in the field first.
        add.binding.vaultDialogAmountText.setText("99999999999999999999");
        assertEquals("The value is not a valid number.", String.valueOf(add.binding.vaultDialogAmountText.getError()));
        add.binding.vaultDialogAmountText.setText(String.valueOf(amount));
        add.binding.btnAddToVault.performClick();
        // Waiting for the dialog to close means the transfer was submitted before the caller
        // checks the lists.
        until("the vault dialog closed", () -> dialog(vault, "VaultAddDialog") == null);
    }

    @SuppressWarnings("unchecked")
    private static List<ProductEntity> vaultRows(VaultFragment vault) {
        return (List<ProductEntity>) vault.vaultAdapter.getCurrentList();
    }

    private static List<PocketEntity> pockets(VaultFragment vault) {
        return ((PocketAdapter) vault.pocketAdapterLazy.getValue()).getCurrentList();
    }

    @Test
    public void storeTwoProductsTakePartOutAndSeeBothCitiesInTheOverview() {
        // City and inventory count are saved before the activity starts; 8 matches the 5 cocaine
        // and 3 crack put into the pockets below.
        state.currentCity = AUSTIN;
        state.inventoryAmount = 8;
        state.capacity = 100;
        new SecurePreferences(app).save();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        openVault();
        // RunningGame.homeAndBack returns the vault screen, and that returned fragment is the one
        // used from here on.
        VaultFragment vault = (VaultFragment) RunningGame.homeAndBack(game);
        assertEquals(R.drawable.recycleraustin, RunningGame.image(vault, R.id.imageVault));
        // Each city lists 17 product rows in its vault, including products with nothing stored.
        until("this city's products are listed", () -> vault.vaultAdapter.getItemCount() == 17);
        ((PocketViewModel) vault.pocketViewModelLazy.getValue()).insertPocketItems(Arrays.asList(
                new PocketEntity(1, 6000, 5, 30000, 5, 6000, "Cocaine"),
                new PocketEntity(2, 4000, 3, 12000, 3, 4000, "Crack")));
        until("the pockets are listed", () -> pockets(vault).size() == 2);

        // All the crack and four of the five cocaine go into Austin's vault.
        store(vault, "Crack", 3);
        // Storing all 3 crack removes the crack pocket entirely, leaving only cocaine.
        until("the crack pocket is gone", () -> pockets(vault).size() == 1);
        store(vault, "Cocaine", 4);
        until("one cocaine left in the pocket", () -> named(pockets(vault), "Cocaine").quantity == 1);
        // 8 − 3 − 4 = 1 unit still carried.
        assertEquals(1, state.inventoryAmount);
        until("both are in the vault", () -> named(vaultRows(vault), "Cocaine").vault == 4
                && named(vaultRows(vault), "Crack").vault == 3);
        // Stored into a vault that held none, each product keeps its pocket's average price.
        assertEquals(6000, named(vaultRows(vault), "Cocaine").averagePrice);
        assertEquals(4000, named(vaultRows(vault), "Crack").averagePrice);

        // Two cocaine come back out of the vault into the pocket.
        ((VaultAdapter.VaultViewHolder) row(vault.binding.recyclerVault, "Cocaine")).binding.btnVault.performClick();
        // Found without waiting, because dialog applies the pending transaction the click
        // committed.
        VaultRemoveDialog remove = dialog(vault, "VaultRemoveDialog");
        assertNotNull(remove);
        // The remove dialog starts filled with the whole stored amount, 4.
        assertEquals("4", remove.binding.vaultDialogAmountText.getText().toString());
        remove.binding.vaultDialogAmountText.setText("2");
        remove.binding.btnAddToPocket.performClick();
        until("three cocaine in the pocket", () -> named(pockets(vault), "Cocaine").quantity == 3);
        until("two left in the vault", () -> named(vaultRows(vault), "Cocaine").vault == 2);
        // Inventory goes from 1 to 3 as the 2 units return, and they come back at the same 6000
        // average.
        assertEquals(3, state.inventoryAmount);
        assertEquals(6000, named(pockets(vault), "Cocaine").averagePrice);

        // Travel to Boston and store the cocaine there.
        tap(R.id.navigation_home);
        assertTrue(screen() instanceof HomeFragment);
        ((HomeFragment) screen()).onItemChosen(new City(BOSTON, 0), 0);
        // The city is chosen by calling the home screen directly; the shown screen may change
        // afterwards, so home is tapped again only if needed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BOSTON, state.currentCity);
        if (!(screen() instanceof HomeFragment)) {
            tap(R.id.navigation_home);
        }
        VaultFragment bostonVault = openVault();
        until("Boston's products are listed", () -> bostonVault.vaultAdapter.getItemCount() == 17
                && named(pockets(bostonVault), "Cocaine") != null);
        // Each city has its own vault: Boston's cocaine starts at 0 while Austin's holds 2.
        assertEquals(0, named(vaultRows(bostonVault), "Cocaine").vault);
        store(bostonVault, "Cocaine", 3);
        // All 3 carried cocaine are stored, so the cocaine pocket disappears.
        until("no cocaine left in the pockets", () -> named(pockets(bostonVault), "Cocaine") == null);
        until("Boston's vault holds the cocaine",
                () -> named(vaultRows(bostonVault), "Cocaine").vault == 3);

        // The overview starts on the city the player is in; a city row shows that city's vault.
        tap(R.id.navigation_home);
        tap(R.id.navigation_infos);
        tap(R.id.navigation_vaults);
        assertTrue(screen() instanceof VaultsFragment);
        VaultsFragment overview = (VaultsFragment) RunningGame.homeAndBack(game);
        VaultInfoAdapter shown = overview.vaultsInCitiesAdapter;
        // The overview opens on Boston, the current city, with its 3 cocaine and no crack.
        until("Boston's vault in the overview", () -> shown.getItemCount() == 17
                && named(shown.getCurrentList(), "Cocaine").vault == 3);
        assertEquals(0, named(shown.getCurrentList(), "Crack").vault);
        // The observer count of the overview's view lifecycle is taken while only Boston's query
        // feeds the list.
        int observers = ((LifecycleRegistry) overview.getViewLifecycleOwner().getLifecycle()).getObserverCount();

        RecyclerView cities = overview.binding.recyclerCities;
        until("the cities are listed", () -> cities.findViewHolderForAdapterPosition(0) != null);
        CityListAdapter.CityViewHolder austin = (CityListAdapter.CityViewHolder) cities.findViewHolderForAdapterPosition(0);
        // Position 0 is checked to be Austin by its name text before its button is used.
        assertEquals(AUSTIN, austin.binding.tvCityName.getText().toString());
        austin.binding.btnCityInfo.performClick();
        // Austin shows 2 cocaine (4 stored, 2 taken out) and its 3 crack.
        until("Austin's vault in the overview", () -> named(shown.getCurrentList(), "Cocaine").vault == 2);
        assertEquals(3, named(shown.getCurrentList(), "Crack").vault);
        assertFalse(named(shown.getCurrentList(), "Cocaine").city.equals(BOSTON));
        assertEquals(R.drawable.recycleraustin, RunningGame.image(overview, R.id.imageCitiesVault));
        // Austin's query took the place of Boston's, which no longer feeds the list.
        assertEquals(observers, ((LifecycleRegistry) overview.getViewLifecycleOwner().getLifecycle()).getObserverCount());
    }

    /** Units added to a stocked vault take the weighted average of the stored and the added units' prices. */
    @Test
    public void storingIntoAStockedVaultAveragesThePrices() {
        state.currentCity = AUSTIN;
        // 5 carried units match the 5 weed put in the pocket, so storing them all brings the
        // inventory to 0.
        state.inventoryAmount = 5;
        state.capacity = 100;
        new SecurePreferences(app).save();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VaultFragment vault = openVault();
        until("this city's products are listed", () -> vault.vaultAdapter.getItemCount() == 17);
        // The Weed row is changed in place and written back through ProductViewModel, giving the
        // vault 10 units at 50 before anything is stored.
        ProductEntity weed = named(vaultRows(vault), "Weed");
        weed.vault = 10;
        weed.averagePrice = 50;
        ((app.viewmodel.ProductViewModel) vault.productViewModelLazy.getValue()).updateProducts(Arrays.asList(weed));
        ((PocketViewModel) vault.pocketViewModelLazy.getValue()).insertPocketItems(Arrays.asList(
                new PocketEntity(17, 80, 5, 400, 5, 80, "Weed")));
        // Waits until both writes show in the lists, so the store works from the stocked vault.
        until("the pocket and the stocked vault are listed", () -> pockets(vault).size() == 1
                && named(vaultRows(vault), "Weed").vault == 10);

        store(vault, "Weed", 5);
        // (5 x 80 + 10 x 50) / 15 = 60
        until("the vault holds 15 at 60", () -> named(vaultRows(vault), "Weed").vault == 15
                && named(vaultRows(vault), "Weed").averagePrice == 60);
        assertEquals(0, state.inventoryAmount);
    }
}
