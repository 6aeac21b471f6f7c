/*
 * Binds the diary_events_layout: a RecyclerView, a title, an info text and a progress bar. Unlike
 * the other bindings, inflate adds the layout's views straight into the given parent and binds
 * against that parent. As a result, the root is the passed container, not a view created by this
 * layout. bind looks up the four views in a fixed order and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class DiaryEventsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView diaryEventsRecycler;

  @NonNull
  public final AppCompatTextView diaryEventsTitle;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final ProgressBar loadingIndication;

  private DiaryEventsLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView diaryEventsRecycler,
      @NonNull AppCompatTextView diaryEventsTitle, @NonNull AppCompatTextView infoText,
      @NonNull ProgressBar loadingIndication) {
    this.rootView = rootView;
    this.diaryEventsRecycler = diaryEventsRecycler;
    this.diaryEventsTitle = diaryEventsTitle;
    this.infoText = infoText;
    this.loadingIndication = loadingIndication;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryEventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent and then bound against it, so a null parent would leave
    // nothing to bind. This check fails early with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the content to parent and returns
    // parent. The result is therefore ignored, and parent is bound directly.
    inflater.inflate(R.layout.diary_events_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiaryEventsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: recycler, title, info text, progress bar. If the title and the
      // progress bar are both missing, only the title's id is reported.
      id = R.id.diary_events_recycler;
      RecyclerView diaryEventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventsRecycler == null) {
        break missingId;
      }

      id = R.id.diary_events_title;
      AppCompatTextView diaryEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventsTitle == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.loadingIndication;
      ProgressBar loadingIndication = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndication == null) {
        break missingId;
      }

      // rootView is stored as passed, so getRoot returns the same container the caller supplied to
      // inflate or bind.
      return new DiaryEventsLayoutBinding(rootView, diaryEventsRecycler, diaryEventsTitle, infoText,
          loadingIndication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
