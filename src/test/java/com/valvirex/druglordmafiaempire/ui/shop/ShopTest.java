/*
 * Drives the real MainActivity under Robolectric through the business, property and drug lab shop
 * screens, and checks what each purchase does to the shared GameData. Every test seeds money and
 * premium with launch, opens a screen with openShop, picks a row from the adapter's current list
 * with first, and goes through the row's button and its dialog with confirm. Lists and dialogs
 * change only after the main looper runs, so every wait goes through until, which idles the looper
 * and polls a condition. The test's state field is the same object the app reads as
 * AppFlags.defaults, so assertions on it see the app's changes directly.
 */
package com.valvirex.druglordmafiaempire.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static testing.RunningGame.assertHudIsCurrent;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.BusinessEntity;
import app.game.entity.DruglabEntity;
import app.game.entity.PocketEntity;
import app.game.entity.PropertyEntity;
import app.gamedata.NewGameHelper;
import app.gamedata.SecurePreferences;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.business.BusinessFragment;
import com.valvirex.druglordmafiaempire.ui.druglab.DruglabFragment;
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;
import com.valvirex.druglordmafiaempire.ui.property.PropertyFragment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestKeyStore;
import ui.dialog.NeedPremiumDialog;
import ui.dialog.BusinessNeedPremiumDialog;
import ui.dialog.PropertyNeedPremiumDialog;

