/*
 * Binds the daily four-level card: a question text plus an icon and a label each for none, mild,
 * moderate and severe, held in nine final fields under a FrameLayout root. inflate creates the
 * hierarchy from the card layout and delegates to bind, which locates each child by ID and builds
 * the binding only when all nine are present. Callers keep the returned instance and reach the
 * views through its fields instead of doing ID lookups.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class CardDailyFourLevelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMild;

  @NonNull
  public final AppCompatImageView ivModerate;

  @NonNull
  public final AppCompatImageView ivNone;

  @NonNull
  public final AppCompatImageView ivSevere;

  @NonNull
  public final AppCompatTextView tvMild;

  @NonNull
  public final AppCompatTextView tvModerate;

  @NonNull
  public final AppCompatTextView tvNone;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSevere;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private CardDailyFourLevelsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivMild,
      @NonNull AppCompatImageView ivModerate, @NonNull AppCompatImageView ivNone,
      @NonNull AppCompatImageView ivSevere, @NonNull AppCompatTextView tvMild,
      @NonNull AppCompatTextView tvModerate, @NonNull AppCompatTextView tvNone,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvSevere) {
    this.rootView = rootView;
    this.ivMild = ivMild;
    this.ivModerate = ivModerate;
    this.ivNone = ivNone;
    this.ivSevere = ivSevere;
    this.tvMild = tvMild;
    this.tvModerate = tvModerate;
    this.tvNone = tvNone;
    this.tvQuestion = tvQuestion;
    this.tvSevere = tvSevere;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDailyFourLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDailyFourLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the explicit addView that follows is the only
    // attach step, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.card_daily_four_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDailyFourLevelsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in declaration order, images before texts; if ivSevere is missing, id equals
    // R.id.ivSevere at the break and the five text views are never searched.
    missingId: {
      id = R.id.ivMild;
      AppCompatImageView ivMild = ViewBindings.findChildViewById(rootView, id);
      if (ivMild == null) {
        break missingId;
      }

      id = R.id.ivModerate;
      AppCompatImageView ivModerate = ViewBindings.findChildViewById(rootView, id);
      if (ivModerate == null) {
        break missingId;
      }

      id = R.id.ivNone;
      AppCompatImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.ivSevere;
      AppCompatImageView ivSevere = ViewBindings.findChildViewById(rootView, id);
      if (ivSevere == null) {
        break missingId;
      }

      id = R.id.tvMild;
      AppCompatTextView tvMild = ViewBindings.findChildViewById(rootView, id);
      if (tvMild == null) {
        break missingId;
      }

      id = R.id.tvModerate;
      AppCompatTextView tvModerate = ViewBindings.findChildViewById(rootView, id);
      if (tvModerate == null) {
        break missingId;
      }

      id = R.id.tvNone;
      AppCompatTextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSevere;
      AppCompatTextView tvSevere = ViewBindings.findChildViewById(rootView, id);
      if (tvSevere == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type would fail here
      // with a ClassCastException.
      return new CardDailyFourLevelsBinding((FrameLayout) rootView, ivMild, ivModerate, ivNone,
          ivSevere, tvMild, tvModerate, tvNone, tvQuestion, tvSevere);
    }
    // Reached only through a break, and id still names the failed lookup, so the message names
    // exactly one view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
