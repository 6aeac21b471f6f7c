/*
 * Gives typed access to the manual questionnaire screen: a done button, a card stack view, a
 * toolbar and a completion text view, held together with the ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up the four children in a fixed order and fails on the first
 * one missing, so a built instance never carries a null field.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentManualQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDoneQuestionnaire;

  private FragmentManualQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull CardStackView cardStackView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDoneQuestionnaire) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardStackView = cardStackView;
    this.toolbar = toolbar;
    this.tvDoneQuestionnaire = tvDoneQuestionnaire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params. The caller is responsible for adding
    // getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it solely through
    // the addView branch.
    View root = inflater.inflate(R.layout.fragment_manual_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btnDone, cardStackView, toolbar, tvDoneQuestionnaire. If both the
    // card stack and the toolbar were missing, the break happens at cardStackView and only that id
    // is reported, because id has not yet been reassigned to the toolbar.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDoneQuestionnaire;
      AppCompatTextView tvDoneQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneQuestionnaire == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type raises
      // ClassCastException.
      return new FragmentManualQuestionnaireBinding((ConstraintLayout) rootView, btnDone,
          cardStackView, toolbar, tvDoneQuestionnaire);
    }
    // The resource name in the message is resolved from the root's Resources using whichever id
    // was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
