/*
 * Binds the two-answer textual card: a question text and an included radio group exposed through
 * RadioGroupTwoAnswersBinding. Here the question text is checked before the radio group, so the
 * lookup order differs from the three- and four-answer cards. inflate creates the tree from the
 * layout resource and hands it to bind.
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

public final class CardDailyTwoTextualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * Nested binding object for the included group rather than its root view.
   */
  @NonNull
  public final RadioGroupTwoAnswersBinding twoAnswersRadioGroup;

  private CardDailyTwoTextualBinding(@NonNull ConstraintLayout rootView,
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
  public static CardDailyTwoTextualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDailyTwoTextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_daily_two_textual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDailyTwoTextualBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checked first: if tvQuestion is absent, the method throws naming it before the radio group
      // is searched or its nested bind runs.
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
      // Only reached with a non-null include root; exceptions from the nested bind propagate
      // unchanged.
      RadioGroupTwoAnswersBinding binding_twoAnswersRadioGroup = RadioGroupTwoAnswersBinding.bind(twoAnswersRadioGroup);

      return new CardDailyTwoTextualBinding((ConstraintLayout) rootView, tvQuestion,
          binding_twoAnswersRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
