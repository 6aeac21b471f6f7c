/*
 * Binds the intensity_tooltip_tab_dots_view layout, exposing a close image, a CustomDotsView and a
 * ViewPager2 under a ConstraintLayout root. Both inflate overloads build the tree and delegate to
 * bind. bind resolves closeButton, dotsView and viewPager in that order and throws on the first
 * missing one. The binding only holds references; it does not connect the dots view to the pager
 * or set any listener.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.renrario.R;
import app.renrario.views.intensitytooltip.CustomDotsView;

public final class IntensityTooltipTabDotsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CustomDotsView dotsView;

  @NonNull
  public final ViewPager2 viewPager;

  private IntensityTooltipTabDotsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull CustomDotsView dotsView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dotsView = dotsView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntensityTooltipTabDotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntensityTooltipTabDotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned value is always the layout's own
    // root. When attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.intensity_tooltip_tab_dots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntensityTooltipTabDotsViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if dotsView is missing, closeButton resolves first, the break leaves id at
    // R.id.dotsView, and viewPager is never looked up.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dotsView;
      CustomDotsView dotsView = ViewBindings.findChildViewById(rootView, id);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IntensityTooltipTabDotsViewBinding((ConstraintLayout) rootView, closeButton,
          dotsView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
