/*
 * Binds the instructional-videos screen: two ConstraintLayout Group helpers, a Toolbar and four
 * text views under a ConstraintLayout root. Each inflate overload creates the tree, attaches it
 * only on request, and hands it to bind. bind looks up all seven children one after another and
 * only constructs the binding when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent view. Callers receive each view through a public
 * final field that never changes after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class FragmentInstructionalVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references. It has
   * an ID like any other child, so bind finds it the same way.
   */
  @NonNull
  public final Group groupGenericInstructionalVideo;

  @NonNull
  public final Group groupSpecificInstructionalVideos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDiaryAndAnalytics;

  @NonNull
  public final AppCompatTextView tvGenericInstructionalVideo;

  @NonNull
  public final AppCompatTextView tvImportantInstructionsVideo;

  @NonNull
  public final AppCompatTextView tvTreatingMigraineVideo;

  private FragmentInstructionalVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupGenericInstructionalVideo,
      @NonNull Group groupSpecificInstructionalVideos, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDiaryAndAnalytics,
      @NonNull AppCompatTextView tvGenericInstructionalVideo,
      @NonNull AppCompatTextView tvImportantInstructionsVideo,
      @NonNull AppCompatTextView tvTreatingMigraineVideo) {
    this.rootView = rootView;
    this.groupGenericInstructionalVideo = groupGenericInstructionalVideo;
    this.groupSpecificInstructionalVideos = groupSpecificInstructionalVideos;
    this.toolbar = toolbar;
    this.tvDiaryAndAnalytics = tvDiaryAndAnalytics;
    this.tvGenericInstructionalVideo = tvGenericInstructionalVideo;
    this.tvImportantInstructionsVideo = tvImportantInstructionsVideo;
    this.tvTreatingMigraineVideo = tvTreatingMigraineVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionalVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so no addView call can happen
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionalVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. Attaching happens below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_instructional_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionalVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id first, so after a break id identifies exactly the view that was
      // missing.
      id = R.id.groupGenericInstructionalVideo;
      Group groupGenericInstructionalVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupGenericInstructionalVideo == null) {
        break missingId;
      }

      id = R.id.groupSpecificInstructionalVideos;
      Group groupSpecificInstructionalVideos = ViewBindings.findChildViewById(rootView, id);
      if (groupSpecificInstructionalVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDiaryAndAnalytics;
      AppCompatTextView tvDiaryAndAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryAndAnalytics == null) {
        break missingId;
      }

      id = R.id.tvGenericInstructionalVideo;
      AppCompatTextView tvGenericInstructionalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericInstructionalVideo == null) {
        break missingId;
      }

      id = R.id.tvImportantInstructionsVideo;
      AppCompatTextView tvImportantInstructionsVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantInstructionsVideo == null) {
        break missingId;
      }

      // Last of the seven checks; passing it means every argument for the constructor is non-null.
      id = R.id.tvTreatingMigraineVideo;
      AppCompatTextView tvTreatingMigraineVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatingMigraineVideo == null) {
        break missingId;
      }

      return new FragmentInstructionalVideosBinding((ConstraintLayout) rootView,
          groupGenericInstructionalVideo, groupSpecificInstructionalVideos, toolbar,
          tvDiaryAndAnalytics, tvGenericInstructionalVideo, tvImportantInstructionsVideo,
          tvTreatingMigraineVideo);
    }
    // Example: with both groups and the toolbar found but tvDiaryAndAnalytics absent, the block
    // exits at the fourth check and the message names tvDiaryAndAnalytics. The remaining three
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
