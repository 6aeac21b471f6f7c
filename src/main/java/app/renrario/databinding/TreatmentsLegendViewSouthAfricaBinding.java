/*
 * Gives typed access to the text views of the treatments_legend_view_south_africa layout. inflate
 * places the layout's views into the caller's parent and passes that parent to bind. bind resolves
 * each required TextView by id in a fixed order, then either returns a fully populated binding or
 * throws naming the first absent id. The private constructor makes bind the single place a binding
 * is built, and getRoot hands back whatever view bind searched.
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

public final class TreatmentsLegendViewSouthAfricaBinding implements ViewBinding {
  /**
   * The container bind searched for every field below; when built through inflate it is the parent
   * the caller supplied, not a view owned by this binding.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public TextView is found by the R.id of the same name, so a renamed id in the layout
   * needs the field, the constructor parameter and the lookup in bind changed together.
   */
  @NonNull
  public final TextView treatmentsLegendCasesEffective;

  @NonNull
  public final TextView treatmentsLegendCasesTotal;

  /**
   * treatmentsLegendNa stands apart by name from the NaEffective, NaEffectivePercents and NaTotal
   * group, yet it is a required view looked up like all the others.
   */
  @NonNull
  public final TextView treatmentsLegendNa;

  @NonNull
  public final TextView treatmentsLegendNaEffective;

  @NonNull
  public final TextView treatmentsLegendNaEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNaTotal;

  @NonNull
  public final TextView treatmentsLegendNvEffective;

  @NonNull
  public final TextView treatmentsLegendNvEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNvTotal;

  /**
   * The Oc and Tr groups use EffectiveCases while Na, Nv, Od and Ot use Effective, and these
   * differences carry into the R.id values that bind looks up.
   */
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
   * OtDesc and OtherDevDesc have no Effective or Total counterpart in their names; they are
   * required too, so a layout variant that drops either one makes bind throw.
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

  @NonNull
  public final TextView treatmentsLegendPercentsEffective;

  @NonNull
  public final TextView treatmentsLegendTrEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendTrEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendTrTotal;

  /**
   * Private, so instances come only from bind after each view has been found. Every parameter is a
   * TextView, so the order must line up with bind's return statement; a swapped pair would compile
   * yet point fields at the wrong views.
   */
  private TreatmentsLegendViewSouthAfricaBinding(@NonNull View rootView,
      @NonNull TextView treatmentsLegendCasesEffective,
      @NonNull TextView treatmentsLegendCasesTotal, @NonNull TextView treatmentsLegendNa,
      @NonNull TextView treatmentsLegendNaEffective,
      @NonNull TextView treatmentsLegendNaEffectivePercents,
      @NonNull TextView treatmentsLegendNaTotal, @NonNull TextView treatmentsLegendNvEffective,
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
      @NonNull TextView treatmentsLegendTrEffectiveCases,
      @NonNull TextView treatmentsLegendTrEffectivePercents,
      @NonNull TextView treatmentsLegendTrTotal) {
    // Plain assignments only; constructing the binding changes nothing on screen.
    this.rootView = rootView;
    this.treatmentsLegendCasesEffective = treatmentsLegendCasesEffective;
    this.treatmentsLegendCasesTotal = treatmentsLegendCasesTotal;
    this.treatmentsLegendNa = treatmentsLegendNa;
    this.treatmentsLegendNaEffective = treatmentsLegendNaEffective;
    this.treatmentsLegendNaEffectivePercents = treatmentsLegendNaEffectivePercents;
    this.treatmentsLegendNaTotal = treatmentsLegendNaTotal;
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
    this.treatmentsLegendTrEffectiveCases = treatmentsLegendTrEffectiveCases;
    this.treatmentsLegendTrEffectivePercents = treatmentsLegendTrEffectivePercents;
    this.treatmentsLegendTrTotal = treatmentsLegendTrTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent immediately, and bind then
   * searches parent itself. Inflating twice into the same parent leaves two copies, and each
   * lookup returns whichever copy it meets first.
   */
  @NonNull
  public static TreatmentsLegendViewSouthAfricaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check throws with the
    // parameter name before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.treatments_legend_view_south_africa, parent);
    return bind(parent);
  }

  /**
   * Builds the binding only when every lookup succeeds. Example: if treatmentsLegendOtherDevDesc
   * is absent, every lookup through treatmentsLegendOtTotal succeeds, id is left as
   * R.id.treatmentsLegendOtherDevDesc, the Tr lookups are never tried, and the message names that
   * id.
   */
  @NonNull
  public static TreatmentsLegendViewSouthAfricaBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the id of the failed lookup survives the break and
    // can be reported below.
    int id;
    // A break jumps past the return to the code after this block, so that code runs only when
    // exactly one lookup has come back null.
    missingId: {
      id = R.id.treatmentsLegendCasesEffective;
      // The search covers views below rootView, not rootView itself; null means no view with this
      // id exists under it.
      TextView treatmentsLegendCasesEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendCasesEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendCasesTotal;
      TextView treatmentsLegendCasesTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendCasesTotal == null) {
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

      // Every lookup succeeded; argument order mirrors the constructor's parameter list.
      return new TreatmentsLegendViewSouthAfricaBinding(rootView, treatmentsLegendCasesEffective,
          treatmentsLegendCasesTotal, treatmentsLegendNa, treatmentsLegendNaEffective,
          treatmentsLegendNaEffectivePercents, treatmentsLegendNaTotal,
          treatmentsLegendNvEffective, treatmentsLegendNvEffectivePercents,
          treatmentsLegendNvTotal, treatmentsLegendOcEffectiveCases,
          treatmentsLegendOcEffectivePercents, treatmentsLegendOcTotal,
          treatmentsLegendOdEffective, treatmentsLegendOdEffectivePercents,
          treatmentsLegendOdTotal, treatmentsLegendOtDesc, treatmentsLegendOtEffective,
          treatmentsLegendOtEffectivePercents, treatmentsLegendOtTotal,
          treatmentsLegendOtherDevDesc, treatmentsLegendPercentsEffective,
          treatmentsLegendTrEffectiveCases, treatmentsLegendTrEffectivePercents,
          treatmentsLegendTrTotal);
    }
    // Converts the numeric id into its full resource name; if rootView's resources did not know
    // the id, this call would itself throw a Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view reaches callers of bind and inflate as a NullPointerException
    // carrying the resource name, not as a separate exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
