/*
 * Holds typed references to the text views of the treatments_legend_view_india layout, so callers
 * can set them without repeated id lookups. inflate adds the layout's views into a given parent
 * and hands that parent to bind. bind finds each required TextView by its R.id in a fixed order,
 * then either builds the binding or throws naming the first id it could not find. The constructor
 * is private, so bind is the only way to create an instance. Every view field is final and set
 * once. getRoot returns the view bind was given, which after inflate is the caller's parent.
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

public final class TreatmentsLegendViewIndiaBinding implements ViewBinding {
  /**
   * The view passed to bind and searched for every field below; after inflate it is the caller's
   * parent container, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public TextView is filled from the R.id of the same name in bind, so renaming an id in
   * the layout means this field, the constructor parameter and the lookup must all change
   * together.
   */
  @NonNull
  public final TextView treatmentsLegendCasesEffective;

  @NonNull
  public final TextView treatmentsLegendCasesTotal;

  /**
   * The Di, Inj, Ns, Tc and Tr groups each have an EffectiveCases, EffectivePercents and Total
   * view, while Nv and Ot use Effective in place of EffectiveCases, so code that sets the groups
   * in a loop cannot build every name from one pattern.
   */
  @NonNull
  public final TextView treatmentsLegendDiEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendDiEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendDiTotal;

  @NonNull
  public final TextView treatmentsLegendInjEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendInjEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendInjTotal;

  @NonNull
  public final TextView treatmentsLegendNsEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendNsEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNsTotal;

  @NonNull
  public final TextView treatmentsLegendNvEffective;

  @NonNull
  public final TextView treatmentsLegendNvEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendNvTotal;

  @NonNull
  public final TextView treatmentsLegendOtEffective;

  @NonNull
  public final TextView treatmentsLegendOtEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendOtTotal;

  /**
   * treatmentsLegendPercentsEffective stands beside CasesEffective and CasesTotal rather than in a
   * lettered group, but it is required like every other field, so a layout without it fails in
   * bind.
   */
  @NonNull
  public final TextView treatmentsLegendPercentsEffective;

  @NonNull
  public final TextView treatmentsLegendTcEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendTcEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendTcTotal;

  @NonNull
  public final TextView treatmentsLegendTrEffectiveCases;

  @NonNull
  public final TextView treatmentsLegendTrEffectivePercents;

  @NonNull
  public final TextView treatmentsLegendTrTotal;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. All parameters share the type TextView, so the order here must match the argument
   * order in bind's return statement; a swap would still compile but would wire the wrong view to
   * a field.
   */
  private TreatmentsLegendViewIndiaBinding(@NonNull View rootView,
      @NonNull TextView treatmentsLegendCasesEffective,
      @NonNull TextView treatmentsLegendCasesTotal,
      @NonNull TextView treatmentsLegendDiEffectiveCases,
      @NonNull TextView treatmentsLegendDiEffectivePercents,
      @NonNull TextView treatmentsLegendDiTotal,
      @NonNull TextView treatmentsLegendInjEffectiveCases,
      @NonNull TextView treatmentsLegendInjEffectivePercents,
      @NonNull TextView treatmentsLegendInjTotal,
      @NonNull TextView treatmentsLegendNsEffectiveCases,
      @NonNull TextView treatmentsLegendNsEffectivePercents,
      @NonNull TextView treatmentsLegendNsTotal, @NonNull TextView treatmentsLegendNvEffective,
      @NonNull TextView treatmentsLegendNvEffectivePercents,
      @NonNull TextView treatmentsLegendNvTotal, @NonNull TextView treatmentsLegendOtEffective,
      @NonNull TextView treatmentsLegendOtEffectivePercents,
      @NonNull TextView treatmentsLegendOtTotal,
      @NonNull TextView treatmentsLegendPercentsEffective,
      @NonNull TextView treatmentsLegendTcEffectiveCases,
      @NonNull TextView treatmentsLegendTcEffectivePercents,
      @NonNull TextView treatmentsLegendTcTotal,
      @NonNull TextView treatmentsLegendTrEffectiveCases,
      @NonNull TextView treatmentsLegendTrEffectivePercents,
      @NonNull TextView treatmentsLegendTrTotal) {
    // Only assignments happen here; no view is changed, so building a binding has no visible
    // effect on the layout.
    this.rootView = rootView;
    this.treatmentsLegendCasesEffective = treatmentsLegendCasesEffective;
    this.treatmentsLegendCasesTotal = treatmentsLegendCasesTotal;
    this.treatmentsLegendDiEffectiveCases = treatmentsLegendDiEffectiveCases;
    this.treatmentsLegendDiEffectivePercents = treatmentsLegendDiEffectivePercents;
    this.treatmentsLegendDiTotal = treatmentsLegendDiTotal;
    this.treatmentsLegendInjEffectiveCases = treatmentsLegendInjEffectiveCases;
    this.treatmentsLegendInjEffectivePercents = treatmentsLegendInjEffectivePercents;
    this.treatmentsLegendInjTotal = treatmentsLegendInjTotal;
    this.treatmentsLegendNsEffectiveCases = treatmentsLegendNsEffectiveCases;
    this.treatmentsLegendNsEffectivePercents = treatmentsLegendNsEffectivePercents;
    this.treatmentsLegendNsTotal = treatmentsLegendNsTotal;
    this.treatmentsLegendNvEffective = treatmentsLegendNvEffective;
    this.treatmentsLegendNvEffectivePercents = treatmentsLegendNvEffectivePercents;
    this.treatmentsLegendNvTotal = treatmentsLegendNvTotal;
    this.treatmentsLegendOtEffective = treatmentsLegendOtEffective;
    this.treatmentsLegendOtEffectivePercents = treatmentsLegendOtEffectivePercents;
    this.treatmentsLegendOtTotal = treatmentsLegendOtTotal;
    this.treatmentsLegendPercentsEffective = treatmentsLegendPercentsEffective;
    this.treatmentsLegendTcEffectiveCases = treatmentsLegendTcEffectiveCases;
    this.treatmentsLegendTcEffectivePercents = treatmentsLegendTcEffectivePercents;
    this.treatmentsLegendTcTotal = treatmentsLegendTcTotal;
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
   * The two-argument LayoutInflater.inflate attaches the layout's views to parent at once, so bind
   * then searches inside parent. Calling this twice on the same parent adds a second copy of the
   * views, and each lookup returns whichever copy it reaches first.
   */
  @NonNull
  public static TreatmentsLegendViewIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with the parameter name
    // before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.treatments_legend_view_india, parent);
    return bind(parent);
  }

  /**
   * There is no partial result: the binding is built only if every lookup succeeds. Example: if
   * the layout lacks treatmentsLegendDiTotal, the first four lookups succeed, id holds
   * R.id.treatmentsLegendDiTotal at the break, and the exception names that id.
   */
  @NonNull
  public static TreatmentsLegendViewIndiaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the code after the block turns into a readable name.
    int id;
    // Any break leaves this block and skips the return, so reaching the code after it means one
    // lookup failed; the lookups after that one are never tried.
    missingId: {
      id = R.id.treatmentsLegendCasesEffective;
      // findChildViewById searches within the children of rootView, so an id set on rootView
      // itself would not match here; null means no view with that id was found below rootView.
      TextView treatmentsLegendCasesEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendCasesEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendCasesTotal;
      TextView treatmentsLegendCasesTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendCasesTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendDiEffectiveCases;
      TextView treatmentsLegendDiEffectiveCases = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendDiEffectiveCases == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendDiEffectivePercents;
      TextView treatmentsLegendDiEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendDiEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendDiTotal;
      TextView treatmentsLegendDiTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendDiTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendInjEffectiveCases;
      TextView treatmentsLegendInjEffectiveCases = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendInjEffectiveCases == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendInjEffectivePercents;
      TextView treatmentsLegendInjEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendInjEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendInjTotal;
      TextView treatmentsLegendInjTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendInjTotal == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNsEffectiveCases;
      TextView treatmentsLegendNsEffectiveCases = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNsEffectiveCases == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNsEffectivePercents;
      TextView treatmentsLegendNsEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNsEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendNsTotal;
      TextView treatmentsLegendNsTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendNsTotal == null) {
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

      id = R.id.treatmentsLegendPercentsEffective;
      TextView treatmentsLegendPercentsEffective = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendPercentsEffective == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendTcEffectiveCases;
      TextView treatmentsLegendTcEffectiveCases = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendTcEffectiveCases == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendTcEffectivePercents;
      TextView treatmentsLegendTcEffectivePercents = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendTcEffectivePercents == null) {
        break missingId;
      }

      id = R.id.treatmentsLegendTcTotal;
      TextView treatmentsLegendTcTotal = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendTcTotal == null) {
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

      // Reached only when all lookups passed; the arguments follow the constructor's parameter
      // order exactly.
      return new TreatmentsLegendViewIndiaBinding(rootView, treatmentsLegendCasesEffective,
          treatmentsLegendCasesTotal, treatmentsLegendDiEffectiveCases,
          treatmentsLegendDiEffectivePercents, treatmentsLegendDiTotal,
          treatmentsLegendInjEffectiveCases, treatmentsLegendInjEffectivePercents,
          treatmentsLegendInjTotal, treatmentsLegendNsEffectiveCases,
          treatmentsLegendNsEffectivePercents, treatmentsLegendNsTotal,
          treatmentsLegendNvEffective, treatmentsLegendNvEffectivePercents,
          treatmentsLegendNvTotal, treatmentsLegendOtEffective,
          treatmentsLegendOtEffectivePercents, treatmentsLegendOtTotal,
          treatmentsLegendPercentsEffective, treatmentsLegendTcEffectiveCases,
          treatmentsLegendTcEffectivePercents, treatmentsLegendTcTotal,
          treatmentsLegendTrEffectiveCases, treatmentsLegendTrEffectivePercents,
          treatmentsLegendTrTotal);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it would
    // throw a Resources.NotFoundException of its own if rootView's resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view surfaces as a NullPointerException from bind, and so also
    // from inflate, so code that catches that type around either call also catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
