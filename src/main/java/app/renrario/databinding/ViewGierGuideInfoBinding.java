/*
 * Gives typed access to the twelve child views of the view_gier_guide_info layout, including a
 * nested ConstraintLayout, a shapeable image, text views and two plain divider views. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each child by id in a fixed
 * order, stops at the first that is absent and throws a NullPointerException naming it. When every
 * lookup succeeds, bind builds the object.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewGierGuideInfoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is distinct from clBtnGuideIntro, which is a
   * ConstraintLayout found among its children.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnGuideIntro;

  public final ConstraintLayout clBtnGuideIntro;

  public final AppCompatImageView ivGuideBtnDrawable;

  /**
   * Declared as ShapeableImageView, so the view under this id must be that class or a subclass for
   * the lookup to succeed.
   */
  public final ShapeableImageView ivGuideImage;

  public final AppCompatTextView tvAboutGuideTitle;

  public final AppCompatTextView tvGuideBtnIntro;

  public final AppCompatTextView tvGuideInfo;

  public final AppCompatTextView tvGuideName;

  public final AppCompatTextView tvGuideProfession;

  public final AppCompatTextView tvShowMore;

  /**
   * Typed as plain View, so a view of any class under these divider ids satisfies the lookup.
   */
  public final View viewDividerBottom;

  public final View viewDividerTop;

  /**
   * Private, and called only from bind after all twelve lookups returned non-null views, so every
   * public field is non-null.
   */
  private ViewGierGuideInfoBinding(ConstraintLayout rootView, AppCompatButton btnGuideIntro,
      ConstraintLayout clBtnGuideIntro, AppCompatImageView ivGuideBtnDrawable,
      ShapeableImageView ivGuideImage, AppCompatTextView tvAboutGuideTitle,
      AppCompatTextView tvGuideBtnIntro, AppCompatTextView tvGuideInfo,
      AppCompatTextView tvGuideName, AppCompatTextView tvGuideProfession,
      AppCompatTextView tvShowMore, View viewDividerBottom, View viewDividerTop) {
    this.rootView = rootView;
    this.btnGuideIntro = btnGuideIntro;
    this.clBtnGuideIntro = clBtnGuideIntro;
    this.ivGuideBtnDrawable = ivGuideBtnDrawable;
    this.ivGuideImage = ivGuideImage;
    this.tvAboutGuideTitle = tvAboutGuideTitle;
    this.tvGuideBtnIntro = tvGuideBtnIntro;
    this.tvGuideInfo = tvGuideInfo;
    this.tvGuideName = tvGuideName;
    this.tvGuideProfession = tvGuideProfession;
    this.tvShowMore = tvShowMore;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGierGuideInfoBinding inflate(LayoutInflater inflater) {
    // Creates the layout without a parent, so it is neither attached nor given container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ViewGierGuideInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand means bind gets the layout
    // root, not the parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_gier_guide_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGierGuideInfoBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw. id still holds
    // the id of the lookup that failed.
    missingId: {
      id = R.id.btnGuideIntro;
      AppCompatButton btnGuideIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideIntro == null) {
        break missingId;
      }

      id = R.id.clBtnGuideIntro;
      // findChildViewById is generic, so the declared type here sets the cast. A view of another
      // class under this id fails with ClassCastException rather than returning null.
      ConstraintLayout clBtnGuideIntro = ViewBindings.findChildViewById(rootView, id);
      if (clBtnGuideIntro == null) {
        break missingId;
      }

      id = R.id.ivGuideBtnDrawable;
      AppCompatImageView ivGuideBtnDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBtnDrawable == null) {
        break missingId;
      }

      id = R.id.ivGuideImage;
      ShapeableImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.tvAboutGuideTitle;
      AppCompatTextView tvAboutGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvGuideBtnIntro;
      AppCompatTextView tvGuideBtnIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBtnIntro == null) {
        break missingId;
      }

      id = R.id.tvGuideInfo;
      AppCompatTextView tvGuideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideInfo == null) {
        break missingId;
      }

      id = R.id.tvGuideName;
      AppCompatTextView tvGuideName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideName == null) {
        break missingId;
      }

      id = R.id.tvGuideProfession;
      AppCompatTextView tvGuideProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideProfession == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      AppCompatTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.viewDividerBottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.viewDividerTop;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ViewGierGuideInfoBinding((ConstraintLayout) rootView, btnGuideIntro,
          clBtnGuideIntro, ivGuideBtnDrawable, ivGuideImage, tvAboutGuideTitle, tvGuideBtnIntro,
          tvGuideInfo, tvGuideName, tvGuideProfession, tvShowMore, viewDividerBottom,
          viewDividerTop);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
