/*
 * Binds the daily questionnaire layout and exposes its card stack, its title button and its back,
 * next and close controls as nine typed fields. inflate creates the tree and passes the root to
 * bind, and bind can also be used on an existing tree. Each lookup must succeed in turn or bind
 * throws. A caller holding an instance can therefore use every field without null checks.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

/** Daily questionnaire fragment */
public final class FragmentDailyQuestionnaireBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; because of the cast in bind, the layout root must be
   * a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /** Title button */
  @NonNull public final MaterialButton btnTitle;

  /** Card stack view for question card */
  @NonNull public final CardStackView cardStackView;

  /** Container of the bottom controls */
  @NonNull public final ConstraintLayout groupControls;

  /** Group of the next button views */
  @NonNull public final LinearLayoutCompat groupNext;

  /** Back key image button */
  @NonNull public final AppCompatImageButton ibBackImage;

  /** Next key image button */
  @NonNull public final AppCompatImageButton ibNextImage;

  /** Back button */
  @NonNull public final AppCompatTextView tvBack;

  /** Close button */
  @NonNull public final AppCompatTextView tvClose;

  /** Next button */
  @NonNull public final AppCompatTextView tvNext;

  /**
   * Private: bind is the only caller and passes only views it has found.
   */
  private FragmentDailyQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTitle, @NonNull CardStackView cardStackView,
      @NonNull ConstraintLayout groupControls, @NonNull LinearLayoutCompat groupNext,
      @NonNull AppCompatImageButton ibBackImage, @NonNull AppCompatImageButton ibNextImage,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.cardStackView = cardStackView;
    this.groupControls = groupControls;
    this.groupNext = groupNext;
    this.ibBackImage = ibBackImage;
    this.ibNextImage = ibNextImage;
    this.tvBack = tvBack;
    this.tvClose = tvClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; a true attachToParent with a null
    // parent throws at the addView below.
    View root = inflater.inflate(R.layout.fragment_daily_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnTitle is checked first, so a layout missing several views reports btnTitle before any
      // other.
      id = R.id.btnTitle;
      MaterialButton btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      // CardStackView comes from an external library but is found like any View; the assignment
      // casts the match to that type.
      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // Lookups find views nested at any depth below rootView, so they do not depend on which
      // container holds a control.
      id = R.id.groupControls;
      ConstraintLayout groupControls = ViewBindings.findChildViewById(rootView, id);
      if (groupControls == null) {
        break missingId;
      }

      id = R.id.groupNext;
      LinearLayoutCompat groupNext = ViewBindings.findChildViewById(rootView, id);
      if (groupNext == null) {
        break missingId;
      }

      id = R.id.ibBackImage;
      AppCompatImageButton ibBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ibBackImage == null) {
        break missingId;
      }

      id = R.id.ibNextImage;
      AppCompatImageButton ibNextImage = ViewBindings.findChildViewById(rootView, id);
      if (ibNextImage == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Example: if only tvNext were absent, the eight earlier lookups would succeed, id would end
      // as R.id.tvNext, and the exception would name it.
      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new FragmentDailyQuestionnaireBinding((ConstraintLayout) rootView, btnTitle,
          cardStackView, groupControls, groupNext, ibBackImage, ibNextImage, tvBack, tvClose,
          tvNext);
    }
    // Names the failed id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
