/*
 * Maps the nine-answer radio layout onto typed fields for callers. inflate creates
 * R.layout.radio_group_nine_answers and always finishes with bind, attaching the view to a parent
 * only on request. bind resolves nine MaterialRadioButtonAutoSize buttons and the RadioGroup by
 * id, then treats the root itself as the ScrollView. That root fills both rootView and scrollView.
 * Fields, constructor parameters and lookups all follow alphabetical order of the names, not
 * answer position, so the buttons are fetched eighth, fifth, first, and so on.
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

public final class RadioGroupNineAnswersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonEighth;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFifth;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFirst;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonFourth;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonNinth;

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
   * The parameters are in alphabetical name order, and the call in bind passes its locals in
   * exactly this order. Reordering one side without the other would silently swap buttons of the
   * same type.
   */
  private RadioGroupNineAnswersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonEighth,
      @NonNull MaterialRadioButtonAutoSize radioButtonFifth,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonFourth,
      @NonNull MaterialRadioButtonAutoSize radioButtonNinth,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond,
      @NonNull MaterialRadioButtonAutoSize radioButtonSeventh,
      @NonNull MaterialRadioButtonAutoSize radioButtonSixth,
      @NonNull MaterialRadioButtonAutoSize radioButtonThird, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.radioButtonEighth = radioButtonEighth;
    this.radioButtonFifth = radioButtonFifth;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonFourth = radioButtonFourth;
    this.radioButtonNinth = radioButtonNinth;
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
  public static RadioGroupNineAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no attachment and no addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupNineAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs in order to search for
    // children and to cast to ScrollView.
    View root = inflater.inflate(R.layout.radio_group_nine_answers, parent, false);
    // parent must be non-null when this flag is set, since addView is invoked on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupNineAnswersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The first lookup is for the eighth button. If only radioButtonSixth is absent, seven
      // lookups succeed before the break, and the error reports R.id.radioButtonSixth while the
      // third button and the group are never searched.
      id = R.id.radioButtonEighth;
      MaterialRadioButtonAutoSize radioButtonEighth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEighth == null) {
        break missingId;
      }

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

      id = R.id.radioButtonNinth;
      MaterialRadioButtonAutoSize radioButtonNinth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNinth == null) {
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

      // The root must be a ScrollView; any other root type throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      // The arguments match the constructor's alphabetical order, with the cast root passed once
      // as rootView and again, as scrollView, at the end.
      return new RadioGroupNineAnswersBinding((ScrollView) rootView, radioButtonEighth,
          radioButtonFifth, radioButtonFirst, radioButtonFourth, radioButtonNinth,
          radioButtonSecond, radioButtonSeventh, radioButtonSixth, radioButtonThird, radioGroup,
          scrollView);
    }
    // This line is reached only by a break, so id is the first id that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
