/*
 * Home screen that fills a two-column grid from one Room query at a time: either one category's
 * rows or the bookmarked rows. The options menu chooses the query, and show swaps which LiveData
 * is observed. Tapping a card starts DetailActivity with that row's id.
 */
package com.obrovio.weeaboohub;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obrovio.weeaboohub.data.source.local.entity.DataMainEntity;
import com.obrovio.weeaboohub.data.source.local.room.AppDao;
import com.obrovio.weeaboohub.data.source.local.room.AppDatabase;
import com.obrovio.weeaboohub.databinding.ContentFragmentHomeBinding;

import java.util.List;

/** The home screen: a grid of the pictures of one category, or of the bookmarks. */
public class MainActivity extends AppCompatActivity {
    /** The type of every item in the bundled catalog. */
    private static final String TYPE = "wallpaper";
    /**
     * Item id of the bookmarks menu entry. Categories are added with menu.add(title), which gives
     * them the id Menu.NONE (0), so only this entry has 1.
     */
    private static final int BOOKMARKS = 1;

    private AppDao appDao;
    private GridAdapter adapter;
    private LiveData<List<DataMainEntity>> shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentFragmentHomeBinding binding = ContentFragmentHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appDao = AppDatabase.getInstance(this).appDao();
        adapter = new GridAdapter(item -> startActivity(new Intent(this, DetailActivity.class).putExtra(DetailActivity.EXTRA_ID, item.getId())));
        binding.photosGrid.setLayoutManager(new GridLayoutManager(this, 2));
        binding.photosGrid.setAdapter(adapter);
        // Index 0 sets the starting list and title before any menu is built.
        String category = getResources().getStringArray(R.array.categories)[0];
        show(category, appDao.getAllListData(TYPE, category));
    }

    private void show(CharSequence title, LiveData<List<DataMainEntity>> data) {
        // Stopping the previous query is needed because any table write would otherwise make it
        // emit again and overwrite the grid with its old list.
        if (shown != null) {
            shown.removeObservers(this);
        }
        shown = data;
        setTitle(title);
        data.observe(this, adapter::setItems);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (String category : getResources().getStringArray(R.array.categories)) {
            menu.add(category);
        }
        menu.add(Menu.NONE, BOOKMARKS, Menu.NONE, R.string.bookmarks);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == BOOKMARKS) {
            show(item.getTitle(), appDao.getBookmarkList());
        } else {
            // A category entry's title is the category value itself, so the title goes straight
            // into the type-and-category query.
            show(item.getTitle(), appDao.getAllListData(TYPE, item.getTitle().toString()));
        }
        return true;
    }
}
