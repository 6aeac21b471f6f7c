/*
 * Wraps a layout with a ScrollView root around a RadioGroup and two auto-sizing radio buttons.
 * inflate creates the tree and hands it to bind, which finds each view by id and builds the
 * binding only when all are present. scrollView and getRoot() both give the root itself.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.MaterialRadioButtonAutoSize;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

/**
 * A view binding type which allows you to reference the inflated hierarchy and casts the views
 * with the correct type.
 */
public final class RadioGroupTwoAnswersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFirst;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonSecond;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Filled from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  private RadioGroupTwoAnswersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupTwoAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupTwoAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added with
    // addView, and the result still wraps the ScrollView, not parent.
    View root = inflater.inflate(R.layout.radio_group_two_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupTwoAnswersBinding bind(@NonNull View rootView) {
    int id;
    // Checks the first button, the second button, then the group; the first null ends the block
    // with id set to that view's id.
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      ScrollView scrollView = (ScrollView) rootView;

      return new RadioGroupTwoAnswersBinding((ScrollView) rootView, radioButtonFirst,
          radioButtonSecond, radioGroup, scrollView);
    }
    // getResourceName turns the failed id into a readable resource name for the exception message,
    // so bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
