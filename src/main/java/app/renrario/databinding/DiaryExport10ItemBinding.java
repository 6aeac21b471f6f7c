/*
 * Gives typed access to a diary export row with two background views and ten text cells named
 * first through tenth, all under a ConstraintLayout root. The inflate overloads produce the root
 * and pass it to bind, which looks up all twelve children by id and returns a binding only when
 * every one exists. Lookups run in field order, which is alphabetical rather than by cell
 * position, so the reported missing id follows that order.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class DiaryExport10ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgLeft and bgRight are plain View, so any view type with those ids satisfies bind; only the
   * text cells must be AppCompatTextView, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final AppCompatTextView tvEighth;

  @NonNull
  public final AppCompatTextView tvFifth;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvFourth;

  @NonNull
  public final AppCompatTextView tvNinth;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSeventh;

  @NonNull
  public final AppCompatTextView tvSixth;

  @NonNull
  public final AppCompatTextView tvTenth;

  @NonNull
  public final AppCompatTextView tvThird;

  private DiaryExport10ItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLeft,
      @NonNull View bgRight, @NonNull AppCompatTextView tvEighth,
      @NonNull AppCompatTextView tvFifth, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvFourth, @NonNull AppCompatTextView tvNinth,
      @NonNull AppCompatTextView tvSecond, @NonNull AppCompatTextView tvSeventh,
      @NonNull AppCompatTextView tvSixth, @NonNull AppCompatTextView tvTenth,
      @NonNull AppCompatTextView tvThird) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.tvEighth = tvEighth;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvNinth = tvNinth;
    this.tvSecond = tvSecond;
    this.tvSeventh = tvSeventh;
    this.tvSixth = tvSixth;
    this.tvTenth = tvTenth;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryExport10ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryExport10ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row's own root for bind; attachToParent true then adds it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.diary_export_10_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryExport10ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of twelve checks; each stores its id before searching, so a break leaves id on the
      // failing child.
      id = R.id.bgLeft;
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bgRight;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.tvEighth;
      AppCompatTextView tvEighth = ViewBindings.findChildViewById(rootView, id);
      if (tvEighth == null) {
        break missingId;
      }

      id = R.id.tvFifth;
      AppCompatTextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      // tvFirst is the fifth lookup, after bgLeft, bgRight, tvEighth and tvFifth, so if both
      // tvFifth and tvFirst are missing the message names tvFifth.
      id = R.id.tvFirst;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      AppCompatTextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvNinth;
      AppCompatTextView tvNinth = ViewBindings.findChildViewById(rootView, id);
      if (tvNinth == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSeventh;
      AppCompatTextView tvSeventh = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventh == null) {
        break missingId;
      }

      id = R.id.tvSixth;
      AppCompatTextView tvSixth = ViewBindings.findChildViewById(rootView, id);
      if (tvSixth == null) {
        break missingId;
      }

      id = R.id.tvTenth;
      AppCompatTextView tvTenth = ViewBindings.findChildViewById(rootView, id);
      if (tvTenth == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is the same alphabetical order
      // as the lookups; all twelve are non-null by this point and the root must be a
      // ConstraintLayout.
      return new DiaryExport10ItemBinding((ConstraintLayout) rootView, bgLeft, bgRight, tvEighth,
          tvFifth, tvFirst, tvFourth, tvNinth, tvSecond, tvSeventh, tvSixth, tvTenth, tvThird);
    }
    // id holds the first failed lookup in that alphabetical order, and its resource name becomes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
