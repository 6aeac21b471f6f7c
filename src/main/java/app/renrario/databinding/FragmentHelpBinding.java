/*
 * Binds the help screen layout, exposing its toolbar, two LinearLayout groups and twelve
 * AppCompatTextView rows. inflate creates the tree, optionally attaches it, and passes it to bind,
 * which looks up the fifteen children one after another. The first absent id stops the sequence
 * and becomes the message of a NullPointerException; otherwise one binding holding all fifteen
 * references is returned. The binding only stores views, leaving listeners, text and visibility to
 * its user.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both groups must exist in the layout; bind fails if either id is missing.
   */
  @NonNull
  public final LinearLayout groupSupportInfoIL;

  @NonNull
  public final LinearLayout groupSupportInfoUS;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The support text rows are all AppCompatTextView, and the generic lookup casts to that type. A
   * view of another class under one of these ids throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCustomerSupportEmail;

  @NonNull
  public final AppCompatTextView tvCustomerSupportEmailIL;

  @NonNull
  public final AppCompatTextView tvCustomerSupportPhone;

  @NonNull
  public final AppCompatTextView tvCustomerSupportPhone2;

  @NonNull
  public final AppCompatTextView tvCustomerSupportPhoneIL;

  @NonNull
  public final AppCompatTextView tvDataPrivacy;

  @NonNull
  public final AppCompatTextView tvFAQ;

  @NonNull
  public final AppCompatTextView tvInstructionalVideos;

  @NonNull
  public final AppCompatTextView tvInstructions;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvTroubleshooting;

  @NonNull
  public final AppCompatTextView tvUserManual;

  /**
   * Private, so the only way to get an instance is bind, after every argument has been checked
   * non-null.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupSupportInfoIL, @NonNull LinearLayout groupSupportInfoUS,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCustomerSupportEmail,
      @NonNull AppCompatTextView tvCustomerSupportEmailIL,
      @NonNull AppCompatTextView tvCustomerSupportPhone,
      @NonNull AppCompatTextView tvCustomerSupportPhone2,
      @NonNull AppCompatTextView tvCustomerSupportPhoneIL,
      @NonNull AppCompatTextView tvDataPrivacy, @NonNull AppCompatTextView tvFAQ,
      @NonNull AppCompatTextView tvInstructionalVideos, @NonNull AppCompatTextView tvInstructions,
      @NonNull AppCompatTextView tvTerms, @NonNull AppCompatTextView tvTroubleshooting,
      @NonNull AppCompatTextView tvUserManual) {
    this.rootView = rootView;
    this.groupSupportInfoIL = groupSupportInfoIL;
    this.groupSupportInfoUS = groupSupportInfoUS;
    this.toolbar = toolbar;
    this.tvCustomerSupportEmail = tvCustomerSupportEmail;
    this.tvCustomerSupportEmailIL = tvCustomerSupportEmailIL;
    this.tvCustomerSupportPhone = tvCustomerSupportPhone;
    this.tvCustomerSupportPhone2 = tvCustomerSupportPhone2;
    this.tvCustomerSupportPhoneIL = tvCustomerSupportPhoneIL;
    this.tvDataPrivacy = tvDataPrivacy;
    this.tvFAQ = tvFAQ;
    this.tvInstructionalVideos = tvInstructionalVideos;
    this.tvInstructions = tvInstructions;
    this.tvTerms = tvTerms;
    this.tvTroubleshooting = tvTroubleshooting;
    this.tvUserManual = tvUserManual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout parameters without adding the
    // view, so the attach below happens exactly once.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a true flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, jumping past the constructor to the throw with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.groupSupportInfoIL;
      // Order is fixed by the field list. If tvFAQ and tvTerms were both absent, the message would
      // name tvFAQ, because the lookup for tvTerms is never reached.
      LinearLayout groupSupportInfoIL = ViewBindings.findChildViewById(rootView, id);
      if (groupSupportInfoIL == null) {
        break missingId;
      }

      id = R.id.groupSupportInfoUS;
      LinearLayout groupSupportInfoUS = ViewBindings.findChildViewById(rootView, id);
      if (groupSupportInfoUS == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCustomerSupportEmail;
      AppCompatTextView tvCustomerSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupportEmail == null) {
        break missingId;
      }

      id = R.id.tvCustomerSupportEmailIL;
      AppCompatTextView tvCustomerSupportEmailIL = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupportEmailIL == null) {
        break missingId;
      }

      id = R.id.tvCustomerSupportPhone;
      AppCompatTextView tvCustomerSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupportPhone == null) {
        break missingId;
      }

      // tvCustomerSupportPhone2 has its own id and is checked separately from
      // tvCustomerSupportPhone; both must be present.
      id = R.id.tvCustomerSupportPhone2;
      AppCompatTextView tvCustomerSupportPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupportPhone2 == null) {
        break missingId;
      }

      id = R.id.tvCustomerSupportPhoneIL;
      AppCompatTextView tvCustomerSupportPhoneIL = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupportPhoneIL == null) {
        break missingId;
      }

      id = R.id.tvDataPrivacy;
      AppCompatTextView tvDataPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPrivacy == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      AppCompatTextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvInstructionalVideos;
      AppCompatTextView tvInstructionalVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionalVideos == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      AppCompatTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTroubleshooting;
      AppCompatTextView tvTroubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleshooting == null) {
        break missingId;
      }

      id = R.id.tvUserManual;
      AppCompatTextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      // Built only after all fifteen lookups pass; the root cast expects a ConstraintLayout at the
      // top of the layout.
      return new FragmentHelpBinding((ConstraintLayout) rootView, groupSupportInfoIL,
          groupSupportInfoUS, toolbar, tvCustomerSupportEmail, tvCustomerSupportEmailIL,
          tvCustomerSupportPhone, tvCustomerSupportPhone2, tvCustomerSupportPhoneIL, tvDataPrivacy,
          tvFAQ, tvInstructionalVideos, tvInstructions, tvTerms, tvTroubleshooting, tvUserManual);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the report shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
