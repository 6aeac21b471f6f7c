/*
 * Holds typed references to the views of one inflated questionnaire card, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and callers with an already inflated
 * root can call bind directly. Bind finds thirteen child views by id and hands them, with the
 * root, to the private constructor. A binding exists only when every lookup succeeded, so each
 * public field is set once and is never null afterwards, while the root stays private behind
 * getRoot.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemTreatmentThreeNumericAnswersQuestionnaireBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated root to FrameLayout, so a layout
   * whose top view has another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final ConstraintLayout answersContainer;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialRadioButton radioButtonFirst;

  @NonNull
  public final MaterialRadioButton radioButtonSecond;

  @NonNull
  public final MaterialRadioButton radioButtonThird;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvFirstAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSecondAnswer;

  @NonNull
  public final AppCompatTextView tvThirdAnswer;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemTreatmentThreeNumericAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull ConstraintLayout answersContainer,
      @NonNull MaterialButton btnNext, @NonNull MaterialRadioButton radioButtonFirst,
      @NonNull MaterialRadioButton radioButtonSecond, @NonNull MaterialRadioButton radioButtonThird,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvFirstAnswer, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvSecondAnswer, @NonNull AppCompatTextView tvThirdAnswer,
      @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.answersContainer = answersContainer;
    this.btnNext = btnNext;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonThird = radioButtonThird;
    this.radioGroup = radioGroup;
    this.tvCardNumber = tvCardNumber;
    this.tvFirstAnswer = tvFirstAnswer;
    this.tvQuestion = tvQuestion;
    this.tvSecondAnswer = tvSecondAnswer;
    this.tvThirdAnswer = tvThirdAnswer;
    this.tvTotalCards = tvTotalCards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentThreeNumericAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only once something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentThreeNumericAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent, while still returning the layout's own root rather than parent, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_treatment_three_numeric_answers_questionnaire, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentThreeNumericAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    // The order of the steps decides which view is reported when several are absent: if both
    // btnNext and tvQuestion are missing, only btnNext is named.
    missingId: {
      id = R.id.answerNumContainer;
      // The search runs beneath rootView and returns null when no view carries the id; a view of
      // another class under the id throws ClassCastException on assignment instead of breaking.
      ConstraintLayout answerNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerNumContainer == null) {
        break missingId;
      }

      id = R.id.answersContainer;
      ConstraintLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.radioButtonFirst;
      MaterialRadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.radioButtonSecond;
      MaterialRadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.radioButtonThird;
      MaterialRadioButton radioButtonThird = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThird == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvFirstAnswer;
      AppCompatTextView tvFirstAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSecondAnswer;
      AppCompatTextView tvSecondAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAnswer == null) {
        break missingId;
      }

      id = R.id.tvThirdAnswer;
      AppCompatTextView tvThirdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdAnswer == null) {
        break missingId;
      }

      id = R.id.tvTotalCards;
      AppCompatTextView tvTotalCards = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCards == null) {
        break missingId;
      }

      return new ItemTreatmentThreeNumericAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, answersContainer, btnNext, radioButtonFirst, radioButtonSecond,
          radioButtonThird, radioGroup, tvCardNumber, tvFirstAnswer, tvQuestion, tvSecondAnswer,
          tvThirdAnswer, tvTotalCards);
    }
    // For a missing tvTotalCards, the message ends in the entry name id/tvTotalCards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
