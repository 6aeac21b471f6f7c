/*
 * Binds the Gier video info layout, giving typed references to its thirteen required children:
 * text views, images, a RecyclerView, a Guideline, a divider and a GierGuideInfoView. Callers
 * inflate through either overload or pass an existing tree to bind, which resolves the children in
 * a fixed order. Any miss aborts construction and throws with the first absent id, so a returned
 * binding has every field filled. The fields are final and public, so callers read views directly
 * but cannot swap them.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.GierGuideInfoView;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentGierVideoInfoBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ScrollView, the type the cast in bind requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clLearnInfo;

  /**
   * Guideline is a ConstraintLayout helper view, yet bind still requires one with this id.
   * Removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView ivPlayBtn;

  /**
   * The binding only finds the list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLearnList;

  @NonNull
  public final ShapeableImageView simPlayVideo;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCategoryDescription;

  @NonNull
  public final AppCompatTextView tvLearnInfoTitle;

  @NonNull
  public final AppCompatTextView tvTagPopular;

  @NonNull
  public final AppCompatTextView tvTagVideoLength;

  @NonNull
  public final AppCompatTextView tvVideoName;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDividerTop;

  @NonNull
  public final GierGuideInfoView viewGuideAbout;

  private FragmentGierVideoInfoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clLearnInfo, @NonNull Guideline guideline4,
      @NonNull AppCompatImageView ivPlayBtn, @NonNull RecyclerView rvLearnList,
      @NonNull ShapeableImageView simPlayVideo, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvCategoryDescription,
      @NonNull AppCompatTextView tvLearnInfoTitle, @NonNull AppCompatTextView tvTagPopular,
      @NonNull AppCompatTextView tvTagVideoLength, @NonNull AppCompatTextView tvVideoName,
      @NonNull View viewDividerTop, @NonNull GierGuideInfoView viewGuideAbout) {
    this.rootView = rootView;
    this.clLearnInfo = clLearnInfo;
    this.guideline4 = guideline4;
    this.ivPlayBtn = ivPlayBtn;
    this.rvLearnList = rvLearnList;
    this.simPlayVideo = simPlayVideo;
    this.tvCategory = tvCategory;
    this.tvCategoryDescription = tvCategoryDescription;
    this.tvLearnInfoTitle = tvLearnInfoTitle;
    this.tvTagPopular = tvTagPopular;
    this.tvTagVideoLength = tvTagVideoLength;
    this.tvVideoName = tvVideoName;
    this.viewDividerTop = viewDividerTop;
    this.viewGuideAbout = viewGuideAbout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGierVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGierVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached: parent only supplies layout parameters, and a requested attach
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_gier_video_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGierVideoInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here and skips straight to building the error message from id.
    missingId: {
      id = R.id.clLearnInfo;
      // Lookups follow the field order, so with both tvCategory and viewGuideAbout missing, only
      // tvCategory is reported.
      ConstraintLayout clLearnInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLearnInfo == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivPlayBtn;
      AppCompatImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.rvLearnList;
      RecyclerView rvLearnList = ViewBindings.findChildViewById(rootView, id);
      if (rvLearnList == null) {
        break missingId;
      }

      id = R.id.simPlayVideo;
      // The generic lookup casts to ShapeableImageView. A plain ImageView under this id throws
      // ClassCastException instead of the missing-view error.
      ShapeableImageView simPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (simPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryDescription;
      AppCompatTextView tvCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDescription == null) {
        break missingId;
      }

      id = R.id.tvLearnInfoTitle;
      AppCompatTextView tvLearnInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvTagPopular;
      AppCompatTextView tvTagPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPopular == null) {
        break missingId;
      }

      id = R.id.tvTagVideoLength;
      AppCompatTextView tvTagVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVideoLength == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.viewDividerTop;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      id = R.id.viewGuideAbout;
      GierGuideInfoView viewGuideAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideAbout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast then needs the layout's top
      // element to be a ScrollView.
      return new FragmentGierVideoInfoBinding((ScrollView) rootView, clLearnInfo, guideline4,
          ivPlayBtn, rvLearnList, simPlayVideo, tvCategory, tvCategoryDescription,
          tvLearnInfoTitle, tvTagPopular, tvTagVideoLength, tvVideoName, viewDividerTop,
          viewGuideAbout);
    }
    // For example, a missing viewGuideAbout yields the message "Missing required view with ID:
    // app.renrario:id/viewGuideAbout".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure callers see for a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
