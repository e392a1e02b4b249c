/*
 * Immutable value for one catalog row. To change a row, such as flipping its bookmark, callers
 * build a new instance that copies every field and then update it.
 */
package com.obrovio.weeaboohub.data.source.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One picture of the catalog: a row of the DataMainEntity table, read and written by AppDao_Impl.
 */
@Entity
public class DataMainEntity {
    /**
     * id is the primary key, so both updates and the REPLACE insert match rows by it.
     */
    @PrimaryKey
    @NonNull
    private final String id;
    private final String imgSrc;
    private final String type;
    private final String category;
    private final String dateModified;
    private final String format;
    /**
     * Stored as INTEGER NOT NULL, with 1 for true, which the isFavorite = 1 filter in
     * getBookmarkList relies on. Rows loaded from the catalog start as false.
     */
    private final boolean isFavorite;

    public DataMainEntity(@NonNull String id, String imgSrc, String type, String category, String dateModified, String format, boolean isFavorite) {
        this.id = id;
        this.imgSrc = imgSrc;
        this.type = type;
        this.category = category;
        this.dateModified = dateModified;
        this.format = format;
        this.isFavorite = isFavorite;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getDateModified() {
        return dateModified;
    }

    public String getFormat() {
        return format;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
