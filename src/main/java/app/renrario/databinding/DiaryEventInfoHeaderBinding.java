/*
 * Binds the diary event info header layout: a close image button, an edit control typed as a text
 * view, two Groups and nine other text views, all under a ConstraintLayout root. bind looks up all
 * thirteen views in a fixed order and calls the constructor only when every one is found. The
 * first absent view ends the search with a NullPointerException naming its id. The class works on
 * its own through inflate, and through bind alone when DiaryEventInfoBinding binds its included
 * header.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class DiaryEventInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * Typed as AppCompatTextView rather than a button class, so only text-view and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView btnEdit;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so a whole set of fields can be shown or hidden with one call.
   */
  @NonNull
  public final Group manualGroup;

  /**
   * Works the same way as manualGroup. Which views each group covers is set in the layout, not
   * here.
   */
  @NonNull
  public final Group sessionGroup;

  /**
   * The Field and Value views come in pairs, such as this label and tvAvgIntensityValue. bind
   * requires both views of every pair to be present.
   */
  @NonNull
  public final AppCompatTextView tvAvgIntensityField;

  @NonNull
  public final AppCompatTextView tvAvgIntensityValue;

  @NonNull
  public final AppCompatTextView tvEventInfoTitle;

  @NonNull
  public final AppCompatTextView tvFullTreatmentField;

  @NonNull
  public final AppCompatTextView tvFullTreatmentValue;

  @NonNull
  public final AppCompatTextView tvInfoDate;

  @NonNull
  public final AppCompatTextView tvPainField;

  @NonNull
  public final AppCompatTextView tvPainValue;

  @NonNull
  public final AppCompatTextView tvSessionTypeField;

  private DiaryEventInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatTextView btnEdit,
      @NonNull Group manualGroup, @NonNull Group sessionGroup,
      @NonNull AppCompatTextView tvAvgIntensityField,
      @NonNull AppCompatTextView tvAvgIntensityValue,
      @NonNull AppCompatTextView tvEventInfoTitle,
      @NonNull AppCompatTextView tvFullTreatmentField,
      @NonNull AppCompatTextView tvFullTreatmentValue, @NonNull AppCompatTextView tvInfoDate,
      @NonNull AppCompatTextView tvPainField, @NonNull AppCompatTextView tvPainValue,
      @NonNull AppCompatTextView tvSessionTypeField) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.manualGroup = manualGroup;
    this.sessionGroup = sessionGroup;
    this.tvAvgIntensityField = tvAvgIntensityField;
    this.tvAvgIntensityValue = tvAvgIntensityValue;
    this.tvEventInfoTitle = tvEventInfoTitle;
    this.tvFullTreatmentField = tvFullTreatmentField;
    this.tvFullTreatmentValue = tvFullTreatmentValue;
    this.tvInfoDate = tvInfoDate;
    this.tvPainField = tvPainField;
    this.tvPainValue = tvPainValue;
    this.tvSessionTypeField = tvSessionTypeField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryEventInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryEventInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the next step, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.diary_event_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryEventInfoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow constructor-parameter order. For example, if both btnClose and tvPainValue
      // are missing, only btnClose is reported, and none of the later views is searched.
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      // A view with this id that is not an AppCompatTextView passes the null check, then fails
      // with ClassCastException at this assignment.
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.manual_group;
      // A Group is itself a child view of the ConstraintLayout, so the same search that finds the
      // text views finds it.
      Group manualGroup = ViewBindings.findChildViewById(rootView, id);
      if (manualGroup == null) {
        break missingId;
      }

      id = R.id.session_group;
      Group sessionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.tvAvgIntensityField;
      AppCompatTextView tvAvgIntensityField = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgIntensityField == null) {
        break missingId;
      }

      id = R.id.tvAvgIntensityValue;
      AppCompatTextView tvAvgIntensityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgIntensityValue == null) {
        break missingId;
      }

      id = R.id.tvEventInfoTitle;
      AppCompatTextView tvEventInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvFullTreatmentField;
      AppCompatTextView tvFullTreatmentField = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTreatmentField == null) {
        break missingId;
      }

      id = R.id.tvFullTreatmentValue;
      AppCompatTextView tvFullTreatmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTreatmentValue == null) {
        break missingId;
      }

      id = R.id.tvInfoDate;
      AppCompatTextView tvInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDate == null) {
        break missingId;
      }

      id = R.id.tvPainField;
      AppCompatTextView tvPainField = ViewBindings.findChildViewById(rootView, id);
      if (tvPainField == null) {
        break missingId;
      }

      id = R.id.tvPainValue;
      AppCompatTextView tvPainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPainValue == null) {
        break missingId;
      }

      id = R.id.tvSessionTypeField;
      // This is the last lookup. Getting past it means all thirteen views were found.
      AppCompatTextView tvSessionTypeField = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTypeField == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the getRoot return type; any other root
      // throws here before the binding is made.
      return new DiaryEventInfoHeaderBinding((ConstraintLayout) rootView, btnClose, btnEdit,
          manualGroup, sessionGroup, tvAvgIntensityField, tvAvgIntensityValue, tvEventInfoTitle,
          tvFullTreatmentField, tvFullTreatmentValue, tvInfoDate, tvPainField, tvPainValue,
          tvSessionTypeField);
    }
    // The message carries the full name, such as "app.renrario:id/tvPainValue", rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
