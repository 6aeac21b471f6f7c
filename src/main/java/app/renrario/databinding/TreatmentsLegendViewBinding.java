/*
 * Binds the treatments legend layout's thirty-nine TextViews into public fields, with the host
 * container itself as root. inflate attaches the layout's content to the given parent and then
 * runs bind on that parent. The binding therefore has no view of its own, and its lookups cover
 * every descendant of the parent. bind resolves the IDs in field order and throws at the first one
 * it cannot find, naming it, so a returned binding always holds all thirty-nine views. Callers set
 * text on the fields directly; nothing here formats or computes values.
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

public final class TreatmentsLegendViewBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class and never cast, since it is whatever view bind received.
   * After inflate it is the caller's parent, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  /**
   * First ID that bind checks. When rootView has no children or is not a ViewGroup,
   * findChildViewById returns null here and the exception names this ID.
   */
  @NonNull
  public final TextView treatmentsLegendCasesEffective;

  @NonNull
  public final TextView treatmentsLegendCasesTotal;

  /**
   * Most fields come in groups that share a prefix and carry the suffixes Effective,
   * EffectivePercents and Total, in that order. A rename must keep the field, the constructor
   * parameter, the bind lookup and the R.id entry in step.
   */
  @NonNull
  public final TextView treatmentsLegendNOrIEffective;

  @NonNull
  public final TextView treatmentsLegendNOrIEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNOrITotal;

  /**
   * The only prefix with a bare view besides its Effective, EffectivePercents and Total views.
   */
  @NonNull
  public final TextView treatmentsLegendNa;

  @NonNull
  public final TextView treatmentsLegendNaEffective;

  @NonNull
  public final TextView treatmentsLegendNaEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNaTotal;

  /**
   * Uses the EffectiveCases suffix instead of Effective, as do the Oc and Tr groups.
   */
  @NonNull
  public final TextView treatmentsLegendNuEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendNuEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNuTotal;

  @NonNull
  public final TextView treatmentsLegendNvEffective;

  @NonNull
  public final TextView treatmentsLegendNvEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNvTotal;

  @NonNull
  public final TextView treatmentsLegendOcEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendOcEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendOcTotal;

  @NonNull
  public final TextView treatmentsLegendOdEffective;

  @NonNull
  public final TextView treatmentsLegendOdEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendOdTotal;

  /**
   * The Ot group has a Desc view in addition to the usual three suffixes. OtherDevDesc below is a
   * separate ID outside any group.
   */
  @NonNull
  public final TextView treatmentsLegendOtDesc;

  @NonNull
  public final TextView treatmentsLegendOtEffective;

  @NonNull
  public final TextView treatmentsLegendOtEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendOtTotal;

  @NonNull
  public final TextView treatmentsLegendOtherDevDesc;

  /**
   * Belongs to no prefix group; it is looked up between OtherDevDesc and the Ry group, following
   * field order.
   */
  @NonNull
  public final TextView treatmentsLegendPercentsEffective;

  @NonNull
  public final TextView treatmentsLegendRyEffective;

  @NonNull
  public final TextView treatmentsLegendRyEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendRyTotal;

  @NonNull
  public final TextView treatmentsLegendTrEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendTrEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendTrTotal;

  @NonNull
  public final TextView treatmentsLegendUvEffective;

  @NonNull
  public final TextView treatmentsLegendUvEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendUvTotal;

  @NonNull
  public final TextView treatmentsLegendZaEffective;

  @NonNull
  public final TextView treatmentsLegendZaEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendZaTotal;

  /**
   * Private, so bind is the only way to get an instance. Every parameter is a TextView, so
   * swapping two arguments still compiles but points a field at the wrong view. The argument list
   * in bind must follow this parameter order exactly.
   */
  private TreatmentsLegendViewBinding(@NonNull View rootView,
      @NonNull TextView treatmentsLegendCasesEffective,
      @NonNull TextView treatmentsLegendCasesTotal,
      @NonNull TextView treatmentsLegendNOrIEffective,
      @NonNull TextView treatmentsLegendNOrIEffectivePercents,
      @NonNull TextView treatmentsLegendNOrITotal, @NonNull TextView treatmentsLegendNa,
      @NonNull TextView treatmentsLegendNaEffective,
      @NonNull TextView treatmentsLegendNaEffectivePercents,
      @NonNull TextView treatmentsLegendNaTotal,
      @NonNull TextView treatmentsLegendNuEffectiveCases,
      @NonNull TextView treatmentsLegendNuEffectivePercents,
      @NonNull TextView treatmentsLegendNuTotal, @NonNull TextView treatmentsLegendNvEffective,
      @NonNull TextView treatmentsLegendNvEffectivePercents,
      @NonNull TextView treatmentsLegendNvTotal,
      @NonNull TextView treatmentsLegendOcEffectiveCases,
      @NonNull TextView treatmentsLegendOcEffectivePercents,
      @NonNull TextView treatmentsLegendOcTotal, @NonNull TextView treatmentsLegendOdEffective,
      @NonNull TextView treatmentsLegendOdEffectivePercents,
      @NonNull TextView treatmentsLegendOdTotal, @NonNull TextView treatmentsLegendOtDesc,
      @NonNull TextView treatmentsLegendOtEffective,
      @NonNull TextView treatmentsLegendOtEffectivePercents,
      @NonNull TextView treatmentsLegendOtTotal, @NonNull TextView treatmentsLegendOtherDevDesc,
      @NonNull TextView treatmentsLegendPercentsEffective,
      @NonNull TextView treatmentsLegendRyEffective,
      @NonNull TextView treatmentsLegendRyEffectivePercents,
      @NonNull TextView treatmentsLegendRyTotal,
      @NonNull TextView treatmentsLegendTrEffectiveCases,
      @NonNull TextView treatmentsLegendTrEffectivePercents,
      @NonNull TextView treatmentsLegendTrTotal, @NonNull TextView treatmentsLegendUvEffective,
      @NonNull TextView treatmentsLegendUvEffectivePercents,
      @NonNull TextView treatmentsLegendUvTotal, @NonNull TextView treatmentsLegendZaEffective,
      @NonNull TextView treatmentsLegendZaEffectivePercents,
      @NonNull TextView treatmentsLegendZaTotal) {
    // Stored as given; bind has already checked that none is null.
    this.rootView = rootView;
    this.treatmentsLegendCasesEffective = treatmentsLegendCasesEffective;
    this.treatmentsLegendCasesTotal = treatmentsLegendCasesTotal;
    this.treatmentsLegendNOrIEffective = treatmentsLegendNOrIEffective;
    this.treatmentsLegendNOrIEffectivePercents = treatmentsLegendNOrIEffectivePercents;
    this.treatmentsLegendNOrITotal = treatmentsLegendNOrITotal;
    this.treatmentsLegendNa = treatmentsLegendNa;
    this.treatmentsLegendNaEffective = treatmentsLegendNaEffective;
    this.treatmentsLegendNaEffectivePercents = treatmentsLegendNaEffectivePercents;
    this.treatmentsLegendNaTotal = treatmentsLegendNaTotal;
    this.treatmentsLegendNuEffectiveCases = treatmentsLegendNuEffectiveCases;
    this.treatmentsLegendNuEffectivePercents = treatmentsLegendNuEffectivePercents;
    this.treatmentsLegendNuTotal = treatmentsLegendNuTotal;
    this.treatmentsLegendNvEffective = treatmentsLegendNvEffective;
    this.treatmentsLegendNvEffectivePercents = treatmentsLegendNvEffectivePercents;
    this.treatmentsLegendNvTotal = treatmentsLegendNvTotal;
    this.treatmentsLegendOcEffectiveCases = treatmentsLegendOcEffectiveCases;
    this.treatmentsLegendOcEffectivePercents = treatmentsLegendOcEffectivePercents;
    this.treatmentsLegendOcTotal = treatmentsLegendOcTotal;
    this.treatmentsLegendOdEffective = treatmentsLegendOdEffective;
    this.treatmentsLegendOdEffectivePercents = treatmentsLegendOdEffectivePercents;
    this.treatmentsLegendOdTotal = treatmentsLegendOdTotal;
    this.treatmentsLegendOtDesc = treatmentsLegendOtDesc;
    this.treatmentsLegendOtEffective = treatmentsLegendOtEffective;
    this.treatmentsLegendOtEffectivePercents = treatmentsLegendOtEffectivePercents;
    this.treatmentsLegendOtTotal = treatmentsLegendOtTotal;
    this.treatmentsLegendOtherDevDesc = treatmentsLegendOtherDevDesc;
    this.treatmentsLegendPercentsEffective = treatmentsLegendPercentsEffective;
    this.treatmentsLegendRyEffective = treatmentsLegendRyEffective;
    this.treatmentsLegendRyEffectivePercents = treatmentsLegendRyEffectivePercents;
    this.treatmentsLegendRyTotal = treatmentsLegendRyTotal;
    this.treatmentsLegendTrEffectiveCases = treatmentsLegendTrEffectiveCases;
    this.treatmentsLegendTrEffectivePercents = treatmentsLegendTrEffectivePercents;
    this.treatmentsLegendTrTotal = treatmentsLegendTrTotal;
    this.treatmentsLegendUvEffective = treatmentsLegendUvEffective;
    this.treatmentsLegendUvEffectivePercents = treatmentsLegendUvEffectivePercents;
    this.treatmentsLegendUvTotal = treatmentsLegendUvTotal;
    this.treatmentsLegendZaEffective = treatmentsLegendZaEffective;
    this.treatmentsLegendZaEffectivePercents = treatmentsLegendZaEffectivePercents;
    this.treatmentsLegendZaTotal = treatmentsLegendZaTotal;
  }

  /**
   * After inflate this returns the caller's parent, not a view this layout created. Removing or
   * re-parenting getRoot() therefore moves the whole host container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload because the layout's content is always attached to a
   * parent, and that parent then serves as the binding root. Inflating twice into the same parent
   * leaves two copies of every ID under it.
   */
  @NonNull
  public static TreatmentsLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this fails fast with a NullPointerException naming
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so its views become descendants of parent. The returned view is not needed.
    inflater.inflate(R.layout.treatments_legend_view, parent);
    // Searching from parent also covers any other descendants the parent already had.
    // findChildViewById walks the children in index order and takes the first match. After a
    // second inflate into the same parent, every field of the second binding therefore resolves to
    // the first copy's views.
    return bind(parent);
  }

  /**
   * Public, so a legend already present under some container can be bound by passing that
   * container. The container becomes the root, and its own ID is never matched.
   */
  @NonNull
  public static TreatmentsLegendViewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it identifies the missing view
    // for the message below.
    int id;
    missingId: {
      id = R.id.treatmentsLegendCasesEffective;
      TextView treatmentsLegendCasesEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendCasesEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendCasesTotal;
      TextView treatmentsLegendCasesTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendCasesTotal == null) {
        break missingId;
      }

      // Field names are ordered with uppercase letters before lowercase, which is why NOrI is
      // checked before Na and OtDesc before OtherDevDesc. New fields follow the same order.
      id = R.id.treatmentsLegendNOrIEffective;
      TextView treatmentsLegendNOrIEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNOrIEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNOrIEffectivePercents;
      TextView treatmentsLegendNOrIEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNOrIEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNOrITotal;
      TextView treatmentsLegendNOrITotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNOrITotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNa;
      TextView treatmentsLegendNa = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNa == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNaEffective;
      TextView treatmentsLegendNaEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNaEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNaEffectivePercents;
      TextView treatmentsLegendNaEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNaEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNaTotal;
      TextView treatmentsLegendNaTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNaTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNuEffectiveCases;
      TextView treatmentsLegendNuEffectiveCases = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNuEffectiveCases == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNuEffectivePercents;
      TextView treatmentsLegendNuEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNuEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNuTotal;
      TextView treatmentsLegendNuTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNuTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNvEffective;
      TextView treatmentsLegendNvEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNvEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNvEffectivePercents;
      TextView treatmentsLegendNvEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNvEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNvTotal;
      TextView treatmentsLegendNvTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNvTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOcEffectiveCases;
      TextView treatmentsLegendOcEffectiveCases = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOcEffectiveCases == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOcEffectivePercents;
      TextView treatmentsLegendOcEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOcEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOcTotal;
      TextView treatmentsLegendOcTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOcTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOdEffective;
      TextView treatmentsLegendOdEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOdEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOdEffectivePercents;
      TextView treatmentsLegendOdEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOdEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOdTotal;
      TextView treatmentsLegendOdTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOdTotal == null) {
        break missingId;
      }

      // OtDesc is checked before the other Ot views, matching field order rather than the
      // Effective, EffectivePercents, Total pattern.
      id = R.id.treatmentsLegendOtDesc;
      TextView treatmentsLegendOtDesc = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOtDesc == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOtEffective;
      TextView treatmentsLegendOtEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOtEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOtEffectivePercents;
      TextView treatmentsLegendOtEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOtEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOtTotal;
      TextView treatmentsLegendOtTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOtTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendOtherDevDesc;
      TextView treatmentsLegendOtherDevDesc = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendOtherDevDesc == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendPercentsEffective;
      TextView treatmentsLegendPercentsEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendPercentsEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendRyEffective;
      TextView treatmentsLegendRyEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendRyEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendRyEffectivePercents;
      TextView treatmentsLegendRyEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendRyEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendRyTotal;
      TextView treatmentsLegendRyTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendRyTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendTrEffectiveCases;
      TextView treatmentsLegendTrEffectiveCases = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendTrEffectiveCases == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendTrEffectivePercents;
      TextView treatmentsLegendTrEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendTrEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendTrTotal;
      TextView treatmentsLegendTrTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendTrTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendUvEffective;
      TextView treatmentsLegendUvEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendUvEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendUvEffectivePercents;
      TextView treatmentsLegendUvEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendUvEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendUvTotal;
      TextView treatmentsLegendUvTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendUvTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendZaEffective;
      TextView treatmentsLegendZaEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendZaEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendZaEffectivePercents;
      TextView treatmentsLegendZaEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendZaEffectivePercents == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirty-nine views were found and the constructor call
      // below runs.
      id = R.id.treatmentsLegendZaTotal;
      TextView treatmentsLegendZaTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendZaTotal == null) {
        break missingId;
      }

      // Must list the locals in the constructor's parameter order, since reordering them here
      // would silently swap fields.
      return new TreatmentsLegendViewBinding(rootView, treatmentsLegendCasesEffective,
          treatmentsLegendCasesTotal, treatmentsLegendNOrIEffective,
          treatmentsLegendNOrIEffectivePercents, treatmentsLegendNOrITotal, treatmentsLegendNa,
          treatmentsLegendNaEffective, treatmentsLegendNaEffectivePercents,
          treatmentsLegendNaTotal, treatmentsLegendNuEffectiveCases,
          treatmentsLegendNuEffectivePercents, treatmentsLegendNuTotal,
          treatmentsLegendNvEffective, treatmentsLegendNvEffectivePercents,
          treatmentsLegendNvTotal, treatmentsLegendOcEffectiveCases,
          treatmentsLegendOcEffectivePercents, treatmentsLegendOcTotal,
          treatmentsLegendOdEffective, treatmentsLegendOdEffectivePercents,
          treatmentsLegendOdTotal, treatmentsLegendOtDesc, treatmentsLegendOtEffective,
          treatmentsLegendOtEffectivePercents, treatmentsLegendOtTotal,
          treatmentsLegendOtherDevDesc, treatmentsLegendPercentsEffective,
          treatmentsLegendRyEffective, treatmentsLegendRyEffectivePercents,
          treatmentsLegendRyTotal, treatmentsLegendTrEffectiveCases,
          treatmentsLegendTrEffectivePercents, treatmentsLegendTrTotal,
          treatmentsLegendUvEffective, treatmentsLegendUvEffectivePercents,
          treatmentsLegendUvTotal, treatmentsLegendZaEffective,
          treatmentsLegendZaEffectivePercents, treatmentsLegendZaTotal);
    }
    // Resources.getResourceName renders the failing ID in package:type/entry form. A layout
    // without treatmentsLegendZaTotal, for example, produces a message ending in
    // id/treatmentsLegendZaTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, as in the other bindings here, so callers see the same
    // exception type for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
