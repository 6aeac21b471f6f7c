/*
 * Binds a PDF export page layout whose one looked-up child is a TableLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the table by id and
 * throws a NullPointerException with its resource name if the layout lacks it.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class DiaryHartfordPdfExportPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout table;

  private DiaryHartfordPdfExportPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryHartfordPdfExportPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryHartfordPdfExportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the page's root instead of parent, which bind needs; attachToParent true adds
    // it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.diary_hartford_pdf_export_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryHartfordPdfExportPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The table was found, so only the cast remains: a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new DiaryHartfordPdfExportPageBinding((ConstraintLayout) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
