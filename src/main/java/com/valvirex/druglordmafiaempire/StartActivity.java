/*
 * Builds the launcher in onCreate. It starts SecurePreferences, copies the isNewGame preference
 * into AppFlags.enabled and wires the Play and store buttons. It then connects a BillingConnector
 * that treats the premium id as non-consumable and reports to BillingUpdateListener. The flag is
 * set before connect() so it is in place whenever the store answers.
 */
package com.valvirex.druglordmafiaempire;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppFlags;
import app.gamedata.SecurePreferences;
import app.listeners.BillingUpdateListener;
import app.listeners.ClickHandler;
import app.listeners.NavigationClickListener;

import billing.BillingConnector;

import java.util.ArrayList;
import java.util.List;

import models.ProductDetailsInfo;
import models.PurchaseInfo;

/**
 * The launcher: Play opens the game screen, the other button the developer's store page. The
 * store's answer restores a bought premium through BillingUpdateListener.
 */
public final class StartActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    public final List<PurchaseInfo> purchaseList = new ArrayList<>();
    public final List<ProductDetailsInfo> productDetailsList = new ArrayList<>();
    public SecurePreferences securePreferences;
    public BillingConnector billingConnector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        securePreferences = new SecurePreferences(this);
        securePreferences.start();
        // As the home screen does: the store's answer grants a restored premium only to a new game.
        AppFlags.enabled = securePreferences.preferences.getBoolean("isNewGame", true);

        findViewById(R.id.btnPlay).setOnClickListener(new ClickHandler(0, this));
        findViewById(R.id.btnMoreGames).setOnClickListener(new NavigationClickListener(0, this));

        // Only the premium id is registered as non-consumable; no other product ids are given to
        // the connector here.
        List<String> nonConsumableIds = new ArrayList<>();
        nonConsumableIds.add(AppFlags.defaults.premiumID);
        // The connector gets its ids and listener before connect(), so events from the connection
        // already reach BillingUpdateListener.
        billingConnector = new BillingConnector(this, AppFlags.defaults.licenseKey);
        billingConnector.setNonConsumableIds(nonConsumableIds);
        billingConnector.setBillingEventListener(new BillingUpdateListener(this));
        billingConnector.connect();
    }
}
