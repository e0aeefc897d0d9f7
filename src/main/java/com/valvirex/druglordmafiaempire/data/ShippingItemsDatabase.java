package com.valvirex.druglordmafiaempire.data;

import app.data.ShippingItemDao;

import androidx.room.RoomDatabase;

/**
 * Companion declares no getInstance, so nothing in this file assigns INSTANCE.
 */
public abstract class ShippingItemsDatabase extends RoomDatabase {
    public static final Companion companion = new Companion();
    public static volatile ShippingItemsDatabase INSTANCE;

    public static final class Companion {
    }

    public abstract ShippingItemDao getShippingItemsDao();
}
