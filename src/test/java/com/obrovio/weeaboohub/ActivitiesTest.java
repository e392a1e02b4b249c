/*
 * Robolectric tests that run both activities against the real Room database seeded from the
 * catalog, polling with Await until LiveData results reach the views. They rely on catalog rows w1
 * and w2 in Waifu and n1 and n2 in Neko, all of type wallpaper. They also rely on the categories
 * array holding Waifu and then Neko.
 */
package com.obrovio.weeaboohub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;
import com.obrovio.weeaboohub.data.source.local.room.AppDao;
import com.obrovio.weeaboohub.data.source.local.room.AppDatabase;
import com.obrovio.weeaboohub.data.source.local.room.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @After
    public void tearDown() throws Exception {
        // Waits for pending writes and drops the database instance, so the next test's getInstance
        // builds a new one.
        Await.closeDatabase();
    }

    private static DetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra(DetailActivity.EXTRA_ID, id);
        // setup takes the activity through create, start and resume, so its LiveData observer is
        // active.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** Waits until the grid holds count cards and its first card, tapped, opens DetailActivity for id. */
    private static void awaitFirstCardOpens(MainActivity activity, int count, String id) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.photos_grid);
        Await.until(() -> {
            // Cards appear only after the query's emission is delivered on the main looper, so the
            // click waits until the expected number of cards is present.
            if (grid.getChildCount() != count) {
                return false;
            }
            grid.getChildAt(0).performClick();
            // getNextStartedActivity removes the intent it returns, so each poll checks only the
            // intent that its own click produced.
            Intent started = shadowOf(activity).getNextStartedActivity();
            return DetailActivity.class.getName().equals(started.getComponent().getClassName()) && id.equals(started.getStringExtra(DetailActivity.EXTRA_ID));
        });
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.mars_image)).getDrawable());
    }

    @Test
    public void homeShowsTheFirstCategoryAndTheMenuSwitchesCategory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Waifu", activity.getTitle().toString());
        awaitFirstCardOpens(activity, 2, "w1");
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Neko", menu.getItem(1).getTitle().toString());
        // Menu item 1 has the id Menu.NONE, so selecting it takes the category branch with the
        // title Neko.
        activity.onOptionsItemSelected(menu.getItem(1));
        assertEquals("Neko", activity.getTitle().toString());
        awaitFirstCardOpens(activity, 2, "n1");
    }

    @Test
    public void detailShowsItsItemAndHandlesAnUnknownId() throws Exception {
        DetailActivity activity = detail("w2");
        Await.until(() -> "PNG · 2024-04-11".equals(activity.getTitle().toString()));
        assertNotNull(((ImageView) activity.findViewById(R.id.detail_image)).getDrawable());
        DetailActivity unknown = detail("nope");
        Await.until(() -> "Not found".equals(unknown.getTitle().toString()));
    }

    @Test
    public void actionRowFlipsTheBookmark() throws Exception {
        DetailActivity activity = detail("n2");
        TextView label = activity.findViewById(R.id.tv_action_name);
        // Once the title appears, the row has arrived and the click listener is bound.
        Await.until(() -> activity.getTitle().toString().startsWith("PNG"));
        activity.findViewById(R.id.action_bookmark).performClick();
        Await.until(() -> "Remove bookmark".equals(label.getText().toString()));
        // The second tap flips the bookmark back. It works only because the listener was bound
        // again to the updated row.
        activity.findViewById(R.id.action_bookmark).performClick();
        Await.until(() -> "Bookmark".equals(label.getText().toString()));
    }

    @Test
    public void bookmarksShowsTheBookmarkedItems() throws Exception {
        AppDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).appDao();
        DataMainEntity row = Await.value(dao.getDetailDataWithID("n2"), Objects::nonNull);
        // The bookmark is written, and the write is awaited, before the activity starts, so the
        // Bookmarks query sees it on its first run.
        AppDatabase.WRITE_EXECUTOR.submit(() -> dao.updateDetailData(new DataMainEntity(row.getId(), row.getImgSrc(), row.getType(), row.getCategory(), row.getDateModified(), row.getFormat(), true))).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Index 2 is the Bookmarks entry, which is added after the two categories.
        activity.onOptionsItemSelected(menu.getItem(2));
        assertEquals("Bookmarks", activity.getTitle().toString());
        awaitFirstCardOpens(activity, 1, "n2");
    }
}
