/*
 * Binds the four-answer textual card: a question text and an included radio group that is itself
 * wrapped in its own RadioGroupFourAnswersBinding. bind finds the include's root by ID, binds it
 * through that class, then finds the question text. A failure inside the nested bind therefore
 * surfaces from that call, not through this file's missing-ID message.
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

public final class CardDailyFourTextualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding object rather than the included root view.
   */
  @NonNull
  public final RadioGroupFourAnswersBinding fourAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private CardDailyFourTextualBinding(@NonNull ConstraintLayout rootView,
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
  public static CardDailyFourTextualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDailyFourTextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_daily_four_textual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDailyFourTextualBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.fourAnswersRadioGroup;
      View fourAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourAnswersRadioGroup == null) {
        break missingId;
      }
      // Runs before tvQuestion is searched, so an exception thrown by the nested bind propagates
      // out of this method even if tvQuestion is also missing.
      RadioGroupFourAnswersBinding binding_fourAnswersRadioGroup = RadioGroupFourAnswersBinding.bind(fourAnswersRadioGroup);

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new CardDailyFourTextualBinding((ConstraintLayout) rootView,
          binding_fourAnswersRadioGroup, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
