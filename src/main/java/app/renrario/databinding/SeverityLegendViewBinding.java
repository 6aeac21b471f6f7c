/*
 * Binds the severity legend views inside a container that the layout is inflated into. inflate
 * adds the layout's contents directly to parent and then binds parent itself, so getRoot returns
 * the caller's container rather than a new view. bind looks up eleven views by id, ten typed as
 * TextView and one as a plain View, and throws on the first one missing. Only then is the private
 * constructor called.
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

/**
 * A view binding type which allows you to reference the inflated hierarchy and casts the views
 * with the correct type.
 */
public final class SeverityLegendViewBinding implements ViewBinding {
  /**
   * A plain View, not a specific container type: when created through inflate it is the parent
   * passed in, and bind does no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headacheDisability;

  @NonNull
  public final TextView mildSeverityIndicator;

  /**
   * Typed as View, unlike the other ten fields, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View missingInfoSeverityIndicator;

  @NonNull
  public final TextView moderateSeverityIndicator;

  @NonNull
  public final TextView severeSeverityIndicator;

  @NonNull
  public final TextView severityLegendHeader;

  @NonNull
  public final TextView severityMild;

  @NonNull
  public final TextView severityMissingInfo;

  @NonNull
  public final TextView severityModerate;

  @NonNull
  public final TextView severityNone;

  @NonNull
  public final TextView severitySevere;

  private SeverityLegendViewBinding(@NonNull View rootView, @NonNull TextView headacheDisability,
      @NonNull TextView mildSeverityIndicator, @NonNull View missingInfoSeverityIndicator,
      @NonNull TextView moderateSeverityIndicator, @NonNull TextView severeSeverityIndicator,
      @NonNull TextView severityLegendHeader, @NonNull TextView severityMild,
      @NonNull TextView severityMissingInfo, @NonNull TextView severityModerate,
      @NonNull TextView severityNone, @NonNull TextView severitySevere) {
    this.rootView = rootView;
    this.headacheDisability = headacheDisability;
    this.mildSeverityIndicator = mildSeverityIndicator;
    this.missingInfoSeverityIndicator = missingInfoSeverityIndicator;
    this.moderateSeverityIndicator = moderateSeverityIndicator;
    this.severeSeverityIndicator = severeSeverityIndicator;
    this.severityLegendHeader = severityLegendHeader;
    this.severityMild = severityMild;
    this.severityMissingInfo = severityMissingInfo;
    this.severityModerate = severityModerate;
    this.severityNone = severityNone;
    this.severitySevere = severitySevere;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attachToParent flag, so the layout must be
   * inflated into an existing container.
   */
  @NonNull
  public static SeverityLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both where the views go and the view that bind searches, so a null parent is
    // rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent
    // rather than a returned root.
    inflater.inflate(R.layout.severity_legend_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SeverityLegendViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names, from R.id.headache_disability to
    // R.id.severity_severe. For example, if both severity_mild and severity_none are absent, only
    // severity_mild is reported.
    missingId: {
      id = R.id.headache_disability;
      TextView headacheDisability = ViewBindings.findChildViewById(rootView, id);
      if (headacheDisability == null) {
        break missingId;
      }

      id = R.id.mild_severity_indicator;
      TextView mildSeverityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mildSeverityIndicator == null) {
        break missingId;
      }

      id = R.id.missing_info_severity_indicator;
      View missingInfoSeverityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (missingInfoSeverityIndicator == null) {
        break missingId;
      }

      id = R.id.moderate_severity_indicator;
      TextView moderateSeverityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moderateSeverityIndicator == null) {
        break missingId;
      }

      id = R.id.severe_severity_indicator;
      TextView severeSeverityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (severeSeverityIndicator == null) {
        break missingId;
      }

      id = R.id.severity_legend_header;
      TextView severityLegendHeader = ViewBindings.findChildViewById(rootView, id);
      if (severityLegendHeader == null) {
        break missingId;
      }

      id = R.id.severity_mild;
      TextView severityMild = ViewBindings.findChildViewById(rootView, id);
      if (severityMild == null) {
        break missingId;
      }

      id = R.id.severity_missing_info;
      TextView severityMissingInfo = ViewBindings.findChildViewById(rootView, id);
      if (severityMissingInfo == null) {
        break missingId;
      }

      id = R.id.severity_moderate;
      TextView severityModerate = ViewBindings.findChildViewById(rootView, id);
      if (severityModerate == null) {
        break missingId;
      }

      id = R.id.severity_none;
      TextView severityNone = ViewBindings.findChildViewById(rootView, id);
      if (severityNone == null) {
        break missingId;
      }

      id = R.id.severity_severe;
      TextView severitySevere = ViewBindings.findChildViewById(rootView, id);
      if (severitySevere == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any View that contains all eleven ids.
      return new SeverityLegendViewBinding(rootView, headacheDisability, mildSeverityIndicator,
          missingInfoSeverityIndicator, moderateSeverityIndicator, severeSeverityIndicator,
          severityLegendHeader, severityMild, severityMissingInfo, severityModerate, severityNone,
          severitySevere);
    }
    // Converts the failed id to its resource name for the message, so bind never returns a binding
    // with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
