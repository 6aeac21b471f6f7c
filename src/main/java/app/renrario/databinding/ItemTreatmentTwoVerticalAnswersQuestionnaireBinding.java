/*
 * Binds the views of a two-answer questionnaire card layout with a FrameLayout root to typed
 * public fields. Inflation always returns the layout root and then goes through bind. Bind checks
 * each of eight child ids in turn and constructs the binding only if every one resolves; at the
 * first gap it throws with that id's resource name. The fields are final, so a binding keeps
 * pointing at the same views for its lifetime.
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

public final class ItemTreatmentTwoVerticalAnswersQuestionnaireBinding implements ViewBinding {
  /**
   * Exposed via getRoot; the cast in bind requires the layout's top view to be a FrameLayout.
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
   * Called only from bind, once every view has been found.
   */
  private ItemTreatmentTwoVerticalAnswersQuestionnaireBinding(@NonNull FrameLayout rootView,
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
  public static ItemTreatmentTwoVerticalAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentTwoVerticalAnswersQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to this layout's root; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_treatment_two_vertical_answers_questionnaire, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentTwoVerticalAnswersQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Because id is reassigned before each lookup, its value at a break is the view that was
    // missing. With tvCardNumber and tvTotalCards both gone, for instance, the message names
    // tvCardNumber, since it is checked first.
    missingId: {
      id = R.id.answerNumContainer;
      // A null result means no view beneath rootView has this id; a view of a different class here
      // throws ClassCastException rather than breaking.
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

      // All eight children are known to be present at this point.
      return new ItemTreatmentTwoVerticalAnswersQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, btnNext, radioButtonFirst, radioButtonSecond, radioGroup, tvCardNumber,
          tvQuestion, tvTotalCards);
    }
    // The resource name gives the id as package:type/entry in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
