/*
 * Binds the views of R.layout.view_intensity_controller, whose contents are inflated straight into
 * a caller-supplied parent rather than under a root of their own. inflate adds the layout's views
 * to parent and then binds against parent, so getRoot returns that parent and the six fields are
 * found below it. bind checks each id in turn and throws, naming the first one it cannot find.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewIntensityControllerBinding implements ViewBinding {
    /**
     * A plain View rather than a ConstraintLayout, because the root handed to bind is whatever
     * container the views were inflated into; no cast is applied to it.
     */
    @NonNull private final View rootView;

    @NonNull public final AppCompatImageButton btnDecreaseIntensity;

    @NonNull public final AppCompatImageButton btnHelp;

    @NonNull public final AppCompatImageButton btnIncreaseIntensity;

    @NonNull public final Group groupIntensity;

    @NonNull public final AppCompatTextView tvIntensityLabel;

    @NonNull public final AppCompatTextView tvIntensityValue;

    /**
     * Private; bind is the only caller, and it passes references that have all passed their null
     * checks.
     */
    private ViewIntensityControllerBinding(@NonNull View rootView,
            @NonNull AppCompatImageButton btnDecreaseIntensity,
            @NonNull AppCompatImageButton btnHelp,
            @NonNull AppCompatImageButton btnIncreaseIntensity, @NonNull Group groupIntensity,
            @NonNull AppCompatTextView tvIntensityLabel, @NonNull AppCompatTextView tvIntensityValue) {
        this.rootView = rootView;
        this.btnDecreaseIntensity = btnDecreaseIntensity;
        this.btnHelp = btnHelp;
        this.btnIncreaseIntensity = btnIncreaseIntensity;
        this.groupIntensity = groupIntensity;
        this.tvIntensityLabel = tvIntensityLabel;
        this.tvIntensityValue = tvIntensityValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIntensityControllerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because this layout needs a parent to inflate into; a null parent
        // fails here with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so its return value is
        // not needed; bind then searches parent for the ids.
        inflater.inflate(R.layout.view_intensity_controller, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewIntensityControllerBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // The check order fixes which id is reported: if btnHelp is the only absent view,
        // btnDecreaseIntensity is found first, the block then exits at btnHelp, and the message
        // names its id.
        missingId: {
            id = R.id.btnDecreaseIntensity;
            AppCompatImageButton btnDecreaseIntensity = ViewBindings.findChildViewById(rootView, id);
            if (btnDecreaseIntensity == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            AppCompatImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.btnIncreaseIntensity;
            AppCompatImageButton btnIncreaseIntensity = ViewBindings.findChildViewById(rootView, id);
            if (btnIncreaseIntensity == null) {
                break missingId;
            }

            id = R.id.groupIntensity;
            Group groupIntensity = ViewBindings.findChildViewById(rootView, id);
            if (groupIntensity == null) {
                break missingId;
            }

            id = R.id.tvIntensityLabel;
            AppCompatTextView tvIntensityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIntensityLabel == null) {
                break missingId;
            }

            id = R.id.tvIntensityValue;
            AppCompatTextView tvIntensityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIntensityValue == null) {
                break missingId;
            }

            return new ViewIntensityControllerBinding(rootView, btnDecreaseIntensity, btnHelp,
                    btnIncreaseIntensity, groupIntensity, tvIntensityLabel, tvIntensityValue);
        }
        // id still holds the value set by the failed lookup, since every exit from the block above
        // is a break placed right after its assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
