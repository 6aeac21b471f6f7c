/*
 * Gives typed access to the views of an inflated two-answer questionnaire card. A FrameLayout root
 * holds a container, a next button, two radio buttons in a radio group, and question and card
 * count texts. Inflate reaches bind, which looks up all eight children in a fixed order and builds
 * the binding only when none is missing. Otherwise it throws naming the first absent id.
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

public final class ItemTreatmentTwoAnswersQuestionnaireBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialRadioButton radioButtonFirst;

  @NonNull
  public final MaterialRadioButton radioButtonSecond;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  /**
   * Private, so a binding can only come from bind, which guarantees every field refers to a view
   * that exists.
   */
  private ItemTreatmentTwoAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull MaterialButton btnNext,
      @NonNull MaterialRadioButton radioButtonFirst, @NonNull MaterialRadioButton radioButtonSecond,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.btnNext = btnNext;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioGroup = radioGroup;
    this.tvCardNumber = tvCardNumber;
    this.tvQuestion = tvQuestion;
    this.tvTotalCards = tvTotalCards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentTwoAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root keeps only the layout params the inflater can build without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentTwoAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's root, which bind expects;
    // the parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_treatment_two_answers_questionnaire, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentTwoAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // id tracks the view currently being looked up, so a break leaves it on the failing view. For
    // example, if radioGroup is absent but both radio buttons exist, lookups stop after
    // radioButtonSecond and the error names radioGroup.
    missingId: {
      id = R.id.answerNumContainer;
      // Returns null when no view beneath rootView has the id; a wrong view class under the id
      // surfaces as ClassCastException.
      ConstraintLayout answerNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerNumContainer == null) {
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

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTotalCards;
      AppCompatTextView tvTotalCards = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCards == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new ItemTreatmentTwoAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, btnNext, radioButtonFirst, radioButtonSecond, radioGroup, tvCardNumber,
          tvQuestion, tvTotalCards);
    }
    // Converts the numeric id to its full package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
