package com.obrovio.weeaboohub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrovio.weeaboohub.R;

/**
 * DISCLAIMER: THIS IS AN AUTOMATICALLY GENERATED FILE, DO NOT MODIFY MANUALLY 
 *
 * Binding for content_fragment_home, whose root must be a ConstraintLayout holding a
 * RecyclerView with id photos_grid.
 */
public final class ContentFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView photosGrid;

  private ContentFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView photosGrid) {
    this.rootView = rootView;
    this.photosGrid = photosGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind sees the layout root itself; attaching is
    // done after, by hand.
    View root = inflater.inflate(R.layout.content_fragment_home, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.photos_grid;
      RecyclerView photosGrid = rootView.findViewById(id);
      if (photosGrid == null) {
        break missingId;
      }

      return new ContentFragmentHomeBinding((ConstraintLayout) rootView, photosGrid);
    }
    // The resource name of the missing id is looked up only on failure, to build the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
