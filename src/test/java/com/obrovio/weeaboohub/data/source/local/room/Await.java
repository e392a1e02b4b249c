package com.obrovio.weeaboohub.data.source.local.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Test helper: waits out the app's background work, and drops its database after each test. */
public final class Await {
    private Await() {
    }

    /**
     * Up to 500 rounds of drain, main-looper idle and a 10 ms sleep, about 5 seconds plus the
     * work. Then the condition is asserted once more.
     */
    public static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // An empty task completes only after every task queued before it, because the executor
            // has one thread.
            AppDatabase.WRITE_EXECUTOR.submit(() -> { }).get();
            // LiveData delivers on the main looper, which Robolectric runs only when idled. The
            // sleep gives Room's query thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first value of live, observed from now on, that passes wanted. */
    public static <T> T value(LiveData<T> live, Predicate<T> wanted) throws Exception {
        List<T> got = new ArrayList<>();
        live.observeForever(got::add);
        // Only the latest value is tested. Earlier ones that do not pass wanted are ignored.
        until(() -> !got.isEmpty() && wanted.test(got.get(got.size() - 1)));
        return got.get(got.size() - 1);
    }

    public static void closeDatabase() throws Exception {
        // Pending writes finish before close, so none of them runs against a closed database.
        AppDatabase.WRITE_EXECUTOR.submit(() -> { }).get();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            // Cleared so that the next getInstance builds a new database.
            AppDatabase.instance = null;
        }
    }
}
