/*
 * Gives typed access to the fragment_preventive_treatment layout: a ReminderSettingView, a
 * SwitchCompat, a toolbar and two description text views. Either inflate overload builds the view
 * tree and passes it to bind. bind searches for each view by ID in order and builds the object
 * only if every view is found. Callers can therefore read the reminder view and switch directly
 * from the fields. A layout missing any of the five views makes bind throw with the name of the
 * first missing ID.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.reminder.ReminderSettingView;

public final class FragmentPreventiveTreatmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReminderSettingView reminderSettingView;

  @NonNull
  public final SwitchCompat swGetTreatmentReminder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvGetTreatmentReminderDescription;

  @NonNull
  public final AppCompatTextView tvPreventiveTreatmentDescription;

  /**
   * Only bind invokes this, after confirming all five views exist. The fields are final, so the
   * same view objects are held for the object's lifetime.
   */
  private FragmentPreventiveTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReminderSettingView reminderSettingView,
      @NonNull SwitchCompat swGetTreatmentReminder, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvGetTreatmentReminderDescription,
      @NonNull AppCompatTextView tvPreventiveTreatmentDescription) {
    this.rootView = rootView;
    this.reminderSettingView = reminderSettingView;
    this.swGetTreatmentReminder = swGetTreatmentReminder;
    this.toolbar = toolbar;
    this.tvGetTreatmentReminderDescription = tvGetTreatmentReminderDescription;
    this.tvPreventiveTreatmentDescription = tvPreventiveTreatmentDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreventiveTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreventiveTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. When attachToParent is true, addView
    // attaches the root instead, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_preventive_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreventiveTreatmentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits the block with id still set to that view's ID. For example, a
    // layout lacking swGetTreatmentReminder stops after reminderSettingView is found, and the
    // exception names swGetTreatmentReminder.
    missingId: {
      id = R.id.reminderSettingView;
      // Assigning the result to ReminderSettingView requires the view under this ID to be that
      // class or a subclass; otherwise a ClassCastException is thrown here rather than a
      // missing-view exception.
      ReminderSettingView reminderSettingView = ViewBindings.findChildViewById(rootView, id);
      if (reminderSettingView == null) {
        break missingId;
      }

      id = R.id.swGetTreatmentReminder;
      SwitchCompat swGetTreatmentReminder = ViewBindings.findChildViewById(rootView, id);
      if (swGetTreatmentReminder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetTreatmentReminderDescription;
      AppCompatTextView tvGetTreatmentReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTreatmentReminderDescription == null) {
        break missingId;
      }

      id = R.id.tvPreventiveTreatmentDescription;
      AppCompatTextView tvPreventiveTreatmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPreventiveTreatmentDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentPreventiveTreatmentBinding((ConstraintLayout) rootView, reminderSettingView,
          swGetTreatmentReminder, toolbar, tvGetTreatmentReminderDescription,
          tvPreventiveTreatmentDescription);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
