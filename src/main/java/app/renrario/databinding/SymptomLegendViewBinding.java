/*
 * Holds typed references to the seven views of the symptom legend, so callers can reach them
 * without repeated id lookups. The layout is inflated straight into a required parent, and that
 * parent becomes the binding's root rather than a separately inflated view. bind then looks up
 * each child by id in a fixed order. It either builds the binding with all seven views or throws,
 * naming the first id it could not find.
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

public final class SymptomLegendViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received; the legend's own views sit
   * beneath it rather than forming a separate root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headacheDisability;

  @NonNull
  public final TextView symptomLegendHeader;

  @NonNull
  public final TextView symptomMissingInfo;

  /**
   * Declared as a plain View rather than a TextView, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View symptomMissingInfoIndicator;

  @NonNull
  public final TextView symptomNone;

  @NonNull
  public final TextView symptomPresent;

  @NonNull
  public final TextView symptomPresentIndicator;

  private SymptomLegendViewBinding(@NonNull View rootView, @NonNull TextView headacheDisability,
      @NonNull TextView symptomLegendHeader, @NonNull TextView symptomMissingInfo,
      @NonNull View symptomMissingInfoIndicator, @NonNull TextView symptomNone,
      @NonNull TextView symptomPresent, @NonNull TextView symptomPresentIndicator) {
    this.rootView = rootView;
    this.headacheDisability = headacheDisability;
    this.symptomLegendHeader = symptomLegendHeader;
    this.symptomMissingInfo = symptomMissingInfo;
    this.symptomMissingInfoIndicator = symptomMissingInfoIndicator;
    this.symptomNone = symptomNone;
    this.symptomPresent = symptomPresent;
    this.symptomPresentIndicator = symptomPresentIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the layout is attached to parent and parent then serves as the
    // root, so with no parent there would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, which is why
    // bind(parent) can then find them beneath it.
    inflater.inflate(R.layout.symptom_legend_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SymptomLegendViewBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so a failed lookup breaks out with the right value for
    // the message below. For example, if symptom_none is absent, the first four lookups succeed,
    // id is R.id.symptom_none, and the exception reports that resource name.
    int id;
    missingId: {
      id = R.id.headache_disability;
      TextView headacheDisability = ViewBindings.findChildViewById(rootView, id);
      if (headacheDisability == null) {
        break missingId;
      }

      id = R.id.symptom_legend_header;
      TextView symptomLegendHeader = ViewBindings.findChildViewById(rootView, id);
      if (symptomLegendHeader == null) {
        break missingId;
      }

      id = R.id.symptom_missing_info;
      TextView symptomMissingInfo = ViewBindings.findChildViewById(rootView, id);
      if (symptomMissingInfo == null) {
        break missingId;
      }

      id = R.id.symptom_missing_info_indicator;
      View symptomMissingInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (symptomMissingInfoIndicator == null) {
        break missingId;
      }

      id = R.id.symptom_none;
      TextView symptomNone = ViewBindings.findChildViewById(rootView, id);
      if (symptomNone == null) {
        break missingId;
      }

      id = R.id.symptom_present;
      TextView symptomPresent = ViewBindings.findChildViewById(rootView, id);
      if (symptomPresent == null) {
        break missingId;
      }

      id = R.id.symptom_present_indicator;
      TextView symptomPresentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (symptomPresentIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new SymptomLegendViewBinding(rootView, headacheDisability, symptomLegendHeader,
          symptomMissingInfo, symptomMissingInfoIndicator, symptomNone, symptomPresent,
          symptomPresentIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
