/*
 * Wraps the view tree inflated from R.layout.view_insurance_data and exposes its ten input views
 * as typed final fields. Both inflate overloads end in bind. bind looks up each id under the root
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * Callers read the fields or getRoot after creation. The object holds no other state, and nothing
 * is reassigned after the constructor runs.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewInsuranceDataBinding implements ViewBinding {
    /**
     * The inflated layout's top view, kept so getRoot can hand it back; bind casts the root it
     * receives to ConstraintLayout, so a root of another type fails at that cast.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Each public field holds the view bind found under the id of the same name: the five ed
     * fields are TextInputEditText inputs and the five til fields are TextInputLayout views, typed
     * exactly as the lookups in bind expect.
     */
    @NonNull public final TextInputEditText edCommercialHealthInsurance;

    @NonNull public final TextInputEditText edGroupNumber;

    @NonNull public final TextInputEditText edInsuranceType;

    @NonNull public final TextInputEditText edMemberId;

    @NonNull public final TextInputEditText edPrimaryPlanName;

    @NonNull public final TextInputLayout tilCommercialHealthInsurance;

    @NonNull public final TextInputLayout tilGroupNumber;

    @NonNull public final TextInputLayout tilInsuranceType;

    @NonNull public final TextInputLayout tilMemberId;

    @NonNull public final TextInputLayout tilPrimaryPlanName;

    /**
     * Private, so instances come only from bind, which passes each reference only after its null
     * check; the fields are therefore non-null for the object's whole life.
     */
    private ViewInsuranceDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText edCommercialHealthInsurance,
            @NonNull TextInputEditText edGroupNumber, @NonNull TextInputEditText edInsuranceType,
            @NonNull TextInputEditText edMemberId, @NonNull TextInputEditText edPrimaryPlanName,
            @NonNull TextInputLayout tilCommercialHealthInsurance,
            @NonNull TextInputLayout tilGroupNumber, @NonNull TextInputLayout tilInsuranceType,
            @NonNull TextInputLayout tilMemberId, @NonNull TextInputLayout tilPrimaryPlanName) {
        this.rootView = rootView;
        this.edCommercialHealthInsurance = edCommercialHealthInsurance;
        this.edGroupNumber = edGroupNumber;
        this.edInsuranceType = edInsuranceType;
        this.edMemberId = edMemberId;
        this.edPrimaryPlanName = edPrimaryPlanName;
        this.tilCommercialHealthInsurance = tilCommercialHealthInsurance;
        this.tilGroupNumber = tilGroupNumber;
        this.tilInsuranceType = tilInsuranceType;
        this.tilMemberId = tilMemberId;
        this.tilPrimaryPlanName = tilPrimaryPlanName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInsuranceDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root whose layout params are not fitted to any
        // container, so the caller must add getRoot to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInsuranceDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // for that parent type while leaving the adding to the next step; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_insurance_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInsuranceDataBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Each lookup sets id first, so breaking out of the block leaves id naming the missing
        // view, and the order of the checks decides which id is reported. For example, if
        // edGroupNumber and tilMemberId are both absent, the message names edGroupNumber, because
        // its check runs second and the block exits there.
        missingId: {
            id = R.id.edCommercialHealthInsurance;
            TextInputEditText edCommercialHealthInsurance = ViewBindings.findChildViewById(rootView, id);
            if (edCommercialHealthInsurance == null) {
                break missingId;
            }

            id = R.id.edGroupNumber;
            TextInputEditText edGroupNumber = ViewBindings.findChildViewById(rootView, id);
            if (edGroupNumber == null) {
                break missingId;
            }

            id = R.id.edInsuranceType;
            TextInputEditText edInsuranceType = ViewBindings.findChildViewById(rootView, id);
            if (edInsuranceType == null) {
                break missingId;
            }

            id = R.id.edMemberId;
            TextInputEditText edMemberId = ViewBindings.findChildViewById(rootView, id);
            if (edMemberId == null) {
                break missingId;
            }

            id = R.id.edPrimaryPlanName;
            TextInputEditText edPrimaryPlanName = ViewBindings.findChildViewById(rootView, id);
            if (edPrimaryPlanName == null) {
                break missingId;
            }

            id = R.id.tilCommercialHealthInsurance;
            TextInputLayout tilCommercialHealthInsurance = ViewBindings.findChildViewById(rootView, id);
            if (tilCommercialHealthInsurance == null) {
                break missingId;
            }

            id = R.id.tilGroupNumber;
            TextInputLayout tilGroupNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilGroupNumber == null) {
                break missingId;
            }

            id = R.id.tilInsuranceType;
            TextInputLayout tilInsuranceType = ViewBindings.findChildViewById(rootView, id);
            if (tilInsuranceType == null) {
                break missingId;
            }

            id = R.id.tilMemberId;
            TextInputLayout tilMemberId = ViewBindings.findChildViewById(rootView, id);
            if (tilMemberId == null) {
                break missingId;
            }

            id = R.id.tilPrimaryPlanName;
            TextInputLayout tilPrimaryPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tilPrimaryPlanName == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the layout's top view is some other type.
            return new ViewInsuranceDataBinding((ConstraintLayout) rootView,
                    edCommercialHealthInsurance, edGroupNumber, edInsuranceType, edMemberId,
                    edPrimaryPlanName, tilCommercialHealthInsurance, tilGroupNumber,
                    tilInsuranceType, tilMemberId, tilPrimaryPlanName);
        }
        // Turns the numeric id into its resource name so the message names the view, e.g.
        // "app.renrario:id/edMemberId".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of inflate and bind never receive a
        // binding with unfilled fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
