/*
 * Binds the EULA screen layout: agree and leave buttons, a ProgressBar and an AdvancedWebView
 * inside a ConstraintLayout root. Either inflate overload creates the tree and passes it to bind,
 * while bind alone can wrap a tree that already exists. bind checks the four views in declaration
 * order and throws a NullPointerException naming the first one missing, so no partly filled
 * binding is ever built.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.AdvancedWebView;

import com.google.android.material.button.MaterialButton;

public final class FragmentEulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnLeave;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's AdvancedWebView, so the view with ID webView must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AdvancedWebView webView;

  private FragmentEulaBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAgree,
      @NonNull MaterialButton btnLeave, @NonNull ProgressBar progressBar,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnLeave = btnLeave;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so the decision to add it to parent is
    // made only by the check below.
    View root = inflater.inflate(R.layout.fragment_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEulaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAgree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      MaterialButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new FragmentEulaBinding((ConstraintLayout) rootView, btnAgree, btnLeave, progressBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
