/*
 * Inflates or wraps the cardlist_grid_view layout and hands back typed references to its
 * RelativeLayout root, one LinearLayout and two TextViews. Both inflate overloads end in bind,
 * which finds every child by ID before the private constructor runs. A returned binding therefore
 * always holds all four views, and callers need no null checks on the public fields. If any of the
 * three IDs is missing from the layout, bind throws instead of returning.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class CardlistGridViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGridviewdata;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCustomerName;

  @SuppressWarnings("unused")
  @NonNull
  public static CardlistGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CardlistGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed and the view is added by hand below so that root stays the inflated layout
    // itself; inflating with attach set to true would return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.cardlist_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private CardlistGridViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGridviewdata, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.llGridviewdata = llGridviewdata;
    this.tvCardNumber = tvCardNumber;
    this.tvCustomerName = tvCustomerName;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CardlistGridViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_gridviewdata;
      LinearLayout llGridviewdata = ViewBindings.findChildViewById(rootView, id);
      if (llGridviewdata == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; binding another view
      // type whose children carry these IDs fails here with ClassCastException.
      return new CardlistGridViewBinding((RelativeLayout) rootView, llGridviewdata, tvCardNumber,
          tvCustomerName);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null;
    // e.g. if ll_gridviewdata is found but tv_card_number is not, the message ends in
    // id/tv_card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