/** The shop's businesses, properties and drug labs: buy, upgrade, premium-only rows, too little money. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Context app;
    /**
     * The GameData installed as AppFlags.defaults in setUp; tests change it and read it back to
     * check what the app did.
     */
    private GameData state;
    /**
     * Set only by launch, so every test calls launch before any helper that touches the activity.
     */
    private MainActivity game;

    @Before
    public void setUp() {
        // Installed before anything in the test creates SecurePreferences, which both launch and
        // the restart check use.
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        state = new GameData(null);
        // Replacing the defaults in every test gives each one a fresh GameData instead of one an
        // earlier test changed.
        AppFlags.defaults = state;
    }

    @After
    public void tearDown() {
        // Closing the databases after each test keeps one test's stored rows out of the next.
        NewGameHelper.closeAllDatabases();
    }

    /**
     * Polls for up to 250 rounds; each round advances the main looper by 20 ms and then sleeps 20
     * ms of real time. It gives up after about 5 seconds of looper time and fails with the
     * description it was given.
     */
    private static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            // Idling first lets posted work, such as list updates and dialog transactions, run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives work running on other threads time to finish between
                // checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being ignored.
                throw new AssertionError(e);
            }
        }
        fail("never happened: " + what);
    }

    /**
     * Money and premium are set on the shared state and saved before the activity is built, so
     * they are already stored when MainActivity starts; premium is also written to
     * SecurePreferences on its own.
     */
    private void launch(long money, int premium) {
        state.money = money;
        state.premium = premium;
        new SecurePreferences(app).save();
        new SecurePreferences(app).setPremium(premium);
        // setup() takes the activity through create, start and resume; the idle after it runs
        // whatever start-up posted to the main looper.
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The current destination is the primary navigation fragment of the NavHostFragment's child
     * manager; callers cast it to the screen they expect.
     */
    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) game.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs the main looper after the click so the navigation or handling it posts has taken effect
     * before the caller goes on.
     */
    private void tap(int id) {
        game.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a shop screen from the bottom navigation; returns its list once the seeded rows are in it. */
    private RecyclerView openShop(int menuItem, Class<? extends Fragment> type, int listId) {
        // The shop entry is tapped only when it exists in the current view hierarchy; otherwise
        // the menu item is tapped directly.
        if (game.findViewById(R.id.navigation_shop) != null) {
            tap(R.id.navigation_shop);
        }
        tap(menuItem);
        assertTrue(type.isInstance(screen()));
        RecyclerView list = screen().requireView().findViewById(listId);
        // The rows arrive after the screen is shown, so waiting for a non-empty adapter keeps
        // first from searching an empty list.
        until("the rows are listed", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView list) {
        // The unchecked cast assumes the list's adapter is a ListAdapter; getCurrentList is the
        // list last submitted to it, the one the rows show.
        return ((ListAdapter<T, ?>) list.getAdapter()).getCurrentList();
    }

    /**
     * Returns the first row the predicate accepts and fails the test with no such row when none
     * does, so callers never get null.
     */
    private static <T> T first(RecyclerView list, Predicate<T> which) {
        for (Object item : items(list)) {
            @SuppressWarnings("unchecked") T t = (T) item;
            if (which.test(t)) {
                return t;
            }
        }
        throw new AssertionError("no such row");
    }

    /** The row's button (buy, upgrade or premium), after scrolling the row into view. */
    private static View button(RecyclerView list, Object item, int buttonId) {
        // indexOf matches by equals, so the item must come from the adapter's current list; the
        // assert fails the test if the list no longer holds it.
        int at = items(list).indexOf(item);
        assertTrue(at >= 0);
        list.scrollToPosition(at);
        // A RecyclerView has view holders only for rows it has laid out, so after scrolling the
        // helper waits until the holder at that position exists.
        until("row laid out", () -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView.findViewById(buttonId);
    }

    private DialogFragment dialog(String tag) {
        FragmentManager fm = screen().getParentFragmentManager();
        // Pending transactions are applied first, so a dialog just shown or just dismissed is
        // reflected in the lookup; null means no dialog has that tag.
        fm.executePendingTransactions();
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /** Taps the row's button, checks the dialog it opens and taps that dialog's confirm button. */
    private void confirm(RecyclerView list, Object item, int rowButton, String tag, int confirmButton) {
        // The same row button opens a different dialog depending on the row, so the tag names the
        // one expected here; waiting for it to close means the purchase has run before the caller
        // asserts.
        button(list, item, rowButton).performClick();
        until(tag + " shown", () -> dialog(tag) != null);
        dialog(tag).requireView().findViewById(confirmButton).performClick();
        until(tag + " closed", () -> dialog(tag) == null);
    }

    @Test
    public void buyThenUpgradeABusiness() {
        // A large balance keeps cash from hiding the row's button, and premium 0 leaves
        // premium-only rows locked, which is why first skips them.
        launch(100_000_000L, 0);
        RecyclerView list = openShop(R.id.navigation_business, BusinessFragment.class, R.id.recyclerBusiness);
        BusinessEntity shop = first(list, (BusinessEntity b) -> b.businessPremium == 0 && b.businessLevel == 0);
        // Price, upgrade price and id are copied before buying, because after the purchase the row
        // is looked up again by id instead of reusing this object.
        long price = shop.businessPrice;
        int upgrade = shop.businessUpgradePrice;
        int id = shop.id;

        confirm(list, shop, R.id.btnBusinessBuy, "BusinessBuyDialog", R.id.btnDialogBusinessBuy);
        // With a price P the balance drops to 100,000,000 − P and the same P is added to the
        // leaderboard money. Income, lifestyle and respect are compared to the business's values
        // outright, so they must start at zero in the fresh GameData.
        assertEquals(100_000_000L - price, state.money);
        assertEquals(price, state.leaderboardExtraMoney);
        assertEquals(shop.businessIncome, state.dailyIncome);
        assertEquals(shop.businessLifestyle, state.lifestyle);
        assertEquals(shop.businessRespect, state.respect);
        assertHudIsCurrent(game, R.id.tvMoney, R.id.tvLifestyle, R.id.tvRespect, R.id.tvDailyIncome, R.id.tvDay, R.id.tvScore);
        // The new level is polled through a fresh lookup by id, since it shows in the list only
        // after it is stored.
        until("level 1 stored", () -> this.<BusinessEntity>first(list, b -> b.id == id).businessLevel == 1);

        // Owned now: the same row upgrades, at the upgrade price, which then doubles.
        BusinessEntity owned = first(list, (BusinessEntity b) -> b.id == id);
        // On an owned row the same buy button opens the upgrade dialog instead of the buy dialog.
        confirm(list, owned, R.id.btnBusinessBuy, "BusinessUpgradeDialog", R.id.btnDialogBusinessUpgrade);
        assertEquals(100_000_000L - price - upgrade, state.money);
        // Each level adds the business's income again, so level 2 earns twice the level-1 income.
        assertEquals(2L * shop.businessIncome, state.dailyIncome);
        assertHudIsCurrent(game, R.id.tvMoney, R.id.tvLifestyle, R.id.tvRespect, R.id.tvDailyIncome, R.id.tvDay, R.id.tvScore);
        until("level 2 stored", () -> this.<BusinessEntity>first(list, b -> b.id == id).businessLevel == 2);
        // With an upgrade price U, level 2 lists 2U as the next upgrade price.
        assertEquals(2 * upgrade, this.<BusinessEntity>first(list, b -> b.id == id).businessUpgradePrice);
        // Saved: a restart reads the same money back.
        AppFlags.defaults = new GameData(null);
        // A new GameData is installed first, so the money checked next can only come from what
        // load restores.
        new SecurePreferences(app).load();
        assertEquals(100_000_000L - price - upgrade, AppFlags.defaults.money);
    }

    @Test
    public void buyThenUpgradeAProperty() {
        launch(100_000_000L, 0);
        // Capacity is read after launch; each buy or upgrade adds to this starting value.
        int capacity = state.capacity;
        RecyclerView list = openShop(R.id.navigation_property, PropertyFragment.class, R.id.recyclerProperty);
        PropertyEntity house = first(list, (PropertyEntity p) -> p.propertyPremium == 0 && p.propertyLevel == 0);
        long price = house.propertyPrice;
        int upgrade = house.propertyUpgradePrice;
        int id = house.id;

        confirm(list, house, R.id.btnPropertyBuy, "PropertyBuyDialog", R.id.btnDialogPropertyBuy);
        assertEquals(100_000_000L - price, state.money);
        // Each level adds the property's respect value to capacity: starting at C with respect R,
        // level 1 gives C + R and level 2 gives C + 2R.
        assertEquals(capacity + house.propertyRespect, state.capacity);
        until("level 1 stored", () -> this.<PropertyEntity>first(list, p -> p.id == id).propertyLevel == 1);

        PropertyEntity owned = first(list, (PropertyEntity p) -> p.id == id);
        confirm(list, owned, R.id.btnPropertyBuy, "PropertyUpgradeDialog", R.id.btnDialogPropertyUpgrade);
        assertEquals(100_000_000L - price - upgrade, state.money);
        assertEquals(capacity + 2 * house.propertyRespect, state.capacity);
        assertHudIsCurrent(game, R.id.tvMoney, R.id.tvLifestyle, R.id.tvRespect, R.id.tvCapacity);
        until("level 2 stored", () -> this.<PropertyEntity>first(list, p -> p.id == id).propertyLevel == 2);
        assertEquals(2 * upgrade, this.<PropertyEntity>first(list, p -> p.id == id).propertyUpgradePrice);
    }

    @Test
    public void buyThenUpgradeADrugLabWhoseOutputReachesThePocketsAtANewDay() {
        launch(100_000_000L, 0);
        // A large capacity is set after launch; the new-day step below replaces it with a tight
        // one on purpose.
        state.capacity = 100_000;
        RecyclerView list = openShop(R.id.navigation_druglab, DruglabFragment.class, R.id.recyclerDrublab);
        DruglabEntity lab = first(list, (DruglabEntity d) -> d.druglabPremium == 0 && d.druglabLevel == 0);
        long price = lab.druglabPrice;
        int upgrade = lab.druglabUpgradePrice;
        // The level-1 output is kept so the doubling after the upgrade can be checked against it.
        int output = lab.druglabProductAmount;
        int id = lab.id;

        confirm(list, lab, R.id.btnDruglabBuy, "DruglabBuyDialog", R.id.btnDialogDruglabBuy);
        assertEquals(100_000_000L - price, state.money);
        assertEquals(lab.druglabLifestyle, state.lifestyle);
        assertHudIsCurrent(game, R.id.tvMoney, R.id.tvLifestyle, R.id.tvRespect);
        until("level 1 stored", () -> this.<DruglabEntity>first(list, d -> d.id == id).druglabLevel == 1);
        // The row shows what level 1 produces (10 a day); only an upgrade doubles it.
        assertEquals(10, output);
        assertEquals(output, this.<DruglabEntity>first(list, d -> d.id == id).druglabProductAmount);

        DruglabEntity owned = first(list, (DruglabEntity d) -> d.id == id);
        confirm(list, owned, R.id.btnDruglabBuy, "DruglabUpgradeDialog", R.id.btnDialogDruglabUpgrade);
        assertEquals(100_000_000L - price - upgrade, state.money);
        assertHudIsCurrent(game, R.id.tvMoney, R.id.tvLifestyle, R.id.tvRespect);
        until("level 2 stored", () -> this.<DruglabEntity>first(list, d -> d.id == id).druglabLevel == 2);
        DruglabEntity upgraded = first(list, (DruglabEntity d) -> d.id == id);
        assertEquals(2 * output, upgraded.druglabProductAmount);

        // A new day puts the lab's output into the pockets, as much as the load still takes (5 of 20).
        tap(R.id.navigation_home);
        HomeFragment home = (HomeFragment) screen();
        // Room for exactly 5 more units: the upgraded lab makes 2 × 10 = 20, so only 5 reach the
        // pocket and the inventory ends exactly at capacity.
        state.capacity = state.inventoryAmount + 5;
        // handleNewDay is called directly on the home screen instead of waiting for a day to pass.
        home.handleNewDay();
        until("the lab's product is in the pockets", () -> {
            for (Object pocket : home.getPocketAdapter().getCurrentList()) {
                // The pocket is matched by name against the upgraded lab's product name.
                if (((PocketEntity) pocket).name.equals(upgraded.druglabName)) {
                    return ((PocketEntity) pocket).quantity == 5;
                }
            }
            return false;
        });
        assertEquals(state.capacity, state.inventoryAmount);
        // Only the lab that was bought produces: the others leave no empty pocket behind.
        for (Object pocket : home.getPocketAdapter().getCurrentList()) {
            assertTrue(((PocketEntity) pocket).name, ((PocketEntity) pocket).quantity > 0);
        }
    }

    @Test
    public void premiumOnlyRowsWithoutPremiumShowTheirDialogAndBuyNothing() {
        // A balance of 1,000,000,000 means only the missing premium can block these rows.
        launch(1_000_000_000L, 0);
        RecyclerView businesses = openShop(R.id.navigation_business, BusinessFragment.class, R.id.recyclerBusiness);
        BusinessEntity business = first(businesses, (BusinessEntity b) -> b.businessPremium == 1);
        button(businesses, business, R.id.btnBusinessBuy).performClick();
        // The business and property dialogs are checked as their own classes, the drug lab one
        // only as a NeedPremiumDialog.
        until("business premium dialog", () -> dialog("BusinessNeedPremiumDialog") instanceof BusinessNeedPremiumDialog);
        // The buy dialog must not open alongside the premium one.
        assertNull(dialog("BusinessBuyDialog"));
        dialog("BusinessNeedPremiumDialog").requireView().findViewById(R.id.btnDialogNeedPremiumOK).performClick();
        until("closed", () -> dialog("BusinessNeedPremiumDialog") == null);

        RecyclerView properties = openShop(R.id.navigation_property, PropertyFragment.class, R.id.recyclerProperty);
        PropertyEntity property = first(properties, (PropertyEntity p) -> p.propertyPremium == 1);
        button(properties, property, R.id.btnPropertyBuy).performClick();
        until("property premium dialog", () -> dialog("PropertyNeedPremiumDialog") instanceof PropertyNeedPremiumDialog);
        assertNull(dialog("PropertyBuyDialog"));
        dialog("PropertyNeedPremiumDialog").requireView().findViewById(R.id.btnDialogNeedPremiumOK).performClick();
        until("closed", () -> dialog("PropertyNeedPremiumDialog") == null);

        RecyclerView labs = openShop(R.id.navigation_druglab, DruglabFragment.class, R.id.recyclerDrublab);
        DruglabEntity lab = first(labs, (DruglabEntity d) -> d.druglabPremium == 1);
        button(labs, lab, R.id.btnDruglabBuy).performClick();
        until("drug lab premium dialog", () -> dialog("DruglabNeedPremiumDialog") instanceof NeedPremiumDialog);
        assertNull(dialog("DruglabBuyDialog"));
        dialog("DruglabNeedPremiumDialog").requireView().findViewById(R.id.btnDialogNeedPremiumOK).performClick();
        until("closed", () -> dialog("DruglabNeedPremiumDialog") == null);

        // Nothing was charged, and the premium business is still at level 0.
        assertEquals(1_000_000_000L, state.money);
        assertEquals(0, this.<BusinessEntity>first(businesses, b -> b.id == business.id).businessLevel);
    }

    @Test
    public void aRowCostingMoreThanTheCashHidesItsButton() {
        launch(0L, 0);
        RecyclerView list = openShop(R.id.navigation_business, BusinessFragment.class, R.id.recyclerBusiness);
        BusinessEntity shop = first(list, (BusinessEntity b) -> b.businessPremium == 0 && b.businessLevel == 0);
        // One short of the price: the row offers nothing to tap.
        state.money = shop.businessPrice - 1;
        // Changing state.money does not refresh the list by itself; notifying the adapter rebinds
        // the rows so each button's visibility is worked out again from the new balance.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // For a price of 5,000, a balance of 4,999 leaves the button INVISIBLE, keeping its space
        // in the row, and 5,000 makes it VISIBLE.
        assertEquals(View.INVISIBLE, button(list, shop, R.id.btnBusinessBuy).getVisibility());
        // Exactly the price is enough.
        state.money = shop.businessPrice;
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        View buy = button(list, shop, R.id.btnBusinessBuy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        // At exactly the price the click opens the buy dialog.
        buy.performClick();
        until("buy dialog", () -> dialog("BusinessBuyDialog") != null);
        assertNotNull(dialog("BusinessBuyDialog"));
    }
}
