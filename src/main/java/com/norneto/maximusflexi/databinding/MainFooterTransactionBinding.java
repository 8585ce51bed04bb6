/*
 * Gives typed access to the main_footer_transaction layout: its OK button and its save and share
 * images. Both inflate overloads build the view tree and pass it to bind. bind resolves each
 * required child once and returns a holder whose fields never change. Callers that already have
 * the inflated view can call bind directly.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class MainFooterTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTransOK;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public static MainFooterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFooterTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent while attachment
    // waits for the check below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_footer_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private MainFooterTransactionBinding(@NonNull LinearLayout rootView, @NonNull Button btnTransOK,
      @NonNull ImageView saveImage, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.btnTransOK = btnTransOK;
    this.saveImage = saveImage;
    this.shareImage = shareImage;
  }

  @NonNull
  public static MainFooterTransactionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first missing child. For example, if btnTransOK
    // is found but saveImage is not, the exception names saveImage, and shareImage is never looked
    // up.
    missingId: {
      id = R.id.btnTransOK;
      Button btnTransOK = ViewBindings.findChildViewById(rootView, id);
      if (btnTransOK == null) {
        break missingId;
      }

      id = R.id.saveImage;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MainFooterTransactionBinding((LinearLayout) rootView, btnTransOK, saveImage,
          shareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
