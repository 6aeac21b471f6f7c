/*
 * Exposes the seven-answer radio layout through typed fields. inflate builds
 * R.layout.radio_group_seven_answers, adds it to a parent only when told to, and passes the root
 * to bind. bind fetches seven answer buttons and the RadioGroup by id and uses the root itself as
 * the ScrollView, so rootView and scrollView refer to one object. Any lookup that comes back null
 * stops binding with a NullPointerException naming that view's resource.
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
 * Instances come only from bind, because the constructor is private; inflate is the other entry
 * point and also goes through bind.
 */
public final class RadioGroupSevenAnswersBinding implements ViewBinding {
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
  public final MaterialRadioButtonAutoSize radioButtonSeventh;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonSixth;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonThird;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Button parameters follow alphabetical name order (fifth, first, fourth, second, seventh,
   * sixth, third), which the call in bind must mirror.
   */
  private RadioGroupSevenAnswersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonFifth,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonFourth,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond,
      @NonNull MaterialRadioButtonAutoSize radioButtonSeventh,
      @NonNull MaterialRadioButtonAutoSize radioButtonSixth,
      @NonNull MaterialRadioButtonAutoSize radioButtonThird, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.radioButtonFifth = radioButtonFifth;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonFourth = radioButtonFourth;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonSeventh = radioButtonSeventh;
    this.radioButtonSixth = radioButtonSixth;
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
  public static RadioGroupSevenAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // This detached form gives the view no parent, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupSevenAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, so bind always works on the ScrollView
    // and never on the parent.
    View root = inflater.inflate(R.layout.radio_group_seven_answers, parent, false);
    // This requires a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupSevenAnswersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the field order. If radioButtonSeventh is missing, four lookups succeed, id
      // becomes R.id.radioButtonSeventh, and sixth, third and group are skipped.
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

      id = R.id.radioButtonSeventh;
      MaterialRadioButtonAutoSize radioButtonSeventh = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSeventh == null) {
        break missingId;
      }

      id = R.id.radioButtonSixth;
      MaterialRadioButtonAutoSize radioButtonSixth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSixth == null) {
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

      // No child search is made for the scroll view; a root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      // The same root object is passed first as rootView and last as scrollView.
      return new RadioGroupSevenAnswersBinding((ScrollView) rootView, radioButtonFifth,
          radioButtonFirst, radioButtonFourth, radioButtonSecond, radioButtonSeventh,
          radioButtonSixth, radioButtonThird, radioGroup, scrollView);
    }
    // id was assigned just before the lookup that failed, so the message names the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
