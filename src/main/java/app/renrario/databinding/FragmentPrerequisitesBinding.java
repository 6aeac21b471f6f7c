/*
 * Binds the fragment_prerequisites layout's eleven views to typed public fields: eight
 * MaterialButtons, two text views and a toolbar. inflate creates the view tree and passes it to
 * bind. bind resolves each view by ID, strictly in declaration order, and stops at the first
 * absent one. Only when all eleven are present does it call the private constructor. So every
 * instance holds a complete set of non-null views, and a layout that drops any of them fails with
 * an exception naming that view's ID.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentPrerequisitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accessLocation;

  @NonNull
  public final MaterialButton accessLocationGranted;

  @NonNull
  public final MaterialButton allowNotifications;

  @NonNull
  public final MaterialButton allowNotificationsGranted;

  @NonNull
  public final AppCompatTextView instructionsContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton turnOnBT;

  @NonNull
  public final MaterialButton turnOnBTGranted;

  @NonNull
  public final MaterialButton turnOnLocation;

  @NonNull
  public final MaterialButton turnOnLocationGranted;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Eight of these parameters are MaterialButtons, so arguments passed in the wrong order still
   * compile and would silently bind one button to another's field. The call in bind must keep the
   * same order as this signature.
   */
  private FragmentPrerequisitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accessLocation, @NonNull MaterialButton accessLocationGranted,
      @NonNull MaterialButton allowNotifications,
      @NonNull MaterialButton allowNotificationsGranted,
      @NonNull AppCompatTextView instructionsContent, @NonNull Toolbar toolbar,
      @NonNull MaterialButton turnOnBT, @NonNull MaterialButton turnOnBTGranted,
      @NonNull MaterialButton turnOnLocation, @NonNull MaterialButton turnOnLocationGranted,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.accessLocation = accessLocation;
    this.accessLocationGranted = accessLocationGranted;
    this.allowNotifications = allowNotifications;
    this.allowNotificationsGranted = allowNotificationsGranted;
    this.instructionsContent = instructionsContent;
    this.toolbar = toolbar;
    this.turnOnBT = turnOnBT;
    this.turnOnBTGranted = turnOnBTGranted;
    this.turnOnLocation = turnOnLocation;
    this.turnOnLocationGranted = turnOnLocationGranted;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrerequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrerequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A true attachToParent adds it with addView, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_prerequisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrerequisitesBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share this block, and each one sets id before searching. For example, if
    // turnOnBT is missing, the first six lookups succeed, the seventh returns null, and the block
    // exits with id set to R.id.turnOnBT.
    missingId: {
      id = R.id.accessLocation;
      MaterialButton accessLocation = ViewBindings.findChildViewById(rootView, id);
      if (accessLocation == null) {
        break missingId;
      }

      id = R.id.accessLocationGranted;
      MaterialButton accessLocationGranted = ViewBindings.findChildViewById(rootView, id);
      if (accessLocationGranted == null) {
        break missingId;
      }

      id = R.id.allowNotifications;
      MaterialButton allowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (allowNotifications == null) {
        break missingId;
      }

      id = R.id.allowNotificationsGranted;
      MaterialButton allowNotificationsGranted = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationsGranted == null) {
        break missingId;
      }

      // The ID resource is instructions_content while the field is instructionsContent, so
      // renaming the ID in the layout requires changing the reference here too.
      id = R.id.instructions_content;
      AppCompatTextView instructionsContent = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turnOnBT;
      MaterialButton turnOnBT = ViewBindings.findChildViewById(rootView, id);
      if (turnOnBT == null) {
        break missingId;
      }

      id = R.id.turnOnBTGranted;
      MaterialButton turnOnBTGranted = ViewBindings.findChildViewById(rootView, id);
      if (turnOnBTGranted == null) {
        break missingId;
      }

      id = R.id.turnOnLocation;
      MaterialButton turnOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocation == null) {
        break missingId;
      }

      id = R.id.turnOnLocationGranted;
      MaterialButton turnOnLocationGranted = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocationGranted == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; this line runs only when none
      // of the eleven lookups returned null.
      return new FragmentPrerequisitesBinding((ConstraintLayout) rootView, accessLocation,
          accessLocationGranted, allowNotifications, allowNotificationsGranted, instructionsContent,
          toolbar, turnOnBT, turnOnBTGranted, turnOnLocation, turnOnLocationGranted, tvTitle);
    }
    // Reached only by a break; the message carries the resource name of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
