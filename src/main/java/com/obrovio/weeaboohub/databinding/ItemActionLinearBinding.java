/*
 * Binds the item_action_linear layout to typed references for its root and two child views.
 * inflate inflates the layout detached, adds it to the parent itself when asked, then hands it to
 * bind. bind looks up each required child by id and throws if one is absent, so a returned binding
 * never holds a null view.
 */
package com.obrovio.weeaboohub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrovio.weeaboohub.R;

/**
 * DISCLAIMER: THIS IS AN AUTOMATICALLY GENERATED FILE, DO NOT MODIFY MANUALLY 
 *
 * Binding for item_action_linear, whose root must be a LinearLayout holding iv_action_src and
 * tv_action_name.
 */
public final class ItemActionLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivActionSrc;

  @NonNull
  public final TextView tvActionName;

  private ItemActionLinearBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivActionSrc, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivActionSrc = ivActionSrc;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without layout params from any parent.
   */
  @NonNull
  public static ItemActionLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps root as the inflated layout;
    // inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.item_action_linear, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionLinearBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_action_src;
      ShapeableImageView ivActionSrc = rootView.findViewById(id);
      if (ivActionSrc == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it holds the failing view's id;
      // if tv_action_name is missing, the message names it rather than iv_action_src.
      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemActionLinearBinding((LinearLayout) rootView, ivActionSrc, tvActionName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
