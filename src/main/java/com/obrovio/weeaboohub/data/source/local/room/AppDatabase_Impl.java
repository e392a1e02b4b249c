/*
 * Concrete AppDatabase that Room's builder creates. It opens the SQLite file through a
 * RoomOpenHelper and creates the DataMainEntity table in a new file. It passes create and open
 * events on to the callbacks added on the builder, which is how AppDatabase's catalog seeding
 * runs. It also sets up the invalidation tracker that makes AppDao's LiveData queries run again
 * after writes, and it hands out a single AppDao_Impl.
 */
package com.obrovio.weeaboohub.data.source.local.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Written by hand in the form Room 2.6.1 generates for AppDatabase, whose annotation processor
 * does not run in this build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile AppDao appDaoImpl;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 is the schema version given to the open helper, the same version as in
        // AppDatabase's annotation.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The columns mirror DataMainEntity's fields. id is the primary key, and the Java
                // boolean isFavorite is stored as a non-null 0 or 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DataMainEntity` (`id` TEXT NOT NULL, `imgSrc` TEXT, `type` TEXT, `category` TEXT, `dateModified` TEXT, `format` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DataMainEntity`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs only when the file is newly created, which limits the catalog insert to the
                // first start.
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the open handle and starts change tracking on it before any onOpen
                // callback runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        }, "8f3c1e0b2a6d4c57b9e1f0a3d5c7e9b1", "5d2b9a7c3e1f4b6a8c0d2e4f6a8b0c1d");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // DataMainEntity is the only watched table, and a write to it wakes every LiveData query
        // over it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "DataMainEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread. The delete runs in a transaction that endTransaction commits
        // only when it was marked successful.
        super.assertNotMainThread();
        final SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `DataMainEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public AppDao appDao() {
        // Double-checked locking on a volatile field. The fast path skips the lock once the field
        // is set, and the check inside the lock stops two threads from each building an
        // AppDao_Impl.
        if (appDaoImpl != null) {
            return appDaoImpl;
        } else {
            synchronized (this) {
                if (appDaoImpl == null) {
                    appDaoImpl = new AppDao_Impl(this);
                }
                return appDaoImpl;
            }
        }
    }
}
