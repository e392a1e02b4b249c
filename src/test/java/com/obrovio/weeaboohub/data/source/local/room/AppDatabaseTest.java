/*
 * Robolectric tests of AppDao against the seeded database. They cover listing by type and
 * category, lookup by id, flipping a bookmark, and whether a bookmark survives a later open. JUnit
 * builds a new instance for each test, so the dao field comes from a fresh database after the
 * previous test's tearDown.
 */
package com.obrovio.weeaboohub.data.source.local.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final AppDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).appDao();

    @After
    public void tearDown() throws Exception {
        Await.closeDatabase();
    }

    private static List<String> ids(List<DataMainEntity> rows) {
        return rows.stream().map(DataMainEntity::getId).collect(Collectors.toList());
    }

    private static DataMainEntity withFavorite(DataMainEntity row, boolean isFavorite) {
        return new DataMainEntity(row.getId(), row.getImgSrc(), row.getType(), row.getCategory(), row.getDateModified(), row.getFormat(), isFavorite);
    }

    @Test
    public void catalogIsStoredOnCreationAndListedByTypeAndCategory() throws Exception {
        assertEquals(List.of("n1", "n2"), ids(Await.value(dao.getAllListData("wallpaper", "Neko"), rows -> !rows.isEmpty())));
        // No catalog row has the type gif, so the first emission, an empty list, is accepted as it
        // is.
        assertEquals(List.of(), Await.value(dao.getAllListData("gif", "Neko"), rows -> true));
    }

    @Test
    public void detailGivesTheRowAndNullForAnUnknownId() throws Exception {
        DataMainEntity row = Await.value(dao.getDetailDataWithID("w2"), Objects::nonNull);
        assertEquals("Waifu", row.getCategory());
        assertEquals("2024-04-11", row.getDateModified());
        // A missing id emits null rather than failing.
        assertNull(Await.value(dao.getDetailDataWithID("nope"), rows -> true));
    }

    @Test
    public void updateFlipsTheBookmarkAndInsertWithoutItClearsIt() throws Exception {
        DataMainEntity row = Await.value(dao.getDetailDataWithID("w1"), Objects::nonNull);
        AppDatabase.WRITE_EXECUTOR.submit(() -> dao.updateDetailData(withFavorite(row, true))).get();
        assertEquals(List.of("w1"), ids(Await.value(dao.getBookmarkList(), rows -> true)));
        // Inserting the same id again with isFavorite false under REPLACE wipes the bookmark. This
        // is why seeding runs only when the database is created.
        AppDatabase.WRITE_EXECUTOR.submit(() -> dao.insertData(List.of(withFavorite(row, false)))).get();
        assertEquals(List.of(), Await.value(dao.getBookmarkList(), rows -> true));
    }

    @Test
    public void aLaterStartKeepsTheBookmarks() throws Exception {
        DataMainEntity row = Await.value(dao.getDetailDataWithID("w1"), Objects::nonNull);
        AppDatabase.WRITE_EXECUTOR.submit(() -> dao.updateDetailData(withFavorite(row, true))).get();
        // Closing and then calling getInstance again opens the existing file, so the test checks
        // that no seeding insert undoes the bookmark.
        Await.closeDatabase();
        AppDao reopened = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).appDao();
        Await.value(reopened.getDetailDataWithID("w1"), Objects::nonNull);
        // Waits for the executor to empty, so any write queued while reopening has finished before
        // the bookmarks are read.
        AppDatabase.WRITE_EXECUTOR.submit(() -> { }).get();
        assertEquals(List.of("w1"), ids(Await.value(reopened.getBookmarkList(), rows -> true)));
    }
}
