package com.obrovio.weeaboohub.data.source.local.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;

import java.util.List;

/**
 * Room reads and writes on the DataMainEntity table. The LiveData reads run again whenever the
 * table changes, and the two writes must run off the main thread.
 */
@Dao
public interface AppDao {
    /**
     * REPLACE swaps in the whole row, so inserting a row with isFavorite false removes an existing
     * bookmark.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertData(List<DataMainEntity> data);

    @Update
    void updateDetailData(DataMainEntity data);

    @Query("SELECT * FROM datamainentity WHERE type = :type AND category = :category")
    LiveData<List<DataMainEntity>> getAllListData(String type, String category);

    @Query("SELECT * FROM datamainentity WHERE id = :id")
    LiveData<DataMainEntity> getDetailDataWithID(String id);

    @Query("SELECT * FROM datamainentity WHERE isFavorite = 1")
    LiveData<List<DataMainEntity>> getBookmarkList();
}
