/*
 * Binds a layout whose root is a DrawerLayout and exposes a submit button, an edit field, three
 * text views and a spinner as final fields. Either inflate overload ends in bind, which finds the
 * required children in a fixed order and passes them, with the cast root, to the private
 * constructor. The object keeps only these references, so reading or changing a field acts on the
 * live view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityWildCardEntryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etVoteCount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNoteText;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final Spinner wildCardEntryAccSpinner;

  private ActivityWildCardEntryBinding(@NonNull DrawerLayout rootView, @NonNull Button btnSubmit,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etVoteCount,
      @NonNull TextView tvAmount, @NonNull TextView tvNoteText, @NonNull TextView tvShowName,
      @NonNull Spinner wildCardEntryAccSpinner) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.etVoteCount = etVoteCount;
    this.tvAmount = tvAmount;
    this.tvNoteText = tvNoteText;
    this.tvShowName = tvShowName;
    this.wildCardEntryAccSpinner = wildCardEntryAccSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWildCardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWildCardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the optional addView afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wild_card_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWildCardEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Resource IDs keep their mixed case, for example btn_Submit and tv_noteText, and must match
      // the layout exactly or the lookup returns null.
      id = R.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A root of any type other than DrawerLayout throws ClassCastException here, after
      // btn_Submit has been found but before the other lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_vote_count;
      EditText etVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (etVoteCount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_noteText;
      TextView tvNoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteText == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.wild_card_entry_acc_spinner;
      Spinner wildCardEntryAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wildCardEntryAccSpinner == null) {
        break missingId;
      }

      return new ActivityWildCardEntryBinding((DrawerLayout) rootView, btnSubmit, drawerLayout,
          etVoteCount, tvAmount, tvNoteText, tvShowName, wildCardEntryAccSpinner);
    }
    // Reached only through a break; if, say, the spinner is absent, id holds
    // R.id.wild_card_entry_acc_spinner and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
