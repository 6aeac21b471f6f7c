/*
 * Binds the custom notification layout and exposes its toolbar, scroll view, title and body texts,
 * guideline and continue button as typed fields. The inflate overloads create the view tree and
 * delegate to bind. bind resolves six ids in order and either builds the binding or throws, naming
 * the first absent one.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

/**
 * Custom notification screen.
 * <p/>
 * Contains title and body inside a scroll view.
 */
public final class FragmentCustomNotificationBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /** Continue button */
  @NonNull public final MaterialButton btnContinue;

  /** Guideline */
  @NonNull public final Guideline guideline;

  /** Scroll view */
  @NonNull public final ScrollView scrollViewText;

  /** Toolbar */
  @NonNull public final Toolbar toolbar;

  /** Body text */
  @NonNull public final AppCompatTextView tvBody;

  /** Title text */
  @NonNull public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentCustomNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull Guideline guideline,
      @NonNull ScrollView scrollViewText, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.guideline = guideline;
    this.scrollViewText = scrollViewText;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag yield a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root because attachToRoot is false; when
    // attachToParent is true the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // A Guideline is a View too, so it is found and required like the visible widgets; removing
      // it from the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Example: if scrollViewText were missing, id would still equal R.id.scrollViewText when the
      // block is left, and toolbar, tvBody and tvTitle would never be looked up.
      id = R.id.scrollViewText;
      ScrollView scrollViewText = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCustomNotificationBinding((ConstraintLayout) rootView, btnContinue,
          guideline, scrollViewText, toolbar, tvBody, tvTitle);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
