/*
 * Wraps one inflated redeem_history_item view tree so callers reach its CardView root and three
 * TextViews as typed fields without repeated lookups. Either inflate overload builds the tree and
 * hands it to bind. bind resolves each child by id and constructs the holder only when all three
 * are found, so a returned instance never holds a null field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class RedeemHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPoints;

  private RedeemHistoryItemBinding(@NonNull CardView rootView, @NonNull TextView textViewDate,
      @NonNull TextView textViewDescription, @NonNull TextView textViewPoints) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewPoints = textViewPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view; attaching happens below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.redeem_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id still set to it: if
    // textViewDate is found but textViewDescription is not, the error names textViewDescription
    // and textViewPoints is never searched.
    missingId: {
      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new RedeemHistoryItemBinding((CardView) rootView, textViewDate, textViewDescription,
          textViewPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
