/*
 * Holds one game's mutable state in public fields, each given a starting value by the constructor,
 * and gives the class value semantics. Callers read and write the fields directly; selectedAmmo
 * also has a setter, and that setter rejects null. equals, hashCode and toString each walk every
 * field in the same declared order. Two instances are therefore equal, and hash alike, only when
 * every field matches. Any new field has to be added to all three methods to keep them consistent
 * with each other.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.Pair;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;

public final class GameData {
    public String currentCity;
    /**
     * money and bank are longs while debt is an int; hashCode folds the longs with Long.hashCode,
     * which XORs the high and low 32 bits, so the default money of 2000 hashes to 2000.
     */
    public long money;
    public long bank;
    /**
     * Starts at 5; no method in this class reads it or applies it to bank.
     */
    public int bankInvestRate;
    public int debt;
    /**
     * currentDay starts at 1 and maxDays at 50, but no method here compares them, so any day limit
     * has to be enforced by callers.
     */
    public int currentDay;
    public int health;
    public int rank;
    public int capacity;
    public int lifestyle;
    public int respect;
    public int extraInventoryCapacity;
    public int inventoryAmount;
    public int premium;
    public long dailyIncome;
    public int maxDays;
    public int maxRank;
    public int rankDay;
    /**
     * Defaults to a range of 0 to 10 with productMaxQuantity; nothing in this class checks that
     * the minimum stays at or below the maximum.
     */
    public int productMinQuantity;
    public int productMaxQuantity;
    /**
     * Kotlin IntRange includes both ends, so the default 0..50000 covers 50001 values; equality
     * and hashing of this field follow IntRange, which compares by its bounds.
     */
    public IntRange previousRankMoneyRange;
    public int shipperPremium;
    public int shipperRadioButton;
    /**
     * The defaults for the four shipper rates rise in steps of 10, from 55 for shipper1 to 85 for
     * shipper4.
     */
    public int shipper1SuccessRate;
    public int shipper2SuccessRate;
    public int shipper3SuccessRate;
    public int shipper4SuccessRate;
    /**
     * Each entry is a Triple of two strings and a Pair of a Double and a string. The list
     * reference is final, but its contents can change, and equals and hashCode both work on the
     * contents, so adding one entry changes the hash and the equality result.
     */
    public final List<Triple<String, String, Pair<Double, String>>> rumorsList;
    public boolean drugsDetected;
    public String enemyType;
    public int enemyQuantity;
    public int enemyHealth;
    public int enemyFragmentOpen;
    public int playerAttack;
    public int weaponPremium;
    public int loansPremium;
    public int hospitalPremium;
    public String selectedAmmo;
    public String citySelected;
    public int citySelectedPrice;
    public int enemyDestroy;
    /**
     * Final and set to 0 in the constructor, so it holds 0 for the whole life of every instance.
     */
    public final int shippingFragmentClosed;
    /**
     * These final strings are fixed in the constructor and are the same in every instance, so they
     * can never be what makes two GameData objects compare unequal.
     */
    public final String leaderBoardNormalID;
    public final String leaderBoardPremiumID;
    public final String licenseKey;
    public final String money100K;
    public final String money500K;
    public final String money1M;
    public final String money10M;
    public final String money100M;
    public final String days50;
    public final String days100;
    public final String days200;
    public final String premiumID;
    /**
     * A long like money, folded with Long.hashCode, and unlike the fixed strings around it, this
     * one can be changed after construction.
     */
    public long leaderboardExtraMoney;
    public int soundOnOff;
    public int musicOnOff;

    /**
     * The argument is ignored: every field gets the same starting values whatever is passed, and
     * the no-argument constructor below passes null to reach this one.
     */
    public GameData(Object unused) {
        this.currentCity = "Austin, USA";
        this.money = 2000;
        this.bank = 0;
        this.bankInvestRate = 5;
        this.debt = 0;
        this.currentDay = 1;
        this.health = 100;
        this.rank = 1;
        this.capacity = 10;
        this.lifestyle = 0;
        this.respect = 0;
        this.extraInventoryCapacity = 0;
        this.inventoryAmount = 0;
        this.premium = 0;
        this.dailyIncome = 0;
        this.maxDays = 50;
        this.maxRank = 1;
        this.rankDay = 0;
        this.productMinQuantity = 0;
        this.productMaxQuantity = 10;
        // A new IntRange for each instance; since IntRange compares by its bounds, two default
        // instances still hold equal ranges.
        this.previousRankMoneyRange = new IntRange(0, 50000);
        this.shipperPremium = 1;
        this.shipperRadioButton = 1;
        this.shipper1SuccessRate = 55;
        this.shipper2SuccessRate = 65;
        this.shipper3SuccessRate = 75;
        this.shipper4SuccessRate = 85;
        // Starts empty, and an empty list's hashCode is 1, so that is what this field adds to a
        // fresh instance's hash.
        this.rumorsList = new ArrayList<>();
        this.drugsDetected = false;
        this.enemyType = "";
        this.enemyQuantity = 0;
        this.enemyHealth = 0;
        this.enemyFragmentOpen = 0;
        this.playerAttack = 0;
        this.weaponPremium = 1;
        this.loansPremium = 1;
        this.hospitalPremium = 1;
        this.selectedAmmo = "";
        this.citySelected = "";
        this.citySelectedPrice = 0;
        this.enemyDestroy = 0;
        this.shippingFragmentClosed = 0;
        this.leaderBoardNormalID = "YOUR_LEADERBOARD_NORMAL_ID";
        this.leaderBoardPremiumID = "YOUR_LEADERBOARD_PREMIUM_ID";
        this.leaderboardExtraMoney = 0;
        this.licenseKey = "YOUR_LICENSE_PUBLIC_KEY";
        this.money100K = "druglord100k";
        this.money500K = "druglord500k";
        this.money1M = "druglord1m";
        this.money10M = "druglord10m";
        this.money100M = "druglord100m";
        this.days50 = "druglord50days";
        this.days100 = "druglord100days";
        this.days200 = "druglord200days";
        this.premiumID = "druglordpremium";
        this.soundOnOff = 1;
        this.musicOnOff = 1;
    }

    /**
     * Uses the usual multiply-by-31 fold, in the same field order that equals uses; int overflow
     * wraps silently instead of failing. Order matters: with only two fields a and b the result
     * would be a*31 + b, so swapping two fields would change the hash.
     */
    @Override
    public final int hashCode() {
        // each step folds the next field into the running hash
        int hash = currentCity.hashCode() * 31;
        hash = (Long.hashCode(money) + hash) * 31;
        hash = (Long.hashCode(bank) + hash) * 31;
        hash = (hash + Integer.hashCode(bankInvestRate)) * 31;
        hash = (hash + Integer.hashCode(debt)) * 31;
        hash = (hash + Integer.hashCode(currentDay)) * 31;
        hash = (hash + Integer.hashCode(health)) * 31;
        hash = (hash + Integer.hashCode(rank)) * 31;
        hash = (hash + Integer.hashCode(capacity)) * 31;
        hash = (hash + Integer.hashCode(lifestyle)) * 31;
        hash = (hash + Integer.hashCode(respect)) * 31;
        hash = (hash + Integer.hashCode(extraInventoryCapacity)) * 31;
        hash = (hash + Integer.hashCode(inventoryAmount)) * 31;
        hash = (hash + Integer.hashCode(premium)) * 31;
        hash = (Long.hashCode(dailyIncome) + hash) * 31;
        hash = (hash + Integer.hashCode(maxDays)) * 31;
        hash = (hash + Integer.hashCode(maxRank)) * 31;
        hash = (hash + Integer.hashCode(rankDay)) * 31;
        hash = (hash + Integer.hashCode(productMinQuantity)) * 31;
        hash = (hash + Integer.hashCode(productMaxQuantity)) * 31;
        hash = (previousRankMoneyRange.hashCode() + hash) * 31;
        hash = (hash + Integer.hashCode(shipperPremium)) * 31;
        hash = (hash + Integer.hashCode(shipperRadioButton)) * 31;
        hash = (hash + Integer.hashCode(shipper1SuccessRate)) * 31;
        hash = (hash + Integer.hashCode(shipper2SuccessRate)) * 31;
        hash = (hash + Integer.hashCode(shipper3SuccessRate)) * 31;
        hash = (hash + Integer.hashCode(shipper4SuccessRate)) * 31;
        hash = (rumorsList.hashCode() + hash) * 31;
        hash = (hash + (drugsDetected ? 1 : 0)) * 31;
        // enemyType, selectedAmmo, citySelected and currentCity are hashed by calling hashCode on
        // them directly, so a null in any of these public fields throws NullPointerException here,
        // although equals tolerates it.
        hash = (hash + enemyType.hashCode()) * 31;
        hash = (hash + Integer.hashCode(enemyQuantity)) * 31;
        hash = (hash + Integer.hashCode(enemyHealth)) * 31;
        hash = (hash + Integer.hashCode(enemyFragmentOpen)) * 31;
        hash = (hash + Integer.hashCode(playerAttack)) * 31;
        hash = (hash + Integer.hashCode(weaponPremium)) * 31;
        hash = (hash + Integer.hashCode(loansPremium)) * 31;
        hash = (hash + Integer.hashCode(hospitalPremium)) * 31;
        hash = (hash + selectedAmmo.hashCode()) * 31;
        hash = (hash + citySelected.hashCode()) * 31;
        hash = (hash + Integer.hashCode(citySelectedPrice)) * 31;
        hash = (hash + Integer.hashCode(enemyDestroy)) * 31;
        hash = (hash + Integer.hashCode(shippingFragmentClosed)) * 31;
        hash = (hash + leaderBoardNormalID.hashCode()) * 31;
        hash = (hash + leaderBoardPremiumID.hashCode()) * 31;
        hash = (Long.hashCode(leaderboardExtraMoney) + hash) * 31;
        hash = (hash + licenseKey.hashCode()) * 31;
        hash = (hash + money100K.hashCode()) * 31;
        hash = (hash + money500K.hashCode()) * 31;
        hash = (hash + money1M.hashCode()) * 31;
        hash = (hash + money10M.hashCode()) * 31;
        hash = (hash + money100M.hashCode()) * 31;
        hash = (hash + days50.hashCode()) * 31;
        hash = (hash + days100.hashCode()) * 31;
        hash = (hash + days200.hashCode()) * 31;
        hash = (hash + premiumID.hashCode()) * 31;
        hash = (hash + Integer.hashCode(soundOnOff)) * 31;
        // musicOnOff is added last with no multiply after it, so it moves the result by its own
        // value: switching it from 1 to 0 lowers the hash by exactly 1.
        return Integer.hashCode(musicOnOff) + hash;
    }

    /**
     * Lists every field as label=value inside GameData(...). Most labels match the field names,
     * but some differ in case and licenseKey is printed under the label licke, so anything
     * searching this text must use those labels.
     */
    @Override
    public final String toString() {
        final StringBuilder s1 = new StringBuilder("GameData(currentcity=")
                .append(currentCity).append(", money=")
                .append(money).append(", bank=")
                .append(bank).append(", bankInvestRate=")
                .append(bankInvestRate).append(", debt=")
                .append(debt).append(", currentday=")
                .append(currentDay).append(", health=")
                .append(health).append(", rank=")
                .append(rank).append(", capacity=")
                .append(capacity).append(", lifestyle=")
                .append(lifestyle).append(", respect=")
                .append(respect).append(", extraInventoryCapacity=")
                .append(extraInventoryCapacity).append(", inventoryAmount=")
                .append(inventoryAmount).append(", premium=")
                .append(premium).append(", dailyIncome=")
                .append(dailyIncome).append(", maxdays=")
                .append(maxDays).append(", maxrank=")
                .append(maxRank).append(", rankday=")
                .append(rankDay).append(", productMinQuantity=")
                .append(productMinQuantity).append(", productMaxQuantity=")
                .append(productMaxQuantity).append(", previousRankMoneyRange=")
                .append(previousRankMoneyRange).append(", shipperPremium=")
                .append(shipperPremium).append(", shipperRadioButton=")
                .append(shipperRadioButton).append(", shipper1SuccessRate=")
                .append(shipper1SuccessRate).append(", shipper2SuccessRate=")
                .append(shipper2SuccessRate).append(", shipper3SuccessRate=")
                .append(shipper3SuccessRate).append(", shipper4SuccessRate=")
                .append(shipper4SuccessRate).append(", rumorsList=")
                .append(rumorsList).append(", drugsDetected=")
                .append(drugsDetected).append(", enemyType=")
                .append(enemyType).append(", enemyQuantity=")
                .append(enemyQuantity).append(", enemyHealth=")
                .append(enemyHealth).append(", enemyFragmentOpen=")
                .append(enemyFragmentOpen).append(", playerAttack=")
                .append(playerAttack).append(", weaponPremium=")
                .append(weaponPremium);
        // append returns the same builder, so s2 is s1 carrying on the one string; splitting into
        // two variables does not start a new string.
        final StringBuilder s2 = s1.append(", loansPremium=")
                .append(loansPremium).append(", hospitalPremium=")
                .append(hospitalPremium).append(", selectedAmmo=")
                .append(selectedAmmo).append(", citySelected=")
                .append(citySelected).append(", citySelectedPrice=")
                .append(citySelectedPrice).append(", enemyDestroy=")
                .append(enemyDestroy).append(", shippingFragmentClosed=")
                .append(shippingFragmentClosed).append(", leaderBoardNormalID=")
                .append(leaderBoardNormalID).append(", leaderBoardPremiumID=")
                .append(leaderBoardPremiumID).append(", leaderboardExtraMoney=")
                .append(leaderboardExtraMoney).append(", licke=")
                .append(licenseKey).append(", money100K=")
                .append(money100K).append(", money500K=")
                .append(money500K).append(", money1M=")
                .append(money1M).append(", money10M=")
                .append(money10M).append(", money100M=")
                .append(money100M).append(", days50=")
                .append(days50).append(", days100=")
                .append(days100).append(", days200=")
                .append(days200).append(", premiumID=")
                .append(premiumID).append(", soundOnOff=")
                .append(soundOnOff).append(", musicOnOff=");
        // A String field that was set to null is written as the text null instead of throwing.
        return s2.append(musicOnOff).append(')').toString();
    }

    /**
     * Passes null, which the other constructor ignores, so both constructors build instances that
     * compare equal to each other.
     */
    public GameData() {
        this((Object) null);
    }

    /**
     * Throws if value is null, before the field is touched; assigning the public field directly
     * skips this check.
     */
    public final void setSelectedAmmo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        selectedAmmo = value;
    }

    /**
     * Returns false at the first field that differs, in the same order hashCode uses; a null or
     * non-GameData obj fails the instanceof test and yields false. Strings compare by content,
     * rumorsList element by element through List.equals, and the IntRange by its bounds.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GameData)) {
            return false;
        }
        GameData other = (GameData) obj;

        // String, list and range fields go through Intrinsics.areEqual. Primitive fields, including
        // the long ones, use != directly.
        if (!Intrinsics.areEqual(this.currentCity, other.currentCity)) {
            return false;
        } else if (this.money != other.money) {
            return false;
        } else if (this.bank != other.bank) {
            return false;
        } else if (this.bankInvestRate != other.bankInvestRate) {
            return false;
        } else if (this.debt != other.debt) {
            return false;
        } else if (this.currentDay != other.currentDay) {
            return false;
        } else if (this.health != other.health) {
            return false;
        } else if (this.rank != other.rank) {
            return false;
        } else if (this.capacity != other.capacity) {
            return false;
        } else if (this.lifestyle != other.lifestyle) {
            return false;
        } else if (this.respect != other.respect) {
            return false;
        } else if (this.extraInventoryCapacity != other.extraInventoryCapacity) {
            return false;
        } else if (this.inventoryAmount != other.inventoryAmount) {
            return false;
        } else if (this.premium != other.premium) {
            return false;
        } else if (this.dailyIncome != other.dailyIncome) {
            return false;
        } else if (this.maxDays != other.maxDays) {
            return false;
        } else if (this.maxRank != other.maxRank) {
            return false;
        } else if (this.rankDay != other.rankDay) {
            return false;
        } else if (this.productMinQuantity != other.productMinQuantity) {
            return false;
        } else if (this.productMaxQuantity != other.productMaxQuantity) {
            return false;
        } else if (!Intrinsics.areEqual(this.previousRankMoneyRange, other.previousRankMoneyRange)) {
            return false;
        } else if (this.shipperPremium != other.shipperPremium) {
            return false;
        } else if (this.shipperRadioButton != other.shipperRadioButton) {
            return false;
        } else if (this.shipper1SuccessRate != other.shipper1SuccessRate) {
            return false;
        } else if (this.shipper2SuccessRate != other.shipper2SuccessRate) {
            return false;
        } else if (this.shipper3SuccessRate != other.shipper3SuccessRate) {
            return false;
        } else if (this.shipper4SuccessRate != other.shipper4SuccessRate) {
            return false;
        } else if (!Intrinsics.areEqual(this.rumorsList, other.rumorsList)) {
            return false;
        } else if (this.drugsDetected != other.drugsDetected) {
            return false;
        } else if (!Intrinsics.areEqual(this.enemyType, other.enemyType)) {
            return false;
        } else if (this.enemyQuantity != other.enemyQuantity) {
            return false;
        } else if (this.enemyHealth != other.enemyHealth) {
            return false;
        } else if (this.enemyFragmentOpen != other.enemyFragmentOpen) {
            return false;
        } else if (this.playerAttack != other.playerAttack) {
            return false;
        } else if (this.weaponPremium != other.weaponPremium) {
            return false;
        } else if (this.loansPremium != other.loansPremium) {
            return false;
        } else if (this.hospitalPremium != other.hospitalPremium) {
            return false;
        } else if (!Intrinsics.areEqual(this.selectedAmmo, other.selectedAmmo)) {
            return false;
        } else if (!Intrinsics.areEqual(this.citySelected, other.citySelected)) {
            return false;
        } else if (this.citySelectedPrice != other.citySelectedPrice) {
            return false;
        } else if (this.enemyDestroy != other.enemyDestroy) {
            return false;
        } else if (this.shippingFragmentClosed != other.shippingFragmentClosed) {
            return false;
        } else if (!Intrinsics.areEqual(this.leaderBoardNormalID, other.leaderBoardNormalID)) {
            return false;
        } else if (!Intrinsics.areEqual(this.leaderBoardPremiumID, other.leaderBoardPremiumID)) {
            return false;
        } else if (this.leaderboardExtraMoney != other.leaderboardExtraMoney) {
            return false;
        } else if (!Intrinsics.areEqual(this.licenseKey, other.licenseKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.money100K, other.money100K)) {
            return false;
        } else if (!Intrinsics.areEqual(this.money500K, other.money500K)) {
            return false;
        } else if (!Intrinsics.areEqual(this.money1M, other.money1M)) {
            return false;
        } else if (!Intrinsics.areEqual(this.money10M, other.money10M)) {
            return false;
        } else if (!Intrinsics.areEqual(this.money100M, other.money100M)) {
            return false;
        } else if (!Intrinsics.areEqual(this.days50, other.days50)) {
            return false;
        } else if (!Intrinsics.areEqual(this.days100, other.days100)) {
            return false;
        } else if (!Intrinsics.areEqual(this.days200, other.days200)) {
            return false;
        } else if (!Intrinsics.areEqual(this.premiumID, other.premiumID)) {
            return false;
        } else {
            // The sound and music settings count too, so two states that differ only in these
            // toggles are unequal.
            if (this.soundOnOff != other.soundOnOff) {
                return false;
            } else if (this.musicOnOff != other.musicOnOff) {
                return false;
            } else {
                return true;
            }
        }
    }
}
