/*
 * Wraps the tree inflated from R.layout.view_reminder_settings: a chip, a RadioGroup with four
 * RadioButton fields, a LinearLayoutCompat and a title text view, all held as final fields beside
 * the ConstraintLayout root. inflate builds the tree and hands its root to bind. bind resolves
 * each id in order and either returns the binding or throws, naming the first absent id. The class
 * only holds references; selection state and clicks stay on the views themselves.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.chip.Chip;

public final class ViewReminderSettingsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Chip chipTimePicker;

    /**
     * modeGroup and the four radio fields are separate lookups; bind requires each button to exist
     * under the root but does not check that they sit inside modeGroup.
     */
    @NonNull public final RadioGroup modeGroup;

    @NonNull public final RadioButton radioEvenMonthly;

    @NonNull public final RadioButton radioEvenWeekly;

    @NonNull public final RadioButton radioOddMonthly;

    @NonNull public final RadioButton radioOddWeekly;

    @NonNull public final LinearLayoutCompat timeSettingsGroup;

    @NonNull public final AppCompatTextView tvTimeTitle;

    /**
     * Private; only bind constructs an instance, and only after all eight lookups succeed.
     */
    private ViewReminderSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Chip chipTimePicker, @NonNull RadioGroup modeGroup,
            @NonNull RadioButton radioEvenMonthly, @NonNull RadioButton radioEvenWeekly,
            @NonNull RadioButton radioOddMonthly, @NonNull RadioButton radioOddWeekly,
            @NonNull LinearLayoutCompat timeSettingsGroup, @NonNull AppCompatTextView tvTimeTitle) {
        this.rootView = rootView;
        this.chipTimePicker = chipTimePicker;
        this.modeGroup = modeGroup;
        this.radioEvenMonthly = radioEvenMonthly;
        this.radioEvenWeekly = radioEvenWeekly;
        this.radioOddMonthly = radioOddMonthly;
        this.radioOddWeekly = radioOddWeekly;
        this.timeSettingsGroup = timeSettingsGroup;
        this.tvTimeTitle = tvTimeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller places getRoot in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false, then adding by hand, gives the root layout params
        // suited to parent; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_reminder_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReminderSettingsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Ids in this layout use snake_case while the fields use camelCase, so a renamed id must
        // be changed in the R.id reference here and not only in the field name; for example,
        // R.id.mode_group fills modeGroup.
        missingId: {
            id = R.id.chipTimePicker;
            Chip chipTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (chipTimePicker == null) {
                break missingId;
            }

            id = R.id.mode_group;
            RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
            if (modeGroup == null) {
                break missingId;
            }

            id = R.id.radio_even_monthly;
            RadioButton radioEvenMonthly = ViewBindings.findChildViewById(rootView, id);
            if (radioEvenMonthly == null) {
                break missingId;
            }

            id = R.id.radio_even_weekly;
            RadioButton radioEvenWeekly = ViewBindings.findChildViewById(rootView, id);
            if (radioEvenWeekly == null) {
                break missingId;
            }

            id = R.id.radio_odd_monthly;
            RadioButton radioOddMonthly = ViewBindings.findChildViewById(rootView, id);
            if (radioOddMonthly == null) {
                break missingId;
            }

            id = R.id.radio_odd_weekly;
            RadioButton radioOddWeekly = ViewBindings.findChildViewById(rootView, id);
            if (radioOddWeekly == null) {
                break missingId;
            }

            id = R.id.time_settings_group;
            LinearLayoutCompat timeSettingsGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeSettingsGroup == null) {
                break missingId;
            }

            id = R.id.tvTimeTitle;
            AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after the eight checks, so a root of another type
            // fails with ClassCastException rather than the missing-id message.
            return new ViewReminderSettingsBinding((ConstraintLayout) rootView, chipTimePicker,
                    modeGroup, radioEvenMonthly, radioEvenWeekly, radioOddMonthly, radioOddWeekly,
                    timeSettingsGroup, tvTimeTitle);
        }
        // If only the title is absent, id holds R.id.tvTimeTitle here, since that check runs last
        // and the seven before it passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
