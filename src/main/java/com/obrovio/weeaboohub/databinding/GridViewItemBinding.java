package com.obrovio.weeaboohub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obrovio.weeaboohub.R;

/**
 * DISCLAIMER: THIS IS AN AUTOMATICALLY GENERATED FILE, DO NOT MODIFY MANUALLY 
 *
 * Binding for grid_view_item, whose root must be a CardView holding an ImageView with id
 * mars_image.
 */
public final class GridViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView marsImage;

  private GridViewItemBinding(@NonNull CardView rootView, @NonNull ImageView marsImage) {
    this.rootView = rootView;
    this.marsImage = marsImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the CardView itself, which bind casts to.
    View root = inflater.inflate(R.layout.grid_view_item, parent, false);
    // A null parent with attachToParent set fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.mars_image;
      ImageView marsImage = rootView.findViewById(id);
      if (marsImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new GridViewItemBinding((CardView) rootView, marsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
