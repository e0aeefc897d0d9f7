/*
 * Mirrors the shared game state object AppFlags.defaults into an encrypted preference file and
 * back. The constructor builds a master key and opens the file. load() copies each stored key onto
 * the state object, falling back to the field's current value, and save() copies the fields back
 * in one batched edit. A one-value write reaches the in-memory state only at the next load(). A
 * save() run before that load overwrites it with the older field value, so the order of calls
 * matters.
 */
package app.gamedata;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

import app.data.AppFlags;
import app.data.GameData;
import kotlin.ranges.IntRange;

/**
 * Keeps the game state (AppFlags.defaults) in encrypted preferences, one key per GameData field,
 * plus "isNewGame" and the database passphrase "dbp" (both written by HomeFragment and
 * NewGameHelper). A set or save method with an argument writes that one value to storage only;
 * save() writes the whole state and load() reads it back.
 */
public final class SecurePreferences {
    /**
     * Every read and write below goes through this one encrypted instance, opened once in the
     * constructor.
     */
    public final EncryptedSharedPreferences preferences;

    public SecurePreferences(Context context) {
        try {
            // The master key is kept in the Android Keystore and reused on later launches, so
            // values written earlier can still be decrypted.
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            // Keys are encrypted with deterministic AES256_SIV, so the same key name always maps
            // to the same stored entry and lookups work. Values use AES256_GCM.
            this.preferences = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(
                    context,
                    "secure_preferences",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Any key or file failure stops construction with an unchecked exception carrying the
            // cause, so no instance exists without open storage.
            throw new IllegalStateException(e);
        }
    }

    /** The screen comes to the front: the stored state is read in. */
    public void start() {
        load();
    }

    /** The screen leaves the front: the state is written out. */
    public void stop() {
        save();
    }

    /** The passphrase of the game databases, written by HomeFragment on a new game. */
    public String getPassphrase() {
        return preferences.getString("dbp", "YOUR_DATABASE_PASSWORD");
    }

    /** Reads every stored field into AppFlags.defaults; a field never stored keeps its value. */
    public void load() {
        // Fields are written in place on the shared object, so every holder of AppFlags.defaults
        // sees the loaded values at once.
        GameData state = AppFlags.defaults;
        state.currentCity = preferences.getString("currentCity", state.currentCity);
        // Each getter must match the type the key was written with, for example money as a long.
        // Reading a key stored under another type throws ClassCastException.
        state.money = preferences.getLong("money", state.money);
        state.bank = preferences.getLong("bank", state.bank);
        state.bankInvestRate = preferences.getInt("bankInvestRate", state.bankInvestRate);
        state.debt = preferences.getInt("debt", state.debt);
        state.currentDay = preferences.getInt("currentDay", state.currentDay);
        state.health = preferences.getInt("health", state.health);
        state.rank = preferences.getInt("rank", state.rank);
        state.capacity = preferences.getInt("capacity", state.capacity);
        state.lifestyle = preferences.getInt("lifestyle", state.lifestyle);
        state.respect = preferences.getInt("respect", state.respect);
        state.extraInventoryCapacity = preferences.getInt("extraInventoryCapacity", state.extraInventoryCapacity);
        state.inventoryAmount = preferences.getInt("inventoryAmount", state.inventoryAmount);
        // If neither premium writer has ever run, this field keeps its in-memory value.
        state.premium = preferences.getInt("premium", state.premium);
        state.dailyIncome = preferences.getLong("dailyIncome", state.dailyIncome);
        state.maxDays = preferences.getInt("maxDays", state.maxDays);
        state.maxRank = preferences.getInt("maxRank", state.maxRank);
        state.rankDay = preferences.getInt("rankDay", state.rankDay);
        state.productMinQuantity = preferences.getInt("productMinQuantity", state.productMinQuantity);
        state.productMaxQuantity = preferences.getInt("productMaxQuantity", state.productMaxQuantity);
        // The range is stored as two int keys and rebuilt here. A missing key falls back to that
        // end of the current range: stored first 100, no stored last and a current range of
        // 50..200 give 100..200.
        state.previousRankMoneyRange = new IntRange(preferences.getInt("previousRankMoneyRangeFirst", state.previousRankMoneyRange.getFirst()), preferences.getInt("previousRankMoneyRangeLast", state.previousRankMoneyRange.getLast()));
        state.shipperPremium = preferences.getInt("shipperPremium", state.shipperPremium);
        state.shipperRadioButton = preferences.getInt("shipperRadioButton", state.shipperRadioButton);
        state.shipper1SuccessRate = preferences.getInt("shipper1SuccessRate", state.shipper1SuccessRate);
        state.shipper2SuccessRate = preferences.getInt("shipper2SuccessRate", state.shipper2SuccessRate);
        state.shipper3SuccessRate = preferences.getInt("shipper3SuccessRate", state.shipper3SuccessRate);
        state.shipper4SuccessRate = preferences.getInt("shipper4SuccessRate", state.shipper4SuccessRate);
        state.drugsDetected = preferences.getBoolean("drugsDetected", state.drugsDetected);
        state.enemyType = preferences.getString("enemyType", state.enemyType);
        state.enemyQuantity = preferences.getInt("enemyQuantity", state.enemyQuantity);
        state.enemyHealth = preferences.getInt("enemyHealth", state.enemyHealth);
        state.enemyFragmentOpen = preferences.getInt("enemyFragmentOpen", state.enemyFragmentOpen);
        state.playerAttack = preferences.getInt("playerAttack", state.playerAttack);
        state.weaponPremium = preferences.getInt("weaponPremium", state.weaponPremium);
        state.loansPremium = preferences.getInt("loansPremium", state.loansPremium);
        state.hospitalPremium = preferences.getInt("hospitalPremium", state.hospitalPremium);
        state.selectedAmmo = preferences.getString("selectedAmmo", state.selectedAmmo);
        state.citySelected = preferences.getString("citySelected", state.citySelected);
        state.citySelectedPrice = preferences.getInt("citySelectedPrice", state.citySelectedPrice);
        state.enemyDestroy = preferences.getInt("enemyDestroy", state.enemyDestroy);
        state.leaderboardExtraMoney = preferences.getLong("leaderboardExtraMoney", state.leaderboardExtraMoney);
        state.soundOnOff = preferences.getInt("soundOnOff", state.soundOnOff);
        state.musicOnOff = preferences.getInt("musicOnOff", state.musicOnOff);
    }

    /**
     * Writes every field of AppFlags.defaults but premium, which only setPremium and
     * setPremiumLevel write (a purchase, its restore, a new game).
     */
    public void save() {
        GameData state = AppFlags.defaults;
        // All puts go into one editor, so the state lands as a single batch when apply() runs.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("currentCity", state.currentCity);
        editor.putLong("money", state.money);
        editor.putLong("bank", state.bank);
        editor.putInt("bankInvestRate", state.bankInvestRate);
        editor.putInt("debt", state.debt);
        editor.putInt("currentDay", state.currentDay);
        editor.putInt("health", state.health);
        editor.putInt("rank", state.rank);
        editor.putInt("capacity", state.capacity);
        editor.putInt("lifestyle", state.lifestyle);
        editor.putInt("respect", state.respect);
        editor.putInt("extraInventoryCapacity", state.extraInventoryCapacity);
        editor.putInt("inventoryAmount", state.inventoryAmount);
        editor.putLong("dailyIncome", state.dailyIncome);
        editor.putInt("maxDays", state.maxDays);
        editor.putInt("maxRank", state.maxRank);
        editor.putInt("rankDay", state.rankDay);
        editor.putInt("productMinQuantity", state.productMinQuantity);
        editor.putInt("productMaxQuantity", state.productMaxQuantity);
        // The range is split into its two ends, the same two keys load() rebuilds it from.
        editor.putInt("previousRankMoneyRangeFirst", state.previousRankMoneyRange.getFirst()).putInt("previousRankMoneyRangeLast", state.previousRankMoneyRange.getLast());
        editor.putInt("shipperPremium", state.shipperPremium);
        editor.putInt("shipperRadioButton", state.shipperRadioButton);
        editor.putInt("shipper1SuccessRate", state.shipper1SuccessRate);
        editor.putInt("shipper2SuccessRate", state.shipper2SuccessRate);
        editor.putInt("shipper3SuccessRate", state.shipper3SuccessRate);
        editor.putInt("shipper4SuccessRate", state.shipper4SuccessRate);
        editor.putBoolean("drugsDetected", state.drugsDetected);
        editor.putString("enemyType", state.enemyType);
        editor.putInt("enemyQuantity", state.enemyQuantity);
        editor.putInt("enemyHealth", state.enemyHealth);
        editor.putInt("enemyFragmentOpen", state.enemyFragmentOpen);
        editor.putInt("playerAttack", state.playerAttack);
        editor.putInt("weaponPremium", state.weaponPremium);
        editor.putInt("loansPremium", state.loansPremium);
        editor.putInt("hospitalPremium", state.hospitalPremium);
        editor.putString("selectedAmmo", state.selectedAmmo);
        editor.putString("citySelected", state.citySelected);
        editor.putInt("citySelectedPrice", state.citySelectedPrice);
        editor.putInt("enemyDestroy", state.enemyDestroy);
        editor.putLong("leaderboardExtraMoney", state.leaderboardExtraMoney);
        editor.putInt("soundOnOff", state.soundOnOff);
        editor.putInt("musicOnOff", state.musicOnOff);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this returns without waiting and reports no failure.
        editor.apply();
    }

    /**
     * Does exactly what save() does.
     */
    public void saveGameData() {
        save();
    }

    /**
     * Also just calls save().
     */
    public void saveAll() {
        save();
    }

    /**
     * Writes money to storage only. AppFlags.defaults.money stays as it was until load() runs.
     */
    public void setMoney(long value) {
        preferences.edit().putLong("money", value).apply();
    }

    public void setBank(long value) {
        preferences.edit().putLong("bank", value).apply();
    }

    public void setBankInvestRate(int value) {
        preferences.edit().putInt("bankInvestRate", value).apply();
    }

    public void setDebt(int value) {
        preferences.edit().putInt("debt", value).apply();
    }

    public void setCurrentDay(int value) {
        preferences.edit().putInt("currentDay", value).apply();
    }

    public void setHealth(int value) {
        preferences.edit().putInt("health", value).apply();
    }

    public void setRank(int value) {
        preferences.edit().putInt("rank", value).apply();
    }

    public void setCapacity(int value) {
        preferences.edit().putInt("capacity", value).apply();
    }

    public void setLifestyle(int value) {
        preferences.edit().putInt("lifestyle", value).apply();
    }

    public void setRespect(int value) {
        preferences.edit().putInt("respect", value).apply();
    }

    public void setExtraInventoryCapacity(int value) {
        preferences.edit().putInt("extraInventoryCapacity", value).apply();
    }

    public void setInventoryAmount(int value) {
        preferences.edit().putInt("inventoryAmount", value).apply();
    }

    /**
     * setPremium and setPremiumLevel both write the premium key and behave the same.
     */
    public void setPremium(int value) {
        preferences.edit().putInt("premium", value).apply();
    }

    public void setDailyIncome(long value) {
        preferences.edit().putLong("dailyIncome", value).apply();
    }

    public void setMaxDays(int value) {
        preferences.edit().putInt("maxDays", value).apply();
    }

    public void setMaxRank(int value) {
        preferences.edit().putInt("maxRank", value).apply();
    }

    public void setRankDay(int value) {
        preferences.edit().putInt("rankDay", value).apply();
    }

    public void setProductMinQuantity(int value) {
        preferences.edit().putInt("productMinQuantity", value).apply();
    }

    public void setProductMaxQuantity(int value) {
        preferences.edit().putInt("productMaxQuantity", value).apply();
    }

    public void setPreviousRankMoneyRange(IntRange value) {
        // Both ends go in one edit, so they are stored together.
        preferences.edit().putInt("previousRankMoneyRangeFirst", value.getFirst()).putInt("previousRankMoneyRangeLast", value.getLast()).apply();
    }

    public void setEnemyType(String value) {
        preferences.edit().putString("enemyType", value).apply();
    }

    public void setEnemyQuantity(int value) {
        preferences.edit().putInt("enemyQuantity", value).apply();
    }

    public void setEnemyHealth(int value) {
        preferences.edit().putInt("enemyHealth", value).apply();
    }

    /**
     * Writes the enemyFragmentOpen key, the same key that saveStatus and saveEnemyFragmentOpen
     * write.
     */
    public void setTabvisible(int value) {
        preferences.edit().putInt("enemyFragmentOpen", value).apply();
    }

    /**
     * Stores under selectedAmmo, the key load() reads into state.selectedAmmo.
     */
    public void setCurrentAmmo(String value) {
        preferences.edit().putString("selectedAmmo", value).apply();
    }

    public void setCitySelectedPrice(int value) {
        preferences.edit().putInt("citySelectedPrice", value).apply();
    }

    public void setEnemyDestroy(int value) {
        preferences.edit().putInt("enemyDestroy", value).apply();
    }

    public void setLeaderboardExtraMoney(long value) {
        preferences.edit().putLong("leaderboardExtraMoney", value).apply();
    }

    /**
     * Each of the four shipper rates has its own key. None of these setters checks the value's
     * range.
     */
    public void setShipper1SuccessRate(int value) {
        preferences.edit().putInt("shipper1SuccessRate", value).apply();
    }

    public void setShipper2SuccessRate(int value) {
        preferences.edit().putInt("shipper2SuccessRate", value).apply();
    }

    public void setShipper3SuccessRate(int value) {
        preferences.edit().putInt("shipper3SuccessRate", value).apply();
    }

    public void setShipper4SuccessRate(int value) {
        preferences.edit().putInt("shipper4SuccessRate", value).apply();
    }

    public void setShipperRadioButton(int value) {
        preferences.edit().putInt("shipperRadioButton", value).apply();
    }

    /** The weapon, loan and hospital options, which share one default. */
    public void setDefaultRadioButton(int value) {
        // One edit sets all three keys to the same value, so the next load() gives weaponPremium,
        // loansPremium and hospitalPremium equal values.
        preferences.edit().putInt("weaponPremium", value).putInt("loansPremium", value).putInt("hospitalPremium", value).apply();
    }

    public void setPremiumLevel(int value) {
        preferences.edit().putInt("premium", value).apply();
    }

    /**
     * The music and sound flags are ints, written and read with the int methods.
     */
    public void setMusicOnOff(int value) {
        preferences.edit().putInt("musicOnOff", value).apply();
    }

    public void setSoundOnOff(int value) {
        preferences.edit().putInt("soundOnOff", value).apply();
    }

    /**
     * saveMoney, saveBank and saveDebt write the same keys as setMoney, setBank and setDebt.
     */
    public void saveMoney(long value) {
        preferences.edit().putLong("money", value).apply();
    }

    public void saveBank(long value) {
        preferences.edit().putLong("bank", value).apply();
    }

    public void saveDebt(int value) {
        preferences.edit().putInt("debt", value).apply();
    }

    /**
     * saveInventory and saveInventoryAmount both write the inventoryAmount key.
     */
    public void saveInventory(int value) {
        preferences.edit().putInt("inventoryAmount", value).apply();
    }

    public void saveInventoryAmount(int value) {
        preferences.edit().putInt("inventoryAmount", value).apply();
    }

    public void saveHealth(int value) {
        preferences.edit().putInt("health", value).apply();
    }

    /**
     * Writes the health key, the same key as saveHealth and setHealth.
     */
    public void saveStrength(int value) {
        preferences.edit().putInt("health", value).apply();
    }

    public void saveStatus(int value) {
        preferences.edit().putInt("enemyFragmentOpen", value).apply();
    }

    public void saveEnemyFragmentOpen(int value) {
        preferences.edit().putInt("enemyFragmentOpen", value).apply();
    }

    public void saveEnemyType(String value) {
        preferences.edit().putString("enemyType", value).apply();
    }

    public void saveEnemyHealth(int value) {
        preferences.edit().putInt("enemyHealth", value).apply();
    }

    public void saveEnemyQuantity(int value) {
        preferences.edit().putInt("enemyQuantity", value).apply();
    }

    public void saveEnemyDestroy(int value) {
        preferences.edit().putInt("enemyDestroy", value).apply();
    }

    /** The city of a trip stopped at the airport: the home screen moves the player there once the enemy screen closes. */
    public void saveCurrentCity(String value) {
        // Writes citySelected, not currentCity, and load() puts it in state.citySelected.
        preferences.edit().putString("citySelected", value).apply();
    }

    public void saveCitySelectedPrice(int value) {
        // Pairs with saveCurrentCity and writes the same key as setCitySelectedPrice.
        preferences.edit().putInt("citySelectedPrice", value).apply();
    }
}
