/*
 * Binds fragment_transaction: a LinearLayout root with a login Button and its container, a second
 * container, a RecyclerView and a TextView. inflate creates the view tree and defers to bind. bind
 * resolves the five children in declaration order and throws on the first one not found, naming
 * its resource id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearNoTransaction;

  @NonNull
  public final RecyclerView recyclerViewTransactions;

  /**
   * Typed as TextView, so any TextView subclass with id sendMoney satisfies the lookup.
   */
  @NonNull
  public final TextView sendMoney;

  private FragmentTransactionBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull LinearLayout linearLogin, @NonNull LinearLayout linearNoTransaction,
      @NonNull RecyclerView recyclerViewTransactions, @NonNull TextView sendMoney) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.linearLogin = linearLogin;
    this.linearNoTransaction = linearNoTransaction;
    this.recyclerViewTransactions = recyclerViewTransactions;
    this.sendMoney = sendMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to parent manually
    // below when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    // id is reassigned before each lookup, so a break reports the first absent view. For example,
    // if btnLogin and linearLogin exist but linearNoTransaction does not, id is
    // R.id.linearNoTransaction, and recyclerViewTransactions and sendMoney are never looked up.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.linearLogin;
      LinearLayout linearLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.linearNoTransaction;
      LinearLayout linearNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (linearNoTransaction == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransactions;
      RecyclerView recyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactions == null) {
        break missingId;
      }

      id = R.id.sendMoney;
      TextView sendMoney = ViewBindings.findChildViewById(rootView, id);
      if (sendMoney == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTransactionBinding((LinearLayout) rootView, btnLogin, linearLogin,
          linearNoTransaction, recyclerViewTransactions, sendMoney);
    }
    // getResourceName yields the full name of the failed id, such as one ending in id/sendMoney,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
