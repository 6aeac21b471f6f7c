/*
 * Turns a questionnaire card layout with a FrameLayout root into a holder of typed views: a
 * question text, two counter texts, a next button, a container and a nested answer group. inflate
 * creates the tree and passes its root to bind, which resolves the children by id in a fixed
 * order. The answer group is not kept as a plain view. It is bound one level further by
 * RadioGroupFiveAnswersBinding, and the result is stored in fiveAnswersRadioGroup. bind returns a
 * complete instance or throws, naming the first id it could not find.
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

public final class ItemTreatmentFiveTextualAnswersQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Holds the object returned by RadioGroupFiveAnswersBinding.bind for the group's root, not the
   * View itself.
   */
  @NonNull
  public final RadioGroupFiveAnswersBinding fiveAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  private ItemTreatmentFiveTextualAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull MaterialButton btnNext,
      @NonNull RadioGroupFiveAnswersBinding fiveAnswersRadioGroup,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.btnNext = btnNext;
    this.fiveAnswersRadioGroup = fiveAnswersRadioGroup;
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
  public static ItemTreatmentFiveTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentFiveTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below if asked. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_treatment_five_textual_answers_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentFiveTextualAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here to the code after the block, leaving id set to that lookup.
    // With several views absent, the message names the earliest one in this order; for example,
    // with btnNext and tvQuestion both missing, it ends in id/btnNext.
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

      id = R.id.fiveAnswersRadioGroup;
      // The group is fetched as a plain View because it is only passed on to
      // RadioGroupFiveAnswersBinding.bind. An exception from that call propagates as is and does
      // not pass through this method's missing-id message.
      View fiveAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiveAnswersRadioGroup == null) {
        break missingId;
      }
      RadioGroupFiveAnswersBinding binding_fiveAnswersRadioGroup = RadioGroupFiveAnswersBinding.bind(fiveAnswersRadioGroup);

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

      // The root is cast to FrameLayout only at this point, so a root of another type throws
      // ClassCastException after all lookups succeeded.
      return new ItemTreatmentFiveTextualAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, btnNext, binding_fiveAnswersRadioGroup, tvCardNumber, tvQuestion,
          tvTotalCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
