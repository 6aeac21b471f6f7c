/*
 * Wraps an inflated item_edit_daily_two_answers layout: a question text view plus an included
 * block. The block is bound through RadioGroupTwoAnswersBinding from the view with ID
 * twoAnswersRadioGroup. inflate ends in bind, which finds tvQuestion, then finds and binds the
 * included block. It throws with the resource name of the first ID it cannot find, so no binding
 * is returned with a view missing.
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

public final class ItemEditDailyTwoAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * A binding object rather than a View, created in bind from the included root found under
   * twoAnswersRadioGroup.
   */
  @NonNull
  public final RadioGroupTwoAnswersBinding twoAnswersRadioGroup;

  private ItemEditDailyTwoAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQuestion,
      @NonNull RadioGroupTwoAnswersBinding twoAnswersRadioGroup) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.twoAnswersRadioGroup = twoAnswersRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDailyTwoAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDailyTwoAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params of its type, and attaching waits for addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_daily_two_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDailyTwoAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the three- and four-answer items, tvQuestion is checked first here. A layout
      // missing both views therefore reports tvQuestion, and the nested bind never runs.
      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.twoAnswersRadioGroup;
      View twoAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoAnswersRadioGroup == null) {
        break missingId;
      }
      // Runs only after both lookups succeed. Exceptions from it bypass the missingId report
      // below.
      RadioGroupTwoAnswersBinding binding_twoAnswersRadioGroup = RadioGroupTwoAnswersBinding.bind(twoAnswersRadioGroup);

      return new ItemEditDailyTwoAnswersBinding((ConstraintLayout) rootView, tvQuestion,
          binding_twoAnswersRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
