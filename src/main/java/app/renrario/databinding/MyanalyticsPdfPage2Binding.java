/*
 * Binds the myanalytics_pdf_page2 tree to eleven public final fields: three
 * MediumPieWithBlackTextColor charts, four ConstraintLayout groups and four AppCompatTextView
 * titles. Either inflate overload builds the tree and hands it to bind, and bind can also wrap a
 * tree the caller inflated. bind resolves the ids in a fixed order and constructs the binding only
 * after all of them are found, so each field is non-null for the binding's lifetime. The first id
 * found missing ends the search.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.pdf.MediumPieWithBlackTextColor;

public final class MyanalyticsPdfPage2Binding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumPieWithBlackTextColor functionalDisabilityPieChart;

  @NonNull
  public final ConstraintLayout groupFunctionalDisability;

  @NonNull
  public final ConstraintLayout groupOfChartsPage2;

  @NonNull
  public final ConstraintLayout groupProdrome;

  @NonNull
  public final ConstraintLayout groupSymptoms;

  /**
   * All three charts share one class and differ only by id. Code that handles them must pick the
   * field by id, not by type.
   */
  @NonNull
  public final MediumPieWithBlackTextColor prodromeSymptomsChart;

  @NonNull
  public final MediumPieWithBlackTextColor symptomsPieChart;

  @NonNull
  public final AppCompatTextView tvFunctionalDisabilityTitle;

  /**
   * The same id name appears in the page-one binding. Each binding searches only within its own
   * root, so the two lookups do not interfere.
   */
  @NonNull
  public final AppCompatTextView tvMigrainesTitle;

  @NonNull
  public final AppCompatTextView tvProdromeSymptomsTitle;

  @NonNull
  public final AppCompatTextView tvSymptomsTitle;

  /**
   * The three pies and the four titles each share a type, so swapping arguments here or in the
   * call in bind would compile but would bind the wrong views.
   */
  private MyanalyticsPdfPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MediumPieWithBlackTextColor functionalDisabilityPieChart,
      @NonNull ConstraintLayout groupFunctionalDisability,
      @NonNull ConstraintLayout groupOfChartsPage2, @NonNull ConstraintLayout groupProdrome,
      @NonNull ConstraintLayout groupSymptoms,
      @NonNull MediumPieWithBlackTextColor prodromeSymptomsChart,
      @NonNull MediumPieWithBlackTextColor symptomsPieChart,
      @NonNull AppCompatTextView tvFunctionalDisabilityTitle,
      @NonNull AppCompatTextView tvMigrainesTitle,
      @NonNull AppCompatTextView tvProdromeSymptomsTitle,
      @NonNull AppCompatTextView tvSymptomsTitle) {
    this.rootView = rootView;
    this.functionalDisabilityPieChart = functionalDisabilityPieChart;
    this.groupFunctionalDisability = groupFunctionalDisability;
    this.groupOfChartsPage2 = groupOfChartsPage2;
    this.groupProdrome = groupProdrome;
    this.groupSymptoms = groupSymptoms;
    this.prodromeSymptomsChart = prodromeSymptomsChart;
    this.symptomsPieChart = symptomsPieChart;
    this.tvFunctionalDisabilityTitle = tvFunctionalDisabilityTitle;
    this.tvMigrainesTitle = tvMigrainesTitle;
    this.tvProdromeSymptomsTitle = tvProdromeSymptomsTitle;
    this.tvSymptomsTitle = tvSymptomsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container layout parameters and is not attached; the
   * caller adds getRoot() where it is needed.
   */
  @NonNull
  public static MyanalyticsPdfPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static MyanalyticsPdfPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching the root; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.myanalytics_pdf_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing all eleven ids. Nothing is cached, so each call searches again
   * and returns a new object.
   */
  @NonNull
  public static MyanalyticsPdfPage2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // The first pie is checked first. If it is absent, the error names
      // functionalDisabilityPieChart regardless of which other views are also missing.
      id = R.id.functionalDisabilityPieChart;
      MediumPieWithBlackTextColor functionalDisabilityPieChart = ViewBindings.findChildViewById(rootView, id);
      if (functionalDisabilityPieChart == null) {
        break missingId;
      }

      id = R.id.groupFunctionalDisability;
      ConstraintLayout groupFunctionalDisability = ViewBindings.findChildViewById(rootView, id);
      if (groupFunctionalDisability == null) {
        break missingId;
      }

      id = R.id.groupOfChartsPage2;
      ConstraintLayout groupOfChartsPage2 = ViewBindings.findChildViewById(rootView, id);
      if (groupOfChartsPage2 == null) {
        break missingId;
      }

      id = R.id.groupProdrome;
      ConstraintLayout groupProdrome = ViewBindings.findChildViewById(rootView, id);
      if (groupProdrome == null) {
        break missingId;
      }

      id = R.id.groupSymptoms;
      ConstraintLayout groupSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (groupSymptoms == null) {
        break missingId;
      }

      id = R.id.prodromeSymptomsChart;
      MediumPieWithBlackTextColor prodromeSymptomsChart = ViewBindings.findChildViewById(rootView, id);
      if (prodromeSymptomsChart == null) {
        break missingId;
      }

      id = R.id.symptomsPieChart;
      MediumPieWithBlackTextColor symptomsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (symptomsPieChart == null) {
        break missingId;
      }

      id = R.id.tvFunctionalDisabilityTitle;
      AppCompatTextView tvFunctionalDisabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionalDisabilityTitle == null) {
        break missingId;
      }

      id = R.id.tvMigrainesTitle;
      AppCompatTextView tvMigrainesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrainesTitle == null) {
        break missingId;
      }

      id = R.id.tvProdromeSymptomsTitle;
      AppCompatTextView tvProdromeSymptomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProdromeSymptomsTitle == null) {
        break missingId;
      }

      id = R.id.tvSymptomsTitle;
      AppCompatTextView tvSymptomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout, otherwise it throws a ClassCastException.
      return new MyanalyticsPdfPage2Binding((ConstraintLayout) rootView, functionalDisabilityPieChart,
          groupFunctionalDisability, groupOfChartsPage2, groupProdrome, groupSymptoms,
          prodromeSymptomsChart, symptomsPieChart, tvFunctionalDisabilityTitle, tvMigrainesTitle,
          tvProdromeSymptomsTitle, tvSymptomsTitle);
    }
    // id holds whichever lookup failed. For example, if only tvSymptomsTitle is absent, the
    // message names that resource, because every earlier assignment to id was followed by a
    // successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
