/*
 * Wraps an inflated item_edit_daily_four_levels layout in typed references under a
 * ConstraintLayout root: a question text view and four image/text pairs whose names share the
 * suffixes None, Mild, Moderate and Severe. inflate builds the view and hands it to bind, which
 * looks up all nine children by ID and throws at the first missing one, naming it. The class
 * stores references only; matching an iv field with its tv field is left to callers, by name.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ItemEditDailyFourLevelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each iv field has a tv field with the same suffix. The four image views are declared before
   * the text views, each set in alphabetical order of suffix.
   */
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
   * Five parameters are AppCompatTextView and four are AppCompatImageView, so swapping two of the
   * same type still compiles but wires the wrong views. The order must match the call in bind.
   */
  private ItemEditDailyFourLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMild, @NonNull AppCompatImageView ivModerate,
      @NonNull AppCompatImageView ivNone, @NonNull AppCompatImageView ivSevere,
      @NonNull AppCompatTextView tvMild, @NonNull AppCompatTextView tvModerate,
      @NonNull AppCompatTextView tvNone, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvSevere) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDailyFourLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDailyFourLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only fixes the root's layout params. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_daily_four_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDailyFourLevelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every image view is tried before any text view. A layout lacking both tvMild and ivSevere
      // therefore reports ivSevere.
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

      // tvQuestion is checked between tvNone and tvSevere, following the alphabetical order of the
      // fields.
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

      return new ItemEditDailyFourLevelsBinding((ConstraintLayout) rootView, ivMild, ivModerate,
          ivNone, ivSevere, tvMild, tvModerate, tvNone, tvQuestion, tvSevere);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
