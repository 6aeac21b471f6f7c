/*
 * Binds the ten-answer questionnaire item layout: it keeps the FrameLayout root, five child views
 * found by id and a RadioGroupTenAnswersBinding built from the included radio group. inflate turns
 * the layout resource into a view tree, optionally adds it to a parent, and hands it to bind. bind
 * finds the children in a fixed order and wraps the included group as soon as it is found. It
 * calls the private constructor only once every lookup has succeeded. A failed lookup makes bind
 * throw a NullPointerException whose message names the missing id.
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

public final class ItemTreatmentTenTextualAnswersQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The included radio group is exposed as its own binding, so its answer views are accessed
   * through this field rather than directly.
   */
  @NonNull
  public final RadioGroupTenAnswersBinding tenAnswersRadioGroup;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  private ItemTreatmentTenTextualAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull MaterialButton btnNext,
      @NonNull RadioGroupTenAnswersBinding tenAnswersRadioGroup,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.btnNext = btnNext;
    this.tenAnswersRadioGroup = tenAnswersRadioGroup;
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
  public static ItemTreatmentTenTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root whose layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentTenTextualAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflated view, not the parent, is returned and bound;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_treatment_ten_textual_answers_questionnaire, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so the parent is required whenever
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentTenTextualAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id before searching, and a miss breaks out with that id intact. If
    // tenAnswersRadioGroup and tvCardNumber are both missing, the group is reported because it
    // comes first.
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

      id = R.id.tenAnswersRadioGroup;
      View tenAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tenAnswersRadioGroup == null) {
        break missingId;
      }
      // The nested bind runs right after the included view is found, so its own checks complete
      // before tvCardNumber is looked up.
      RadioGroupTenAnswersBinding binding_tenAnswersRadioGroup = RadioGroupTenAnswersBinding.bind(tenAnswersRadioGroup);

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

      // The cast to FrameLayout happens only after all lookups pass; a root of another type fails
      // here with ClassCastException.
      return new ItemTreatmentTenTextualAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, btnNext, binding_tenAnswersRadioGroup, tvCardNumber, tvQuestion,
          tvTotalCards);
    }
    // The id left by the failed lookup is resolved to a name like app.renrario:id/tvQuestion for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
