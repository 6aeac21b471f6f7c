/*
 * Binds the seven-answer questionnaire item layout to a FrameLayout root, five directly found
 * child views and a nested RadioGroupSevenAnswersBinding for the included radio group. Callers get
 * an instance either from inflate, which builds the view tree from the layout resource, or from
 * bind, given a view already inflated from it. bind searches for each id in a set order and
 * delegates the included group to its own binding. It builds the instance only if nothing is
 * missing. A missing view ends the search and raises a NullPointerException carrying that view's
 * resource name.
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

public final class ItemTreatmentSevenTextualAnswersQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * A nested binding for the included radio group; the answer buttons are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final RadioGroupSevenAnswersBinding sevenAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  private ItemTreatmentSevenTextualAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull MaterialButton btnNext,
      @NonNull RadioGroupSevenAnswersBinding sevenAnswersRadioGroup,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.btnNext = btnNext;
    this.sevenAnswersRadioGroup = sevenAnswersRadioGroup;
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
  public static ItemTreatmentSevenTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentSevenTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated view as the return value; an attaching
    // inflate would hand back the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_treatment_seven_textual_answers_questionnaire, parent, false);
    if (attachToParent) {
      // Only reached when attaching was requested, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentSevenTextualAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that comes back null jumps past the return to the error path below. With
    // both answerNumContainer and tvTotalCards absent, answerNumContainer is the one reported,
    // since it is searched first.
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

      id = R.id.sevenAnswersRadioGroup;
      View sevenAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sevenAnswersRadioGroup == null) {
        break missingId;
      }
      // The found view is wrapped immediately, so the nested binding's own lookups run between
      // this step and the tvCardNumber lookup.
      RadioGroupSevenAnswersBinding binding_sevenAnswersRadioGroup = RadioGroupSevenAnswersBinding.bind(sevenAnswersRadioGroup);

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

      // The FrameLayout cast is reached only when all lookups have succeeded; a different root
      // type throws ClassCastException here instead of the missing-view error.
      return new ItemTreatmentSevenTextualAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, btnNext, binding_sevenAnswersRadioGroup, tvCardNumber, tvQuestion,
          tvTotalCards);
    }
    // Converts the failed id into its full name, such as app.renrario:id/sevenAnswersRadioGroup,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
