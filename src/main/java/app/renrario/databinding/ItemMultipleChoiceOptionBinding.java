/*
 * Turns the option row layout into a typed holder with a ConstraintLayout root and one
 * AppCompatCheckBox. inflate builds the view tree and passes its root to bind. bind finds the
 * check box by id and either wraps both views in a new instance or throws, naming the id it could
 * not find.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ItemMultipleChoiceOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbOptionTitle;

  /**
   * Only bind calls this constructor, so each instance holds views that were already found and
   * cast to their declared types.
   */
  private ItemMultipleChoiceOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbOptionTitle) {
    this.rootView = rootView;
    this.cbOptionTitle = cbOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleChoiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleChoiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root, and
    // attaching is done separately just below. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_multiple_choice_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoiceOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbOptionTitle;
      AppCompatCheckBox cbOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionTitle == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view message.
      return new ItemMultipleChoiceOptionBinding((ConstraintLayout) rootView, cbOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
