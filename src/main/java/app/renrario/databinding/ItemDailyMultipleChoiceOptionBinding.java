/*
 * Wraps an inflated item_daily_multiple_choice_option layout in typed references under a
 * ConstraintLayout root: a checkbox, two radio buttons, a LinearLayout container and a text view.
 * The inflate overloads build the view and pass it to bind. bind resolves the five children by ID
 * in field order and throws at the first one missing, naming it, so a returned binding always
 * holds five non-null views. The class only stores references; it reads and sets no state on them.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ItemDailyMultipleChoiceOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalQuestionContainer;

  @NonNull
  public final AppCompatCheckBox cbOptionTitle;

  /**
   * The two radio buttons are held as independent fields; nothing in this class groups them or
   * links their checked states.
   */
  @NonNull
  public final AppCompatRadioButton rbFirstAnswer;

  @NonNull
  public final AppCompatRadioButton rbSecondAnswer;

  @NonNull
  public final AppCompatTextView tvAdditionalQuestion;

  private ItemDailyMultipleChoiceOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalQuestionContainer, @NonNull AppCompatCheckBox cbOptionTitle,
      @NonNull AppCompatRadioButton rbFirstAnswer, @NonNull AppCompatRadioButton rbSecondAnswer,
      @NonNull AppCompatTextView tvAdditionalQuestion) {
    this.rootView = rootView;
    this.additionalQuestionContainer = additionalQuestionContainer;
    this.cbOptionTitle = cbOptionTitle;
    this.rbFirstAnswer = rbFirstAnswer;
    this.rbSecondAnswer = rbSecondAnswer;
    this.tvAdditionalQuestion = tvAdditionalQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyMultipleChoiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyMultipleChoiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params matching the parent's type, while false defers
    // attaching to the addView call below. With attachToParent true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.item_daily_multiple_choice_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyMultipleChoiceOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several views are absent only the
      // first in this order is reported. A layout lacking both cbOptionTitle and
      // tvAdditionalQuestion reports cbOptionTitle.
      id = R.id.additionalQuestionContainer;
      LinearLayout additionalQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalQuestionContainer == null) {
        break missingId;
      }

      id = R.id.cbOptionTitle;
      AppCompatCheckBox cbOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionTitle == null) {
        break missingId;
      }

      id = R.id.rbFirstAnswer;
      AppCompatRadioButton rbFirstAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstAnswer == null) {
        break missingId;
      }

      id = R.id.rbSecondAnswer;
      AppCompatRadioButton rbSecondAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rbSecondAnswer == null) {
        break missingId;
      }

      id = R.id.tvAdditionalQuestion;
      AppCompatTextView tvAdditionalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalQuestion == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other view type.
      return new ItemDailyMultipleChoiceOptionBinding((ConstraintLayout) rootView,
          additionalQuestionContainer, cbOptionTitle, rbFirstAnswer, rbSecondAnswer,
          tvAdditionalQuestion);
    }
    // id still holds the last ID tried, the one whose lookup returned null, and it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
