/*
 * Holds the app's single Room database, which getInstance builds lazily. The first time the
 * database file is created, it fills the table from a raw JSON catalog. All writes go through the
 * one-thread WRITE_EXECUTOR, so the seeding insert and later bookmark updates run one after
 * another.
 */
package com.obrovio.weeaboohub.data.source.local.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obrovio.weeaboohub.R;
import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One table, from DataMainEntity, at schema version 1.
 */
@Database(entities = DataMainEntity.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    /** The one background thread that every write (insertData, updateDetailData) runs on. */
    public static final ExecutorService WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    // Package-private so that tests can close it and start anew.
    static AppDatabase instance;

    public abstract AppDao appDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the stored instance does not keep the calling
            // activity alive.
            Context app = context.getApplicationContext();
            instance = Room.databaseBuilder(app, AppDatabase.class, "weeaboohub.db")
                    .addCallback(new Callback() {
                        // Only on the first creation: a later start keeps the stored rows, whose
                        // bookmarks insertData's OR REPLACE would clear.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // The insert is queued rather than run here because onCreate fires
                            // while the database is still opening. By the time the task runs,
                            // build has returned and instance is set.
                            WRITE_EXECUTOR.execute(() -> instance.appDao().insertData(readCatalog(app)));
                        }
                    })
                    .build();
        }
        return instance;
    }

    private static List<DataMainEntity> readCatalog(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.catalog)) {
            JSONArray items = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<DataMainEntity> data = new ArrayList<>(items.length());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Each field must be present as a string, or getString throws. isFavorite is
                // always false here.
                data.add(new DataMainEntity(item.getString("id"), item.getString("imgSrc"), item.getString("type"), item.getString("category"), item.getString("dateModified"), item.getString("format"), false));
            }
            return data;
        } catch (IOException | JSONException e) {
            // An unreadable file or malformed JSON surfaces as an unchecked exception on whichever
            // thread runs the insert.
            throw new IllegalStateException("Unreadable catalog", e);
        }
    }
}
