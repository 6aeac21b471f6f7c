/*
 * Binds the three-answer textual card: a question text and an included radio group wrapped in
 * RadioGroupThreeAnswersBinding. bind locates the include's root by ID, binds it through that
 * nested class, then locates the question, and builds the instance only once both succeed. inflate
 * just creates the tree and forwards it to bind.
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

public final class CardDailyThreeTextualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included group; the included root view itself is not stored as a
   * separate field.
   */
  @NonNull
  public final RadioGroupThreeAnswersBinding threeAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private CardDailyThreeTextualBinding(@NonNull ConstraintLayout rootView,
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
  public static CardDailyThreeTextualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDailyThreeTextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_daily_three_textual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDailyThreeTextualBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.threeAnswersRadioGroup;
      View threeAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeAnswersRadioGroup == null) {
        break missingId;
      }
      // The nested bind runs before tvQuestion is checked, so any exception it throws takes
      // precedence over a missing tvQuestion.
      RadioGroupThreeAnswersBinding binding_threeAnswersRadioGroup = RadioGroupThreeAnswersBinding.bind(threeAnswersRadioGroup);

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new CardDailyThreeTextualBinding((ConstraintLayout) rootView,
          binding_threeAnswersRadioGroup, tvQuestion);
    }
    // Only reached through a break; id names the first missing view, for example
    // threeAnswersRadioGroup when the include itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
