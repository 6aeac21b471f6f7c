/*
 * Binds the four-answer vertical radio layout, R.layout.radio_group_four_answers, to final fields.
 * inflate builds the tree, optionally adds it to a parent, and always ends in bind. bind fetches
 * four buttons and the RadioGroup by id and takes the root as a ScrollView, which is stored as
 * both rootView and scrollView. The first missing child aborts binding with a NullPointerException
 * that carries its resource name.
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

public final class RadioGroupFourAnswersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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

  /**
   * This holds the same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  private RadioGroupFourAnswersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonFourth,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond,
      @NonNull MaterialRadioButtonAutoSize radioButtonThird, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonFourth = radioButtonFourth;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonThird = radioButtonThird;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupFourAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view unattached because it passes no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupFourAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches the right tree
    // even when a parent is given.
    View root = inflater.inflate(R.layout.radio_group_four_answers, parent, false);
    // This needs a non-null parent, because a null parent here throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupFourAnswersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go first, fourth, second, third, group. With radioButtonSecond missing, id is left
      // at R.id.radioButtonSecond and only that id is reported.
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

      // This cast requires the layout root to be a ScrollView and throws ClassCastException
      // otherwise.
      ScrollView scrollView = (ScrollView) rootView;

      return new RadioGroupFourAnswersBinding((ScrollView) rootView, radioButtonFirst,
          radioButtonFourth, radioButtonSecond, radioButtonThird, radioGroup, scrollView);
    }
    // Only a break reaches this line, so id names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
