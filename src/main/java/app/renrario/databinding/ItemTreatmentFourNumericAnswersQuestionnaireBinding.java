/*
 * Turns a questionnaire card layout with a FrameLayout root into a holder of fifteen typed child
 * views. The children are two containers, a next button, a RadioGroup, four radio buttons, four
 * answer texts and three other texts. Unlike the textual cards, the radio group and its buttons
 * are not wrapped in a nested holder; each button and answer text is a field of its own. inflate
 * creates the tree and passes the root to bind, which looks up every child directly from the root
 * in alphabetical id order. bind then either builds the instance through the private constructor
 * or throws, naming the first id that failed.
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

public final class ItemTreatmentFourNumericAnswersQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final ConstraintLayout answersContainer;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Each radio button has a matching answer text by ordinal name, such as tvFirstAnswer. The two
   * are resolved separately, so a layout that keeps a button but drops its text still fails in
   * bind.
   */
  @NonNull
  public final MaterialRadioButton radioButtonFirst;

  @NonNull
  public final MaterialRadioButton radioButtonFourth;

  @NonNull
  public final MaterialRadioButton radioButtonSecond;

  @NonNull
  public final MaterialRadioButton radioButtonThird;

  /**
   * The group and the four buttons are separate fields. bind finds each button from the root, not
   * through the group, so the fields do not depend on which group contains the buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvFirstAnswer;

  @NonNull
  public final AppCompatTextView tvFourthAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSecondAnswer;

  @NonNull
  public final AppCompatTextView tvThirdAnswer;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  /**
   * Parameters follow the alphabetical field order, not answer order, so First, Fourth, Second and
   * Third sit side by side. The single call in bind must keep this exact sequence, since adjacent
   * parameters share a type and a swap would still compile.
   */
  private ItemTreatmentFourNumericAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull ConstraintLayout answersContainer,
      @NonNull MaterialButton btnNext, @NonNull MaterialRadioButton radioButtonFirst,
      @NonNull MaterialRadioButton radioButtonFourth,
      @NonNull MaterialRadioButton radioButtonSecond,
      @NonNull MaterialRadioButton radioButtonThird, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvFirstAnswer,
      @NonNull AppCompatTextView tvFourthAnswer, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvSecondAnswer, @NonNull AppCompatTextView tvThirdAnswer,
      @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.answersContainer = answersContainer;
    this.btnNext = btnNext;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonFourth = radioButtonFourth;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonThird = radioButtonThird;
    this.radioGroup = radioGroup;
    this.tvCardNumber = tvCardNumber;
    this.tvFirstAnswer = tvFirstAnswer;
    this.tvFourthAnswer = tvFourthAnswer;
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
  public static ItemTreatmentFourNumericAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentFourNumericAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params while attaching is forced off.
    // attachToParent then decides whether addView runs. With a null parent and attachToParent
    // true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_treatment_four_numeric_answers_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentFourNumericAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here, skipping the return, and reaches the exception with id
    // set to that lookup. The reported id is therefore the first missing one in the order below,
    // and later views are never checked.
    missingId: {
      id = R.id.answerNumContainer;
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

      // The order is alphabetical rather than by answer position. For example, if
      // radioButtonSecond and radioButtonFourth are both missing, the message ends in
      // id/radioButtonFourth, because Fourth is checked first.
      id = R.id.radioButtonFirst;
      MaterialRadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.radioButtonFourth;
      MaterialRadioButton radioButtonFourth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFourth == null) {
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
      // The assignment casts the generic result of findChildViewById to RadioGroup. A view with
      // this id of another class throws ClassCastException here instead of producing the
      // missing-view message.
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

      id = R.id.tvFourthAnswer;
      AppCompatTextView tvFourthAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthAnswer == null) {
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

      // The cast of the root to FrameLayout comes last, after all fifteen children were found. A
      // root of another type therefore throws ClassCastException, not the missing-view exception.
      return new ItemTreatmentFourNumericAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, answersContainer, btnNext, radioButtonFirst, radioButtonFourth,
          radioButtonSecond, radioButtonThird, radioGroup, tvCardNumber, tvFirstAnswer,
          tvFourthAnswer, tvQuestion, tvSecondAnswer, tvThirdAnswer, tvTotalCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
