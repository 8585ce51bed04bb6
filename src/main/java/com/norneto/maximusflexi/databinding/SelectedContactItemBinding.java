/*
 * Binds the selected_contact_item layout: a LinearLayout root holding two image views, a nested
 * LinearLayout and two text views. Both inflate overloads end in bind. bind looks up the five
 * children in a fixed order and throws a NullPointerException naming the first absent one. When
 * all are found it wraps them in a holder whose fields are final.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class SelectedContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  /**
   * A nested LinearLayout separate from the root. bind requires it just like the other children.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Reachable only from bind after all five lookups succeed, so no field is null.
   */
  private SelectedContactItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull LinearLayout llContact, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llContact = llContact;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout parameters since attachToRoot is false. The
    // explicit addView below does the attaching, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.selected_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedContactItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // If iv_close is found but iv_image is not, id holds R.id.iv_image, the break skips the
      // other three lookups, and that name goes into the message.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      // Assigning the result to a LinearLayout variable makes a view of another type with this id
      // fail with a ClassCastException, not the missing-view error.
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root passes every lookup and fails only
      // here.
      return new SelectedContactItemBinding((LinearLayout) rootView, ivClose, ivImage, llContact,
          tvName, tvNumber);
    }
    // Only break statements reach this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
