/*
 * Shows one catalog row picked by the id in EXTRA_ID and lets the user flip its bookmark. The row
 * comes from a Room LiveData query, so every write to the table runs the observer again. Each run
 * redraws the picture, the title and the action row, and binds the click listener to the new row.
 */
package com.obrovio.weeaboohub;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;
import com.obrovio.weeaboohub.data.source.local.room.AppDao;
import com.obrovio.weeaboohub.data.source.local.room.AppDatabase;
import com.obrovio.weeaboohub.databinding.ItemActionLinearBinding;

/** One picture, its format and date, and the action row that bookmarks it. */
public class DetailActivity extends AppCompatActivity {
    /**
     * Key of the string extra that MainActivity fills with DataMainEntity.getId() when a card is
     * tapped.
     */
    public static final String EXTRA_ID = "com.obrovio.weeaboohub.ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ImageView image = findViewById(R.id.detail_image);
        ItemActionLinearBinding action = ItemActionLinearBinding.bind(findViewById(R.id.action_bookmark));
        AppDao appDao = AppDatabase.getInstance(this).appDao();
        appDao.getDetailDataWithID(getIntent().getStringExtra(EXTRA_ID)).observe(this, item -> {
            if (item == null) {
                setTitle(R.string.not_found);
                return;
            }
            image.setImageURI(Uri.parse(item.getImgSrc()));
            setTitle(item.getFormat() + " · " + item.getDateModified());
            action.ivActionSrc.setImageResource(item.isFavorite() ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark);
            action.tvActionName.setText(item.isFavorite() ? R.string.remove_bookmark : R.string.bookmark);
            // The write runs on WRITE_EXECUTOR because Room rejects writes on the main thread, and
            // the update matches the row by id. The row that comes back replaces this listener, so
            // a second tap flips the bookmark back.
            action.getRoot().setOnClickListener(view -> AppDatabase.WRITE_EXECUTOR.execute(() -> appDao.updateDetailData(
                    new DataMainEntity(item.getId(), item.getImgSrc(), item.getType(), item.getCategory(), item.getDateModified(), item.getFormat(), !item.isFavorite()))));
        });
    }
}
