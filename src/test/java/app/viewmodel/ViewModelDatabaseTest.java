/*
 * Each test builds one in-memory Room database whose executors run work on the calling thread. It
 * wraps the DAO in a repository and factory and gets the view model from the shared
 * ViewModelStore. Writes are fired through the view model without waiting, and await polls the
 * LiveData until the expected state shows. tearDown clears the store, and with it every view
 * model, before closing each database that open created.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.game.entity.BusinessEntity;
import app.game.entity.PocketEntity;
import app.game.entity.ShippingEntity;
import app.repository.BusinessRepository;
import app.repository.PocketRepository;
import app.repository.ShippingRepository;

import com.valvirex.druglordmafiaempire.data.BusinessDatabase;
import com.valvirex.druglordmafiaempire.data.PocketDatabase;
import com.valvirex.druglordmafiaempire.data.ShippingDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens' writes go through the view models, which launch them on their own scope; these
 * tests check that the rows reach the database and come back through the LiveData the screens
 * observe.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelDatabaseTest {
    /**
     * Shared by all tests; clearing it in tearDown clears every view model it holds.
     */
    private final ViewModelStore store = new ViewModelStore();
    private final List<RoomDatabase> databases = new ArrayList<>();

    private <T extends RoomDatabase> T open(Class<T> type) {
        // In memory, so each test starts empty. Inline executors and allowMainThreadQueries let
        // DAO calls run on whichever thread triggers them, including the Robolectric main thread.
        T db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), type)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .setTransactionExecutor(Runnable::run)
                .build();
        databases.add(db);
        return db;
    }

    @After
    public void tearDown() {
        store.clear();
        for (RoomDatabase db : databases) {
            db.close();
        }
    }

    /** Runs the main looper until the LiveData holds a value that passes the check (5 s at most). */
    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData<T> liveData, Predicate<T> check) {
        // One-element array so the lambda can write to it; only the newest delivery is kept.
        Object[] last = new Object[1];
        Observer<T> observer = value -> last[0] = value;
        liveData.observeForever(observer);
        try {
            // 250 rounds with a 20 ms sleep give the five-second limit: 250 × 20 = 5000 ms, not
            // counting idle time.
            for (int i = 0; i < 250; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // A null value counts as not ready, so this helper cannot wait for an absent row.
                if (last[0] != null && check.test((T) last[0])) {
                    return (T) last[0];
                }
                try {
                    // Work that the view models hand to Dispatchers.IO comes back to the main looper.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            fail("LiveData never held the expected value; last: " + last[0]);
            // Never reached, because fail throws AssertionError; the return only completes the
            // method.
            return null;
        } finally {
            // Removed on every exit, failures included, so observers do not pile up across awaits.
            liveData.removeObserver(observer);
        }
    }

    @Test
    public void pocketInsertAndUpdateReachTheDatabase() {
        PocketDatabase db = open(PocketDatabase.class);
        PocketViewModel viewModel = new ViewModelProvider(store,
                new PocketViewModelFactory(new PocketRepository(db.getPocketDao()))).get(PocketViewModel.class);

        viewModel.insertPocketItems(Arrays.asList(
                new PocketEntity(1, 100, 2, 200, 2, 100, "Weed"),
                new PocketEntity(2, 500, 1, 500, 1, 500, "Cocaine")));
        // The insert is launched, not awaited, so the list is polled until it holds both rows.
        List<PocketEntity> pockets = await(viewModel.allPockets, list -> list.size() == 2);
        assertEquals(2, pockets.size());

        PocketEntity weed = await(viewModel.findPocket("Weed"), pocket -> true);
        weed.quantity = 7;
        viewModel.updatePocketItem(weed);
        // Waiting for quantity 7 rather than for any value skips an earlier delivery of the stale
        // row.
        assertEquals(7, await(viewModel.findPocket("Weed"), pocket -> pocket.quantity == 7).quantity);
    }

    @Test
    public void businessInsertAndUpgradeReachTheDatabase() {
        BusinessDatabase db = open(BusinessDatabase.class);
        BusinessViewModel viewModel = new ViewModelProvider(store,
                new BusinessViewModelFactory(new BusinessRepository(db.getBusinessDao()))).get(BusinessViewModel.class);

        viewModel.insertBusinessCoroutine(Arrays.asList(
                new BusinessEntity(1, "Donut Shop", 1000000L, 500000, 10000, 0, 1, 10, 1, 0),
                new BusinessEntity(2, "Steak Shop", 2000000L, 1000000, 20000, 0, 2, 25, 1, 0)));
        await(viewModel.businesses, list -> list.size() == 2);

        // A whole new entity with id 1 replaces the stored row; only its level differs from what
        // was inserted.
        viewModel.update(new BusinessEntity(1, "Donut Shop", 1000000L, 500000, 10000, 1, 1, 10, 1, 0));
        List<BusinessEntity> businesses = await(viewModel.businesses,
                list -> list.stream().anyMatch(b -> b.id == 1 && b.businessLevel == 1));
        // Row 2 still at level 0 shows that the update touched only the matching id.
        assertTrue(businesses.stream().anyMatch(b -> b.id == 2 && b.businessLevel == 0));
    }

    /** A new day takes one day off every shipment still under way, then tells the listener. */
    @Test
    public void decreaseDaysLeftWritesEveryShipmentThenNotifies() {
        ShippingDatabase db = open(ShippingDatabase.class);
        ShippingViewModel viewModel = new ViewModelProvider(store,
                new ShippingViewModelFactory(new ShippingRepository(db.getShippingDao()))).get(ShippingViewModel.class);
        // Row 1 has 2 days left and row 2 has 0. After one new day, row 1 should hold 1 and row 2
        // stay at 0, so a shipment at zero is not taken below it.
        ShippingEntity[] rows = {
                new ShippingEntity(1, "Shipper", "Weed", "Austin, USA", "Boston, USA", 100, 5, 2, true),
                new ShippingEntity(2, "Shipper", "Ice", "Austin, USA", "Paris, France", 100, 5, 0, true)};
        for (ShippingEntity row : rows) {
            // Rows go in by raw SQL, bypassing the view model, so only decreaseDaysLeft's writes
            // are under test. The value order must match the table's columns, with success stored
            // as 1 or 0.
            db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO shipping VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[] {row.id, row.shipperName, row.shippingProductName, row.fromCity, row.toCity,
                            row.price, row.quantity, row.daysLeft, row.success ? 1 : 0}));
        }
        int[] notified = new int[1];
        List<ShippingEntity> seenAtNotice = new ArrayList<>();
        // The listener reads all rows at the moment it fires, so seenAtNotice shows whether every
        // write was done before the notice.
        viewModel.listener = () -> {
            notified[0]++;
            seenAtNotice.addAll(viewModel.repository.getAllShippings());
        };

        viewModel.decreaseDaysLeft();
        // destinations only serves to pump the looper, and the check looks at the counter. It must
        // still deliver a non-null list, because await ignores null values.
        await(viewModel.destinations, list -> notified[0] == 1);

        assertEquals(1, notified[0]);
        for (ShippingEntity shipping : seenAtNotice) {
            assertEquals(shipping.id == 1 ? 1 : 0, shipping.daysLeft);
        }
        assertEquals(2, seenAtNotice.size());
    }
}
