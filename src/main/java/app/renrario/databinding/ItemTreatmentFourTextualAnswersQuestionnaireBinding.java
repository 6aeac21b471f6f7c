/*
 * Turns a questionnaire card layout with a FrameLayout root into a holder of typed views: a
 * container, a next button, a question text, two counter texts and a nested answer group. inflate
 * creates the tree and passes its root to bind. bind resolves the children by id in a fixed order
 * and hands the answer group's view to RadioGroupFourAnswersBinding.bind, storing the result in
 * fourAnswersRadioGroup. It returns a complete instance or throws, naming the first id it could
 * not find.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class ItemTreatmentFourTextualAnswersQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Holds the object returned by RadioGroupFourAnswersBinding.bind for the group's view, so the
   * answer views are reached through it rather than from this card directly.
   */
  @NonNull
  public final RadioGroupFourAnswersBinding fourAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  private ItemTreatmentFourTextualAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull MaterialButton btnNext,
      @NonNull RadioGroupFourAnswersBinding fourAnswersRadioGroup,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.btnNext = btnNext;
    this.fourAnswersRadioGroup = fourAnswersRadioGroup;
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
  public static ItemTreatmentFourTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentFourTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is a separate step below. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_treatment_four_textual_answers_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentFourTextualAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block, skipping the return, with id left at
    // that lookup. When several views are absent only the earliest in this order is reported; for
    // example, with tvCardNumber and tvTotalCards both missing, the message ends in
    // id/tvCardNumber.
    missingId: {
      id = R.id.answerNumContainer;
      ConstraintLayout answerNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerNumContainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fourAnswersRadioGroup;
      // The group is fetched as a plain View because it only feeds
      // RadioGroupFourAnswersBinding.bind. An exception from that call propagates directly and
      // does not reach this method's missing-id message.
      View fourAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourAnswersRadioGroup == null) {
        break missingId;
      }
      RadioGroupFourAnswersBinding binding_fourAnswersRadioGroup = RadioGroupFourAnswersBinding.bind(fourAnswersRadioGroup);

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

      // The root is cast to FrameLayout only here, after all lookups succeeded, so a root of
      // another type throws ClassCastException.
      return new ItemTreatmentFourTextualAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, btnNext, binding_fourAnswersRadioGroup, tvCardNumber, tvQuestion,
          tvTotalCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
