/*
 * Wraps a layout whose root is a ScrollView holding a RadioGroup with ten auto-sizing radio
 * buttons, and exposes each of those views as a typed final field. Both inflate overloads build
 * the view tree and hand it to bind. bind resolves every child by id and is the only caller of the
 * private constructor, so every instance holds all twelve views non-null. The scrollView field and
 * getRoot refer to the same object, the root itself.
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
public final class RadioGroupTenAnswersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the view passed in, cast to ScrollView.
   */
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
  public final MaterialRadioButtonAutoSize radioButtonTenth;

  @NonNull
  public final MaterialRadioButtonAutoSize radioButtonThird;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so that only bind can build an instance, and only after it has found every view; the
   * arguments are stored as given.
   */
  private RadioGroupTenAnswersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButtonAutoSize radioButtonEighth,
      @NonNull MaterialRadioButtonAutoSize radioButtonFifth,
      @NonNull MaterialRadioButtonAutoSize radioButtonFirst,
      @NonNull MaterialRadioButtonAutoSize radioButtonFourth,
      @NonNull MaterialRadioButtonAutoSize radioButtonNinth,
      @NonNull MaterialRadioButtonAutoSize radioButtonSecond,
      @NonNull MaterialRadioButtonAutoSize radioButtonSeventh,
      @NonNull MaterialRadioButtonAutoSize radioButtonSixth,
      @NonNull MaterialRadioButtonAutoSize radioButtonTenth,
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
    this.radioButtonTenth = radioButtonTenth;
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
  public static RadioGroupTenAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller has to add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupTenAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but the
    // inflater is never asked to attach it. When attachToParent is true the root is added
    // afterwards with addView, so parent must then be non-null. Either way the binding's root is
    // the new ScrollView, not the parent.
    View root = inflater.inflate(R.layout.radio_group_ten_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupTenAnswersBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break out of the labeled block it names the first
    // view that was not found.
    int id;
    // Lookups run in alphabetical order of the names, not in on-screen order. For example, if both
    // the fifth and ninth buttons are missing, the block stops at R.id.radioButtonFifth and only
    // that id is reported.
    missingId: {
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

      id = R.id.radioButtonTenth;
      MaterialRadioButtonAutoSize radioButtonTenth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTenth == null) {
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

      // The root is cast rather than searched for, so a root that is not a ScrollView ends in a
      // ClassCastException here instead of the missing-view message.
      ScrollView scrollView = (ScrollView) rootView;

      return new RadioGroupTenAnswersBinding((ScrollView) rootView, radioButtonEighth,
          radioButtonFifth, radioButtonFirst, radioButtonFourth, radioButtonNinth, radioButtonSecond,
          radioButtonSeventh, radioButtonSixth, radioButtonTenth, radioButtonThird, radioGroup,
          scrollView);
    }
    // Reached only by a break: it turns the failed id into its full resource name and throws, so
    // bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
