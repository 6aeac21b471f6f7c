/*
 * Inflates the multiple-choice questionnaire item layout, or wraps a view already inflated from
 * it, and keeps typed references to its FrameLayout root and six child views. Both inflate
 * overloads end in bind, which finds each child by id below the root and calls the private
 * constructor only after every lookup succeeds. An instance therefore never holds a null view. If
 * any lookup fails, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class ItemTreatmentMultipleChoiceQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerNumContainer;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTotalCards;

  private ItemTreatmentMultipleChoiceQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerNumContainer, @NonNull MaterialButton btnNext,
      @NonNull RecyclerView rvOptions, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvTotalCards) {
    this.rootView = rootView;
    this.answerNumContainer = answerNumContainer;
    this.btnNext = btnNext;
    this.rvOptions = rvOptions;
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
  public static ItemTreatmentMultipleChoiceQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root, so its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentMultipleChoiceQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false, and the root is added by hand below, so the value
    // handed to bind is the inflated view itself and not the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.item_treatment_multiple_choice_questionnaire, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so a caller
      // that attaches must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentMultipleChoiceQuestionnaireBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order and the first miss breaks out of the block, skipping the
    // constructor. If both btnNext and tvQuestion are absent, the message names btnNext.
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

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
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

      // The cast runs only after all six children are found, so a root that is not a FrameLayout
      // raises ClassCastException here rather than the missing-view error.
      return new ItemTreatmentMultipleChoiceQuestionnaireBinding((FrameLayout) rootView,
          answerNumContainer, btnNext, rvOptions, tvCardNumber, tvQuestion, tvTotalCards);
    }
    // getResourceName returns the full package:type/entry form, for example
    // app.renrario:id/rvOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
