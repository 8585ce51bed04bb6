/*
 * Gives typed access to the cheque details screen, whose root is a DrawerLayout holding one
 * ListView. inflate creates the tree from its layout and passes the root to bind; bind returns an
 * instance only when the list is found and throws otherwise.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBrowseChequeDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvChequeBook;

  private ActivityBrowseChequeDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvChequeBook) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvChequeBook = lvChequeBook;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseChequeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseChequeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browse_cheque_details, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseChequeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast, not by lookup, so drawerLayout and getRoot return one
      // object; a root of another type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_cheque_book;
      ListView lvChequeBook = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup that can fail, so the exception below can only name the list's id.
      if (lvChequeBook == null) {
        break missingId;
      }

      return new ActivityBrowseChequeDetailsBinding((DrawerLayout) rootView, drawerLayout,
          lvChequeBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
