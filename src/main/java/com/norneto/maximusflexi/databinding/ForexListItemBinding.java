/*
 * Binds a forex list row with four text views (tt_buying, tv_buying, tv_currency and tv_selling)
 * under a LinearLayout root. The inflate overloads delegate to bind. bind searches the ids in that
 * order and either returns a complete binding or throws with the resource name of the first one
 * not found.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ForexListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ttBuying;

  @NonNull
  public final TextView tvBuying;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvSelling;

  private ForexListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ttBuying,
      @NonNull TextView tvBuying, @NonNull TextView tvCurrency, @NonNull TextView tvSelling) {
    this.rootView = rootView;
    this.ttBuying = ttBuying;
    this.tvBuying = tvBuying;
    this.tvCurrency = tvCurrency;
    this.tvSelling = tvSelling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForexListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params. Attaching is a separate step that requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forex_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForexListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tt_buying is checked before tv_buying. If both are absent, the error names tt_buying
      // because the search stops at the first null.
      id = R.id.tt_buying;
      TextView ttBuying = ViewBindings.findChildViewById(rootView, id);
      if (ttBuying == null) {
        break missingId;
      }

      id = R.id.tv_buying;
      TextView tvBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvBuying == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_selling;
      TextView tvSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvSelling == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the row's root is not a LinearLayout.
      return new ForexListItemBinding((LinearLayout) rootView, ttBuying, tvBuying, tvCurrency,
          tvSelling);
    }
    // The message uses the resource name of the id left in id, which is always the first lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
