/*
 * Binds the fragment_profile layout's eight views to typed fields: three image views, an edit
 * button, a toolbar and three text views. The inflate overloads create the layout and pass its
 * root to bind. bind resolves every view by ID in a fixed sequence and builds the object only once
 * all are found. A fully built instance therefore never holds a null view. A layout missing one of
 * them throws from bind with the name of the first missing ID.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final AppCompatImageView circleInfo;

  @NonNull
  public final AppCompatImageView countryInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFullName;

  /**
   * Three parameters share the AppCompatImageView type and three share AppCompatTextView, so
   * swapping arguments of the same type compiles but binds views to the wrong fields. The call in
   * bind keeps this order.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialButton btnEdit,
      @NonNull AppCompatImageView circleInfo, @NonNull AppCompatImageView countryInfo,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvFullName) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnEdit = btnEdit;
    this.circleInfo = circleInfo;
    this.countryInfo = countryInfo;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and skips attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent true, the root is added afterward
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in the order appCompatImageView, btnEdit, circleInfo, countryInfo, toolbar,
    // tvCountry, tvEmail, tvFullName. If several views are missing, only the earliest in this
    // order is reported. For example, if both countryInfo and tvEmail are absent, the block exits
    // at countryInfo with id set to R.id.countryInfo.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      // btnEdit must be a MaterialButton or subclass; a view of another type under this ID fails
      // the assignment with ClassCastException.
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.circleInfo;
      AppCompatImageView circleInfo = ViewBindings.findChildViewById(rootView, id);
      if (circleInfo == null) {
        break missingId;
      }

      id = R.id.countryInfo;
      AppCompatImageView countryInfo = ViewBindings.findChildViewById(rootView, id);
      if (countryInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order one for one; this line runs only if all
      // eight lookups returned views.
      return new FragmentProfileBinding((ConstraintLayout) rootView, appCompatImageView, btnEdit,
          circleInfo, countryInfo, toolbar, tvCountry, tvEmail, tvFullName);
    }
    // Only reached through a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
