/*
 * Tears down and restarts a game session. deleteAllDatabases removes ten named database files on a
 * background coroutine, and closeAllDatabases closes and clears the ten Room singleton fields.
 * resetNewGame writes starting values into the shared AppFlags.defaults object and into
 * SecurePreferences. restartApp clears the selected city, finishes the current Activity and starts
 * StartActivity. None of these methods calls another, so the caller decides the order in which
 * they run.
 */
package app.gamedata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valvirex.druglordmafiaempire.StartActivity;
import com.valvirex.druglordmafiaempire.data.BusinessDatabase;
import com.valvirex.druglordmafiaempire.data.DruglabDatabase;
import com.valvirex.druglordmafiaempire.data.LoanDatabase;
import com.valvirex.druglordmafiaempire.data.PocketDatabase;
import com.valvirex.druglordmafiaempire.data.ProductDatabase;
import com.valvirex.druglordmafiaempire.data.PropertyDatabase;
import com.valvirex.druglordmafiaempire.data.ShipperDatabase;
import com.valvirex.druglordmafiaempire.data.ShippingDatabase;
import com.valvirex.druglordmafiaempire.data.ShippingItemsDatabase;
import com.valvirex.druglordmafiaempire.data.WeaponDatabase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.data.GameData;
import app.data.AppFlags;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import android.content.SharedPreferences;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NewGameHelper {
    /**
     * Returns immediately. The deletions run later on an IO-dispatcher thread under GlobalScope,
     * so the caller gets no signal when they finish, and any failure is not reported back to it.
     */
    public static void deleteAllDatabases(Context context) {
        CoroutineContext dispatcher = Dispatchers.getIO();

        // Suspend lambda that deletes every game database file
        final class DeleteDatabasesTask extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Creates a fresh task bound to the given continuation and runs its body at once, with
             * Unit as the resumed value. It returns Unit rather than a suspension marker because
             * the body never suspends.
             */
            @Override
            public final Object invoke(Object scope, Object completion) {
                DeleteDatabasesTask task = (DeleteDatabasesTask) (Object) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            /**
             * Arity 2 matches the (scope, continuation) pair that the coroutine builder passes to
             * invoke.
             */
            public DeleteDatabasesTask(Continuation<? super DeleteDatabasesTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new DeleteDatabasesTask((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the resumed value carries a failure, which is the standard first
                // step of a coroutine body.
                ResultKt.throwOnFailure(obj);
                // Context.deleteDatabase returns false for a file that does not exist instead of
                // throwing. Names that were never created are therefore skipped and the remaining
                // deletions still run.
                context.deleteDatabase("business_database");
                context.deleteDatabase("druglab_database");
                context.deleteDatabase("loan_database");
                context.deleteDatabase("pocket_database");
                context.deleteDatabase("product_database");
                context.deleteDatabase("property_database");
                context.deleteDatabase("shipper_database");
                context.deleteDatabase("shipping_database");
                context.deleteDatabase("shippingItems_database");
                context.deleteDatabase("weapon_database");
                return Unit.INSTANCE;
            }
        }

        // The completion is null here because launch supplies the real continuation through
        // create().
        DeleteDatabasesTask task = new DeleteDatabasesTask(null);
        // Launched in the global scope on the IO dispatcher with the default start mode.
        BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, task);
    }

    /**
     * Follows the same steps for each of the ten databases: close the instance if one is held,
     * then null the static field. The field is cleared even when it was already null, so after a
     * normal return none of these fields still points to a closed instance. If a close() throws,
     * the remaining databases are left untouched.
     */
    public static void closeAllDatabases() {
        RoomDatabase businessDb = BusinessDatabase.INSTANCE;
        if (businessDb != null) {
            businessDb.close();
        }
        BusinessDatabase.INSTANCE = null;
        RoomDatabase druglabDb = DruglabDatabase.INSTANCE;
        if (druglabDb != null) {
            druglabDb.close();
        }
        DruglabDatabase.INSTANCE = null;
        RoomDatabase loanDb = LoanDatabase.INSTANCE;
        if (loanDb != null) {
            loanDb.close();
        }
        LoanDatabase.INSTANCE = null;
        RoomDatabase pocketDb = PocketDatabase.INSTANCE;
        if (pocketDb != null) {
            pocketDb.close();
        }
        PocketDatabase.INSTANCE = null;
        RoomDatabase productDb = ProductDatabase.INSTANCE;
        if (productDb != null) {
            productDb.close();
        }
        ProductDatabase.INSTANCE = null;
        RoomDatabase propertyDb = PropertyDatabase.INSTANCE;
        if (propertyDb != null) {
            propertyDb.close();
        }
        PropertyDatabase.INSTANCE = null;
        RoomDatabase shipperDb = ShipperDatabase.INSTANCE;
        if (shipperDb != null) {
            shipperDb.close();
        }
        ShipperDatabase.INSTANCE = null;
        RoomDatabase shippingDb = ShippingDatabase.INSTANCE;
        if (shippingDb != null) {
            shippingDb.close();
        }
        ShippingDatabase.INSTANCE = null;
        RoomDatabase shippingItemsDb = ShippingItemsDatabase.INSTANCE;
        if (shippingItemsDb != null) {
            shippingItemsDb.close();
        }
        ShippingItemsDatabase.INSTANCE = null;
        RoomDatabase weaponDb = WeaponDatabase.INSTANCE;
        if (weaponDb != null) {
            weaponDb.close();
        }
        WeaponDatabase.INSTANCE = null;
    }

    /**
     * Writes the starting values both to AppFlags.defaults and to securePreferences. A new
     * default has to be set in both places, or memory and storage will disagree until the next
     * load.
     */
    public static void resetNewGame(SecurePreferences securePreferences) {
        // The global enabled flag is switched on before any value is written.
        AppFlags.enabled = true;
        EncryptedSharedPreferences preferences = securePreferences.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        // isNewGame is written through the raw editor rather than a SecurePreferences setter.
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        editor.putBoolean("isNewGame", true);
        editor.apply();
        // defaults is a shared mutable object that is changed in place, so any code holding the
        // same reference sees these values as soon as they are assigned.
        GameData gameDefaults = AppFlags.defaults;
        gameDefaults.currentCity = "Austin, USA";
        gameDefaults.money = 2000L;
        gameDefaults.bank = 0L;
        gameDefaults.bankInvestRate = 5;
        gameDefaults.debt = 0;
        gameDefaults.currentDay = 1;
        gameDefaults.health = 100;
        gameDefaults.rank = 1;
        gameDefaults.capacity = 10;
        gameDefaults.lifestyle = 0;
        gameDefaults.respect = 0;
        gameDefaults.extraInventoryCapacity = 0;
        gameDefaults.inventoryAmount = 0;
        gameDefaults.dailyIncome = 0L;
        gameDefaults.maxDays = 50;
        gameDefaults.maxRank = 1;
        gameDefaults.rankDay = 0;
        gameDefaults.productMinQuantity = 0;
        gameDefaults.productMaxQuantity = 10;
        // Inclusive range: both 0 and 5000 belong to it. A separate IntRange instance is passed to
        // the preferences below.
        gameDefaults.previousRankMoneyRange = new IntRange(0, 5000);
        gameDefaults.drugsDetected = false;
        gameDefaults.enemyType = "";
        gameDefaults.enemyQuantity = 0;
        gameDefaults.enemyHealth = 0;
        gameDefaults.enemyFragmentOpen = 0;
        gameDefaults.playerAttack = 0;
        gameDefaults.selectedAmmo = "";
        gameDefaults.citySelected = "";
        gameDefaults.citySelectedPrice = 0;
        gameDefaults.enemyDestroy = 0;
        gameDefaults.leaderboardExtraMoney = 0L;
        gameDefaults.weaponPremium = 1;
        gameDefaults.loansPremium = 1;
        gameDefaults.hospitalPremium = 1;
        gameDefaults.shipper1SuccessRate = 55;
        gameDefaults.shipper2SuccessRate = 65;
        gameDefaults.shipper3SuccessRate = 75;
        gameDefaults.shipper4SuccessRate = 85;
        gameDefaults.shipperRadioButton = 1;
        // The persisted values repeat the in-memory ones (money 2000, day 1, health 100, capacity
        // 10, maxDays 50), but the two lists differ. premium and defaultRadioButton are written
        // only to preferences, while currentCity, citySelected, playerAttack and the three premium
        // multipliers are set only in memory.
        securePreferences.setMoney(2000L);
        securePreferences.setBank(0L);
        securePreferences.setBankInvestRate(5);
        securePreferences.setDebt(0);
        securePreferences.setCurrentDay(1);
        securePreferences.setHealth(100);
        securePreferences.setRank(1);
        securePreferences.setCapacity(10);
        securePreferences.setLifestyle(0);
        securePreferences.setRespect(0);
        securePreferences.setExtraInventoryCapacity(0);
        securePreferences.setInventoryAmount(0);
        securePreferences.setPremium(0);
        securePreferences.setDailyIncome(0L);
        securePreferences.setMaxDays(50);
        securePreferences.setMaxRank(1);
        securePreferences.setRankDay(0);
        securePreferences.setProductMinQuantity(0);
        securePreferences.setProductMaxQuantity(10);
        securePreferences.setPreviousRankMoneyRange(new IntRange(0, 5000));
        securePreferences.save();
        // drugsDetected goes through a new raw editor with apply(), between the two save() calls.
        editor = preferences.edit();
        editor.putBoolean("drugsDetected", false);
        editor.apply();
        securePreferences.setEnemyType("");
        securePreferences.setEnemyQuantity(0);
        securePreferences.setEnemyHealth(0);
        securePreferences.setTabvisible(0);
        securePreferences.setCurrentAmmo("");
        securePreferences.setCitySelectedPrice(0);
        securePreferences.setEnemyDestroy(0);
        securePreferences.setLeaderboardExtraMoney(0L);
        securePreferences.setShipper1SuccessRate(55);
        securePreferences.setShipper2SuccessRate(65);
        securePreferences.setShipper3SuccessRate(75);
        securePreferences.setShipper4SuccessRate(85);
        securePreferences.setShipperRadioButton(1);
        securePreferences.setDefaultRadioButton(1);
        // Called a second time so that the enemy, shipper and radio-button values set after the
        // first save() also go through save().
        securePreferences.save();
    }

    /**
     * Clears the selected city and its price in the shared defaults before finishing, so the new
     * StartActivity in the same process sees them cleared. context must be an Activity, or the
     * cast throws ClassCastException before anything is started. finish() only schedules the
     * close, so startActivity on the same context still works afterwards.
     */
    public static void restartApp(Context context) {
        GameData gameDefaults = AppFlags.defaults;
        gameDefaults.citySelectedPrice = 0;
        gameDefaults.citySelected = "";
        ((Activity) context).finish();
        context.startActivity(new Intent(context, StartActivity.class));
    }
}
