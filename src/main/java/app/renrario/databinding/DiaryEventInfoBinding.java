/*
 * Binds the diary_event_info layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up the included header and then the questions-and-answers list by id.
 * The header goes through DiaryEventInfoHeaderBinding.bind, so a view missing inside the header
 * fails there, naming that view's id, before the list is checked. Callers keep the returned object
 * and reach views through its fields instead of looking them up again.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class DiaryEventInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiaryEventInfoHeaderBinding header;

  @NonNull
  public final RecyclerView rvQuestionsAndAnswers;

  private DiaryEventInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiaryEventInfoHeaderBinding header,
      @NonNull RecyclerView rvQuestionsAndAnswers) {
    this.rootView = rootView;
    this.header = header;
    this.rvQuestionsAndAnswers = rvQuestionsAndAnswers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while attaching
    // is done in the next step; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diary_event_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryEventInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View header;
      id = R.id.header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      DiaryEventInfoHeaderBinding binding_header = DiaryEventInfoHeaderBinding.bind(header);

      id = R.id.rvQuestionsAndAnswers;
      RecyclerView rvQuestionsAndAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionsAndAnswers == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DiaryEventInfoBinding((ConstraintLayout) rootView, binding_header,
          rvQuestionsAndAnswers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
