/*
 * Gives typed access to the views of the five-answer radio layout. Both inflate overloads build
 * R.layout.radio_group_five_answers and pass its root to bind. bind looks up the five
 * MaterialRadioButtonAutoSize buttons and the RadioGroup by id, then casts the root itself to
 * ScrollView. That one root object fills both rootView and scrollView. If any lookup fails,
 * binding stops with a NullPointerException that names the first absent id.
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

public final class RadioGroupFiveAnswersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFifth;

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
   * This is the same instance as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ScrollView scrollView;

  private RadioGroupFiveAnswersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonFifth,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonFourth,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond,
      @NonNull MaterialRadioButtonAutoSize radioButtonThird, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.radioButtonFifth = radioButtonFifth;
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
  public static RadioGroupFiveAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the binding comes back detached, and the addView branch of the
    // three-argument overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupFiveAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.radio_group_five_answers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupFiveAnswersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run as fifth, first, fourth, second, third, then group. If radioButtonFourth is
      // absent, the first two succeed, id then holds R.id.radioButtonFourth, and the later lookups
      // never run.
      id = R.id.radioButtonFifth;
      MaterialRadioButtonAutoSize radioButtonFifth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFifth == null) {
        break missingId;
      }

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

      // The root must itself be a ScrollView; otherwise this cast throws ClassCastException and no
      // binding is built.
      ScrollView scrollView = (ScrollView) rootView;

      return new RadioGroupFiveAnswersBinding((ScrollView) rootView, radioButtonFifth,
          radioButtonFirst, radioButtonFourth, radioButtonSecond, radioButtonThird, radioGroup,
          scrollView);
    }
    // This line is reached only through a break, so id is the first id whose lookup returned null,
    // and getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
