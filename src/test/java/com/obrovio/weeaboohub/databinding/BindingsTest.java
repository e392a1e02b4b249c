/*
 * Checks the view-binding classes. Each one inflates its layout with the expected views in place.
 * bind on a view that lacks a required child throws a NullPointerException naming the missing id.
 * The second test adds views one at a time to show that the checks run in field order, icon before
 * label.
 */
package com.obrovio.weeaboohub.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrovio.weeaboohub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachBindingInflatesItsLayoutAndHoldsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ContentFragmentHomeBinding home = ContentFragmentHomeBinding.inflate(inflater);
        assertSame(home.getRoot(), home.photosGrid.getParent());
        GridViewItemBinding card = GridViewItemBinding.inflate(inflater);
        assertSame(card.getRoot(), card.marsImage.getParent());
        ItemActionLinearBinding action = ItemActionLinearBinding.inflate(inflater);
        // Before DetailActivity sets anything, the row already has an icon and the Bookmark label.
        assertNotNull(action.ivActionSrc.getDrawable());
        assertEquals("Bookmark", action.tvActionName.getText().toString());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // An empty row lacks both views, so the first missing one, the icon, is reported.
        LinearLayout row = new LinearLayout(context);
        NullPointerException noIcon = assertThrows(NullPointerException.class, () -> ItemActionLinearBinding.bind(row));
        assertEquals("Missing required view with ID: com.obrovio.weeaboohub:id/iv_action_src", noIcon.getMessage());
        // With the icon present, bind now gets past it and fails on the label instead.
        ShapeableImageView icon = new ShapeableImageView(context);
        icon.setId(R.id.iv_action_src);
        row.addView(icon);
        NullPointerException noLabel = assertThrows(NullPointerException.class, () -> ItemActionLinearBinding.bind(row));
        assertEquals("Missing required view with ID: com.obrovio.weeaboohub:id/tv_action_name", noLabel.getMessage());
    }
}
