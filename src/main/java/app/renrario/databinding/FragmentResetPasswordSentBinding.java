/*
 * Binds the fragment_reset_password_sent layout, giving typed final fields for its done button,
 * icon, title and description texts, and top and bottom guidelines. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds the six children by ID in a fixed order and
 * stops at the first absent one with a NullPointerException carrying that ID's resource name. The
 * root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentResetPasswordSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final AppCompatImageView checkEmailIcon;

  /**
   * Guideline fields are ConstraintLayout helpers, but they are bound like any other view, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentResetPasswordSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull AppCompatImageView checkEmailIcon,
      @NonNull Guideline guideBottom, @NonNull Guideline guideTop,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.checkEmailIcon = checkEmailIcon;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than by the inflater, so the root can be handed to
    // bind either way.
    View root = inflater.inflate(R.layout.fragment_reset_password_sent, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordSentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is reported below.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // was missing. Example: if every view but tvTitle is found, the message ends with the resource
    // name for R.id.tvTitle.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.checkEmailIcon;
      AppCompatImageView checkEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailIcon == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast fails with ClassCastException
      // if the root is another view type.
      return new FragmentResetPasswordSentBinding((ConstraintLayout) rootView, btnDone, checkEmailIcon,
          guideBottom, guideTop, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
