/*
 * Gives typed access to the eight views of the treatment efficacy legend: a header, a disability
 * text, and label and indicator pairs for helpful, not helpful and missing info. The layout is
 * inflated into a parent that must be supplied, and that parent, rather than an inflated child,
 * becomes the binding's root. bind fetches each view by id in alphabetical id order. It builds the
 * binding only if every view is present; otherwise it throws, naming the first id that was absent.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class TreatmentEfficacyLegendViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; getRoot returns it, so it may
   * hold more than the legend's own views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView efficacyHelpful;

  @NonNull
  public final TextView efficacyHelpfulIndicator;

  @NonNull
  public final TextView efficacyMissingInfo;

  /**
   * Typed as View, unlike its TextView siblings, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View efficacyMissingInfoIndicator;

  @NonNull
  public final TextView efficacyNotHelpful;

  @NonNull
  public final TextView efficacyNotHelpfulIndicator;

  /**
   * Found by the same id name that the symptom legend binding uses for its field of the same name.
   */
  @NonNull
  public final TextView headacheDisability;

  @NonNull
  public final TextView treatmentsEfficacyLegendHeader;

  private TreatmentEfficacyLegendViewBinding(@NonNull View rootView,
      @NonNull TextView efficacyHelpful, @NonNull TextView efficacyHelpfulIndicator,
      @NonNull TextView efficacyMissingInfo, @NonNull View efficacyMissingInfoIndicator,
      @NonNull TextView efficacyNotHelpful, @NonNull TextView efficacyNotHelpfulIndicator,
      @NonNull TextView headacheDisability, @NonNull TextView treatmentsEfficacyLegendHeader) {
    this.rootView = rootView;
    this.efficacyHelpful = efficacyHelpful;
    this.efficacyHelpfulIndicator = efficacyHelpfulIndicator;
    this.efficacyMissingInfo = efficacyMissingInfo;
    this.efficacyMissingInfoIndicator = efficacyMissingInfoIndicator;
    this.efficacyNotHelpful = efficacyNotHelpful;
    this.efficacyNotHelpfulIndicator = efficacyNotHelpfulIndicator;
    this.headacheDisability = headacheDisability;
    this.treatmentsEfficacyLegendHeader = treatmentsEfficacyLegendHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentEfficacyLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are attached to it and it is what bind then
    // treats as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to parent, so bind(parent)
    // can find them beneath it.
    inflater.inflate(R.layout.treatment_efficacy_legend_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TreatmentEfficacyLegendViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and any break leaves it on the failing id. For instance,
    // if only the header is missing, seven lookups succeed and the message names
    // treatments_efficacy_legend_header.
    int id;
    missingId: {
      id = R.id.efficacy_helpful;
      TextView efficacyHelpful = ViewBindings.findChildViewById(rootView, id);
      if (efficacyHelpful == null) {
        break missingId;
      }

      id = R.id.efficacy_helpful_indicator;
      TextView efficacyHelpfulIndicator = ViewBindings.findChildViewById(rootView, id);
      if (efficacyHelpfulIndicator == null) {
        break missingId;
      }

      id = R.id.efficacy_missing_info;
      TextView efficacyMissingInfo = ViewBindings.findChildViewById(rootView, id);
      if (efficacyMissingInfo == null) {
        break missingId;
      }

      id = R.id.efficacy_missing_info_indicator;
      View efficacyMissingInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (efficacyMissingInfoIndicator == null) {
        break missingId;
      }

      id = R.id.efficacy_not_helpful;
      TextView efficacyNotHelpful = ViewBindings.findChildViewById(rootView, id);
      if (efficacyNotHelpful == null) {
        break missingId;
      }

      id = R.id.efficacy_not_helpful_indicator;
      TextView efficacyNotHelpfulIndicator = ViewBindings.findChildViewById(rootView, id);
      if (efficacyNotHelpfulIndicator == null) {
        break missingId;
      }

      id = R.id.headache_disability;
      TextView headacheDisability = ViewBindings.findChildViewById(rootView, id);
      if (headacheDisability == null) {
        break missingId;
      }

      id = R.id.treatments_efficacy_legend_header;
      TextView treatmentsEfficacyLegendHeader = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsEfficacyLegendHeader == null) {
        break missingId;
      }

      // All eight views were found; they are passed in the same order as the constructor's
      // parameters.
      return new TreatmentEfficacyLegendViewBinding(rootView, efficacyHelpful,
          efficacyHelpfulIndicator, efficacyMissingInfo, efficacyMissingInfoIndicator,
          efficacyNotHelpful, efficacyNotHelpfulIndicator, headacheDisability,
          treatmentsEfficacyLegendHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
