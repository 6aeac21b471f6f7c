/*
 * Wraps an inflated item_edit_daily_three_answers layout: a question text view plus an included
 * block. The block is bound through RadioGroupThreeAnswersBinding from the view with ID
 * threeAnswersRadioGroup. inflate ends in bind, which finds and binds the included block first,
 * then finds tvQuestion, and throws naming the first ID it cannot find.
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

public final class ItemEditDailyThreeAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object, not a View; bind wraps the included root found under threeAnswersRadioGroup.
   */
  @NonNull
  public final RadioGroupThreeAnswersBinding threeAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemEditDailyThreeAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroupThreeAnswersBinding threeAnswersRadioGroup,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.threeAnswersRadioGroup = threeAnswersRadioGroup;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDailyThreeAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDailyThreeAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below attaches the root, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_daily_three_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDailyThreeAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.threeAnswersRadioGroup;
      View threeAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeAnswersRadioGroup == null) {
        break missingId;
      }
      // The nested bind runs before tvQuestion is looked up. An exception from it passes straight
      // out instead of going through the missingId report.
      RadioGroupThreeAnswersBinding binding_threeAnswersRadioGroup = RadioGroupThreeAnswersBinding.bind(threeAnswersRadioGroup);

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemEditDailyThreeAnswersBinding((ConstraintLayout) rootView,
          binding_threeAnswersRadioGroup, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
