/*
 * Binds R.layout.radio_group_four_horizontal_answers, whose root is a ConstraintLayout, to four
 * answer buttons and their RadioGroup. inflate creates the tree and forwards its root to bind,
 * optionally adding it to a parent first. bind resolves each child by id in a fixed order and
 * stops at the first absent one. This binding has no separate field for the container; the root is
 * reachable only through getRoot.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.MaterialRadioButtonAutoSize;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class RadioGroupFourHorizontalAnswersBinding implements ViewBinding {
  /**
   * This is the layout root and the only reference to the container, since no child field points
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFirst;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFourth;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonSecond;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonThird;

  @NonNull
  public final RadioGroup radioGroup;

  private RadioGroupFourHorizontalAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonFourth,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond,
      @NonNull MaterialRadioButtonAutoSize radioButtonThird, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonFourth = radioButtonFourth;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonThird = radioButtonThird;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupFourHorizontalAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned binding is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupFourHorizontalAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.radio_group_four_horizontal_answers, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupFourHorizontalAnswersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order is first, fourth, second, third, group. For example, a layout lacking only the
      // group passes four lookups and reports R.id.radioGroup.
      id = R.id.radioButtonFirst;
      MaterialRadioButtonAutoSize radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.radioButtonFourth;
      MaterialRadioButtonAutoSize radioButtonFourth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFourth == null) {
        break missingId;
      }

      id = R.id.radioButtonSecond;
      MaterialRadioButtonAutoSize radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.radioButtonThird;
      MaterialRadioButtonAutoSize radioButtonThird = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThird == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // child lookups have already succeeded.
      return new RadioGroupFourHorizontalAnswersBinding((ConstraintLayout) rootView,
          radioButtonFirst, radioButtonFourth, radioButtonSecond, radioButtonThird, radioGroup);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
