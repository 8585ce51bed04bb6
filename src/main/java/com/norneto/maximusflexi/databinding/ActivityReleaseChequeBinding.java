/*
 * Binds the release-cheque layout, whose root is a DrawerLayout, to a holder with a list view, an
 * inner linear layout and a spinner. bind reuses the root as the drawerLayout field and looks up
 * the other three in order. inflate first builds the root from the layout resource.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityReleaseChequeBinding implements ViewBinding {
  /**
   * rootView and drawerLayout refer to the same DrawerLayout, so getRoot() and drawerLayout are
   * interchangeable.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvChequeBook;

  @NonNull
  public final LinearLayout releaseChequeListLayout;

  @NonNull
  public final Spinner releaseChequeSpinner;

  private ActivityReleaseChequeBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvChequeBook,
      @NonNull LinearLayout releaseChequeListLayout, @NonNull Spinner releaseChequeSpinner) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvChequeBook = lvChequeBook;
    this.releaseChequeListLayout = releaseChequeListLayout;
    this.releaseChequeSpinner = releaseChequeSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseChequeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // add happens only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_release_cheque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseChequeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails here with ClassCastException before
      // any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // If lv_cheque_book and release_cheque_spinner are both absent, the error names only
      // lv_cheque_book, since it is tried first.
      id = R.id.lv_cheque_book;
      ListView lvChequeBook = ViewBindings.findChildViewById(rootView, id);
      if (lvChequeBook == null) {
        break missingId;
      }

      id = R.id.release_cheque_list_layout;
      LinearLayout releaseChequeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseChequeListLayout == null) {
        break missingId;
      }

      id = R.id.release_cheque_spinner;
      Spinner releaseChequeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (releaseChequeSpinner == null) {
        break missingId;
      }

      // Every local is non-null by this point, which satisfies the constructor's @NonNull
      // parameters.
      return new ActivityReleaseChequeBinding((DrawerLayout) rootView, drawerLayout, lvChequeBook,
          releaseChequeListLayout, releaseChequeSpinner);
    }
    // getResourceName turns the failed id into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
