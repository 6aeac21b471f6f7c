/*
 * Wraps a layout whose root is a ConstraintLayout holding a RadioGroup and three auto-sizing radio
 * buttons. inflate builds the tree and passes it to bind, which resolves each view by id below the
 * root and throws on the first one missing. Only after all lookups succeed is the private
 * constructor called, so every field is non-null. Unlike the vertical three-answer binding, the
 * root is not a ScrollView and has no separate field.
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

/**
 * A view binding type which allows you to reference the inflated hierarchy and casts the views
 * with the correct type.
 */
public final class RadioGroupThreeHorizontalAnswersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFirst;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonSecond;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonThird;

  @NonNull
  public final RadioGroup radioGroup;

  private RadioGroupThreeHorizontalAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond,
      @NonNull MaterialRadioButtonAutoSize radioButtonThird, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioButtonFirst = radioButtonFirst;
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
  public static RadioGroupThreeHorizontalAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupThreeHorizontalAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value makes this method call addView
    // itself, so parent must then be non-null, and the binding's root stays the inflated
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.radio_group_three_horizontal_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupThreeHorizontalAnswersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first, second, third, then the group, and id keeps the one that failed. With the
    // first button missing, the message names R.id.radioButtonFirst even if other views are
    // missing too.
    missingId: {
      id = R.id.radioButtonFirst;
      MaterialRadioButtonAutoSize radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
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

      return new RadioGroupThreeHorizontalAnswersBinding((ConstraintLayout) rootView,
          radioButtonFirst, radioButtonSecond, radioButtonThird, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
