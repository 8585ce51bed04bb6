/*
 * Binds activity_accounts. inflate builds the view tree from that layout and passes it to bind,
 * which looks up twelve required children, six TextViews and six LinearLayouts, under a
 * DrawerLayout root. The binding keeps the root for getRoot and exposes each child as a final
 * field, so callers reach these views without their own findViewById calls.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityAccountsBinding implements ViewBinding {
  /**
   * The root is held only as rootView, and there is no separate drawerLayout field in this
   * binding.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView addAccountsTv;

  @NonNull
  public final TextView balanceEnqTv;

  @NonNull
  public final TextView lastFiveTransTv;

  /**
   * The six LinearLayout fields and their TextView partners are filled by the same bind pass.
   * Every field is non-null once construction succeeds.
   */
  @NonNull
  public final LinearLayout llAddAccount;

  @NonNull
  public final LinearLayout llBalanceEnquiry;

  @NonNull
  public final LinearLayout llMinistatement;

  @NonNull
  public final LinearLayout llPrematureFdRd;

  @NonNull
  public final LinearLayout llRemoveAccount;

  @NonNull
  public final LinearLayout llStatement;

  @NonNull
  public final TextView prematureFdRdTv;

  @NonNull
  public final TextView removeAccountsTv;

  @NonNull
  public final TextView requestAccountStatementTv;

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater. The single-argument
    // overload passes a null parent, so it never attaches.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityAccountsBinding(@NonNull DrawerLayout rootView, @NonNull TextView addAccountsTv,
      @NonNull TextView balanceEnqTv, @NonNull TextView lastFiveTransTv,
      @NonNull LinearLayout llAddAccount, @NonNull LinearLayout llBalanceEnquiry,
      @NonNull LinearLayout llMinistatement, @NonNull LinearLayout llPrematureFdRd,
      @NonNull LinearLayout llRemoveAccount, @NonNull LinearLayout llStatement,
      @NonNull TextView prematureFdRdTv, @NonNull TextView removeAccountsTv,
      @NonNull TextView requestAccountStatementTv) {
    this.rootView = rootView;
    this.addAccountsTv = addAccountsTv;
    this.balanceEnqTv = balanceEnqTv;
    this.lastFiveTransTv = lastFiveTransTv;
    this.llAddAccount = llAddAccount;
    this.llBalanceEnquiry = llBalanceEnquiry;
    this.llMinistatement = llMinistatement;
    this.llPrematureFdRd = llPrematureFdRd;
    this.llRemoveAccount = llRemoveAccount;
    this.llStatement = llStatement;
    this.prematureFdRdTv = prematureFdRdTv;
    this.removeAccountsTv = removeAccountsTv;
    this.requestAccountStatementTv = requestAccountStatementTv;
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out of the block.
    // Only the first missing id is reported even when several are absent, and the views already
    // found are dropped.
    missingId: {
      id = R.id.add_accounts_tv;
      // findChildViewById is generic. If the id belongs to a view of another type, the assignment
      // throws ClassCastException instead of reaching the null check.
      TextView addAccountsTv = ViewBindings.findChildViewById(rootView, id);
      if (addAccountsTv == null) {
        break missingId;
      }

      id = R.id.balance_enq_tv;
      TextView balanceEnqTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceEnqTv == null) {
        break missingId;
      }

      id = R.id.last_five_trans_tv;
      TextView lastFiveTransTv = ViewBindings.findChildViewById(rootView, id);
      if (lastFiveTransTv == null) {
        break missingId;
      }

      // From here on the lookups target the LinearLayout rows. The same break rule applies, so a
      // missing row is reported before any TextView that follows it.
      id = R.id.ll_add_account;
      LinearLayout llAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAddAccount == null) {
        break missingId;
      }

      id = R.id.ll_balance_enquiry;
      LinearLayout llBalanceEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceEnquiry == null) {
        break missingId;
      }

      id = R.id.ll_ministatement;
      LinearLayout llMinistatement = ViewBindings.findChildViewById(rootView, id);
      if (llMinistatement == null) {
        break missingId;
      }

      id = R.id.ll_premature_fd_rd;
      LinearLayout llPrematureFdRd = ViewBindings.findChildViewById(rootView, id);
      if (llPrematureFdRd == null) {
        break missingId;
      }

      id = R.id.ll_remove_account;
      LinearLayout llRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAccount == null) {
        break missingId;
      }

      id = R.id.ll_statement;
      LinearLayout llStatement = ViewBindings.findChildViewById(rootView, id);
      if (llStatement == null) {
        break missingId;
      }

      id = R.id.premature_fd_rd_tv;
      TextView prematureFdRdTv = ViewBindings.findChildViewById(rootView, id);
      if (prematureFdRdTv == null) {
        break missingId;
      }

      id = R.id.remove_accounts_tv;
      TextView removeAccountsTv = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountsTv == null) {
        break missingId;
      }

      id = R.id.request_account_statement_tv;
      TextView requestAccountStatementTv = ViewBindings.findChildViewById(rootView, id);
      if (requestAccountStatementTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout root to be a
      // DrawerLayout, otherwise ClassCastException is thrown even though every child was found.
      return new ActivityAccountsBinding((DrawerLayout) rootView, addAccountsTv, balanceEnqTv,
          lastFiveTransTv, llAddAccount, llBalanceEnquiry, llMinistatement, llPrematureFdRd,
          llRemoveAccount, llStatement, prematureFdRdTv, removeAccountsTv,
          requestAccountStatementTv);
    }
    // id still holds the value set just before the failing lookup. For example, if balance_enq_tv
    // is absent, the message names that resource, not add_accounts_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
