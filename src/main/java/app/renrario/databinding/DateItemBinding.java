/*
 * Exposes a date item's letter and number text views plus its container, resolved once from the
 * inflated layout. Both inflate overloads funnel into bind, which looks up the two text views by
 * id and throws naming the first that is absent. The container needs no lookup because it is the
 * root LinearLayout.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class DateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateLetter;

  @NonNull
  public final TextView dateNumber;

  private DateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateContainer,
      @NonNull TextView dateLetter, @NonNull TextView dateNumber) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateLetter = dateLetter;
    this.dateNumber = dateNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's root instead of parent; parent, when given, still
    // provides layout params, and attachToParent true adds the root afterwards, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if dateLetter is missing, id still holds R.id.dateLetter, dateNumber is never
    // searched, and the message names dateLetter's resource.
    missingId: {
      id = R.id.dateLetter;
      TextView dateLetter = ViewBindings.findChildViewById(rootView, id);
      if (dateLetter == null) {
        break missingId;
      }

      id = R.id.dateNumber;
      TextView dateNumber = ViewBindings.findChildViewById(rootView, id);
      if (dateNumber == null) {
        break missingId;
      }

      // Same object as rootView, so dateContainer and getRoot return one view.
      LinearLayout dateContainer = (LinearLayout) rootView;

      return new DateItemBinding((LinearLayout) rootView, dateContainer, dateLetter, dateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
