/*
 * Wraps an inflated item_edit_daily_four_answers layout: a question text view plus an included
 * block. The block's own binding, RadioGroupFourAnswersBinding, is built from the view found under
 * fourAnswersRadioGroup. Inflate calls end in bind, which finds the included view, binds it, then
 * finds tvQuestion, and throws with the resource name of the first ID it cannot find.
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

public final class ItemEditDailyFourAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a View; the included root is found as a plain View and wrapped by
   * bind below.
   */
  @NonNull
  public final RadioGroupFourAnswersBinding fourAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemEditDailyFourAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroupFourAnswersBinding fourAnswersRadioGroup,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.fourAnswersRadioGroup = fourAnswersRadioGroup;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDailyFourAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDailyFourAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_daily_four_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDailyFourAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fourAnswersRadioGroup;
      // Looked up as a plain View because it is only handed on to the nested bind.
      View fourAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourAnswersRadioGroup == null) {
        break missingId;
      }
      // Runs before tvQuestion is checked. Any exception it throws leaves this method directly,
      // without going through the missingId report below.
      RadioGroupFourAnswersBinding binding_fourAnswersRadioGroup = RadioGroupFourAnswersBinding.bind(fourAnswersRadioGroup);

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemEditDailyFourAnswersBinding((ConstraintLayout) rootView,
          binding_fourAnswersRadioGroup, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
