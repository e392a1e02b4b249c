/*
 * Implements AppDao on Room for the `DataMainEntity` table. The constructor builds two statement
 * adapters, an insert-or-replace and an update keyed by id, which bind the same seven columns in
 * the same order. The two write methods run those adapters inside a transaction. The three read
 * methods each take a pooled query, bind its arguments and return LiveData; the invalidation
 * tracker re-runs the query whenever the `datamainentity` table changes. Each read maps cursor
 * rows to `DataMainEntity` through column indexes looked up by name, and frees its pooled query
 * when its Callable is finalized.
 */
package com.obrovio.weeaboohub.data.source.local.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppDao_Impl implements AppDao {
    /**
     * Shared by every method: it opens the write transactions, runs the read queries and supplies
     * the invalidation tracker behind each LiveData.
     */
    private final RoomDatabase db;
    /**
     * Binds placeholders by position: 1 id, 2 imgSrc, 3 type, 4 category, 5 dateModified, 6
     * format, 7 isFavorite.
     */
    private final EntityInsertionAdapter<DataMainEntity> insertionAdapterOfDataMainEntity;
    /**
     * Binds the same seven values as the insert adapter, then repeats id in placeholder 8 for the
     * WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<DataMainEntity> updateAdapterOfDataMainEntity;

    public AppDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterOfDataMainEntity = new EntityInsertionAdapter<DataMainEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // On a clash with a unique or primary key, the old row is dropped and the new one
                // written. Inserting the same list twice therefore does not fail on those keys.
                return "INSERT OR REPLACE INTO `DataMainEntity` (`id`,`imgSrc`,`type`,`category`,`dateModified`,`format`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DataMainEntity dataMainEntity) {
                // A null field is bound as SQL NULL, so a null never reaches bindString. The same
                // pattern holds for placeholders 2 to 6.
                if (dataMainEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dataMainEntity.getId());
                }
                if (dataMainEntity.getImgSrc() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dataMainEntity.getImgSrc());
                }
                if (dataMainEntity.getType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dataMainEntity.getType());
                }
                if (dataMainEntity.getCategory() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dataMainEntity.getCategory());
                }
                if (dataMainEntity.getDateModified() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, dataMainEntity.getDateModified());
                }
                if (dataMainEntity.getFormat() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dataMainEntity.getFormat());
                }
                // The boolean is stored as INTEGER 1 or 0. Reads treat any non-zero value as true.
                supportSQLiteStatement.bindLong(7, dataMainEntity.isFavorite() ? 1L : 0L);
            }
        };
        this.updateAdapterOfDataMainEntity = new EntityDeletionOrUpdateAdapter<DataMainEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement. If no row
                // matches the id, nothing changes and no error is raised.
                return "UPDATE OR ABORT `DataMainEntity` SET `id` = ?,`imgSrc` = ?,`type` = ?,`category` = ?,`dateModified` = ?,`format` = ?,`isFavorite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DataMainEntity dataMainEntity) {
                // Because placeholder 8 reuses the entity's own id, this update can only rewrite
                // the row that already has that id. It cannot move a row to a new id.
                if (dataMainEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dataMainEntity.getId());
                }
                if (dataMainEntity.getImgSrc() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dataMainEntity.getImgSrc());
                }
                if (dataMainEntity.getType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dataMainEntity.getType());
                }
                if (dataMainEntity.getCategory() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dataMainEntity.getCategory());
                }
                if (dataMainEntity.getDateModified() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, dataMainEntity.getDateModified());
                }
                if (dataMainEntity.getFormat() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dataMainEntity.getFormat());
                }
                supportSQLiteStatement.bindLong(7, dataMainEntity.isFavorite() ? 1L : 0L);
                // WHERE `id` = ?
                if (dataMainEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, dataMainEntity.getId());
                }
            }
        };
    }

    @Override
    public void insertData(final List<DataMainEntity> data) {
        // Room throws here if the call comes from inside a suspending transaction. This blocking
        // write must not start from there.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole list goes in under one transaction. If any element fails, the earlier
            // inserts roll back with it, and an empty list commits nothing.
            this.insertionAdapterOfDataMainEntity.insert(data);
            // If insert throws, this line is skipped, and endTransaction in the finally block then
            // rolls the work back instead of committing.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateDetailData(final DataMainEntity data) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed, and that count is thrown away here. An
            // entity whose id matches no row is therefore ignored without notice.
            this.updateAdapterOfDataMainEntity.handle(data);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DataMainEntity>> getAllListData(String type, String category) {
        // The query comes from Room's shared pool with room for two arguments. It stays held until
        // the Callable's finalize releases it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM datamainentity WHERE type = ? AND category = ?", 2);
        // A null type is bound as NULL. Since `type = NULL` is never true in SQL, a null type or
        // category always yields an empty list.
        if (type == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, type);
        }
        if (category == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, category);
        }
        // The tracker watches `datamainentity`, and false means the query runs outside a
        // transaction. While the LiveData is observed, every change to the table re-runs call(),
        // so both writes above push fresh lists to observers.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"datamainentity"}, false, new Callable<List<DataMainEntity>>() {
            @Override
            public List<DataMainEntity> call() throws Exception {
                // The cursor is read directly instead of being copied into memory. It is closed in
                // the finally block even if mapping throws.
                Cursor cursor = DBUtil.query(AppDao_Impl.this.db, statement, false, null);
                try {
                    // Indexes are resolved by column name once per run, so the column order of
                    // SELECT * does not matter. A missing column throws instead of reading the
                    // wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int imgSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSrc");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // The list is pre-sized to the row count, so it does not have to grow while
                    // rows are added.
                    List<DataMainEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String imgSrc = cursor.getString(imgSrcIndex);
                        String itemType = cursor.getString(typeIndex);
                        String itemCategory = cursor.getString(categoryIndex);
                        String dateModified = cursor.getString(dateModifiedIndex);
                        String format = cursor.getString(formatIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        result.add(new DataMainEntity(id, imgSrc, itemType, itemCategory, dateModified, format, isFavorite));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the pooled query back only when the garbage collector finalizes this
                // Callable, which is not tied to when the LiveData stops being observed.
                statement.release();
            }
        });
    }

    @Override
    public LiveData<DataMainEntity> getDetailDataWithID(String id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM datamainentity WHERE id = ?", 1);
        // A null id matches no row, so the LiveData then emits null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        return this.db.getInvalidationTracker().createLiveData(new String[]{"datamainentity"}, false, new Callable<DataMainEntity>() {
            @Override
            public DataMainEntity call() throws Exception {
                DataMainEntity dataMainEntity;
                Cursor cursor = DBUtil.query(AppDao_Impl.this.db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int imgSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSrc");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Only the first row is read. When no row has this id, the LiveData value is
                    // null, and observers must handle that case.
                    if (cursor.moveToFirst()) {
                        dataMainEntity = new DataMainEntity(cursor.getString(idIndex), cursor.getString(imgSrcIndex), cursor.getString(typeIndex), cursor.getString(categoryIndex), cursor.getString(dateModifiedIndex), cursor.getString(formatIndex), cursor.getInt(isFavoriteIndex) != 0);
                    } else {
                        dataMainEntity = null;
                    }
                    return dataMainEntity;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DataMainEntity>> getBookmarkList() {
        // Takes no arguments and matches rows stored with 1. The adapters above always write 1 for
        // a true isFavorite.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM datamainentity WHERE isFavorite = 1", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"datamainentity"}, false, new Callable<List<DataMainEntity>>() {
            @Override
            public List<DataMainEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(AppDao_Impl.this.db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int imgSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSrc");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // This mapping matches getAllListData, so a change to the columns must be made
                    // in all three read methods.
                    List<DataMainEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String imgSrc = cursor.getString(imgSrcIndex);
                        String type = cursor.getString(typeIndex);
                        String category = cursor.getString(categoryIndex);
                        String dateModified = cursor.getString(dateModifiedIndex);
                        String format = cursor.getString(formatIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        result.add(new DataMainEntity(id, imgSrc, type, category, dateModified, format, isFavorite));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same release-on-finalize rule as the other read queries.
                statement.release();
            }
        });
    }
}
