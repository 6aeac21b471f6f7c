/*
 * Wraps the tree inflated from R.layout.view_profile_data and exposes twenty-three views as typed
 * final fields: a CountryCodePicker, ten text inputs, ten TextInputLayout views, a nested
 * ConstraintLayout and a Guideline. inflate creates the tree and passes its root to bind. bind
 * alone builds an instance, looking up each id under the root in a fixed order and throwing on the
 * first one missing. Once built, the binding never changes, and getRoot returns the same root bind
 * was given.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class ViewProfileDataBinding implements ViewBinding {
    /**
     * Held as ConstraintLayout because bind casts its argument to that type after all lookups
     * pass.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Typed as CountryCodePicker, so the layout must declare a view of that class under id ccp; a
     * view of another class there fails with ClassCastException at the assignment in bind.
     */
    @NonNull public final CountryCodePicker ccp;

    @NonNull public final TextInputEditText edBirthDate;

    @NonNull public final TextInputEditText edCountry;

    @NonNull public final TextInputEditText edEmailAddress;

    @NonNull public final TextInputEditText edFirstName;

    @NonNull public final TextInputEditText edGender;

    @NonNull public final TextInputEditText edLastName;

    @NonNull public final TextInputEditText edPassword;

    @NonNull public final TextInputEditText edPhone;

    /**
     * edPhonePrefix and edPhone are separate inputs, each with its own TextInputLayout field,
     * tilPhonePrefix and tilPhone.
     */
    @NonNull public final TextInputEditText edPhonePrefix;

    @NonNull public final TextInputEditText edPrescription;

    /**
     * A second ConstraintLayout located by its own id below the root, distinct from rootView.
     */
    @NonNull public final ConstraintLayout groupPhone;

    /**
     * A Guideline is a layout helper, yet it is looked up and required like the input views, so
     * removing it from the layout makes bind throw.
     */
    @NonNull public final Guideline horizontalGuide;

    @NonNull public final TextInputLayout tilBirthDate;

    @NonNull public final TextInputLayout tilCountry;

    @NonNull public final TextInputLayout tilEmailAddress;

    @NonNull public final TextInputLayout tilFirstName;

    @NonNull public final TextInputLayout tilGender;

    @NonNull public final TextInputLayout tilLastName;

    @NonNull public final TextInputLayout tilPassword;

    @NonNull public final TextInputLayout tilPhone;

    @NonNull public final TextInputLayout tilPhonePrefix;

    @NonNull public final TextInputLayout tilPrescription;

    /**
     * Takes the root plus all twenty-three views in the order bind finds them; being private, it
     * only receives references that have already passed their null checks.
     */
    private ViewProfileDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull CountryCodePicker ccp, @NonNull TextInputEditText edBirthDate,
            @NonNull TextInputEditText edCountry, @NonNull TextInputEditText edEmailAddress,
            @NonNull TextInputEditText edFirstName, @NonNull TextInputEditText edGender,
            @NonNull TextInputEditText edLastName, @NonNull TextInputEditText edPassword,
            @NonNull TextInputEditText edPhone, @NonNull TextInputEditText edPhonePrefix,
            @NonNull TextInputEditText edPrescription, @NonNull ConstraintLayout groupPhone,
            @NonNull Guideline horizontalGuide, @NonNull TextInputLayout tilBirthDate,
            @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilEmailAddress,
            @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilGender,
            @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPassword,
            @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPhonePrefix,
            @NonNull TextInputLayout tilPrescription) {
        this.rootView = rootView;
        this.ccp = ccp;
        this.edBirthDate = edBirthDate;
        this.edCountry = edCountry;
        this.edEmailAddress = edEmailAddress;
        this.edFirstName = edFirstName;
        this.edGender = edGender;
        this.edLastName = edLastName;
        this.edPassword = edPassword;
        this.edPhone = edPhone;
        this.edPhonePrefix = edPhonePrefix;
        this.edPrescription = edPrescription;
        this.groupPhone = groupPhone;
        this.horizontalGuide = horizontalGuide;
        this.tilBirthDate = tilBirthDate;
        this.tilCountry = tilCountry;
        this.tilEmailAddress = tilEmailAddress;
        this.tilFirstName = tilFirstName;
        this.tilGender = tilGender;
        this.tilLastName = tilLastName;
        this.tilPassword = tilPassword;
        this.tilPhone = tilPhone;
        this.tilPhonePrefix = tilPhonePrefix;
        this.tilPrescription = tilPrescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and does not attach, leaving the caller to
        // place getRoot in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating with false, so the inflater still sizes
        // layout params for parent's type; with attachToParent true, a null parent would make
        // addView throw.
        View root = inflater.inflate(R.layout.view_profile_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end in bind, so the missing-id check covers freshly inflated
        // trees as well as trees a caller passes to bind directly.
        return bind(root);
    }

    @NonNull
    public static ViewProfileDataBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in field order, and the first absent view ends the search. For example, if
        // tilPhone and tilPrescription are both gone, id holds R.id.tilPhone when the break leaves
        // the block, and that name is reported.
        missingId: {
            id = R.id.ccp;
            // The picker is looked up first, so it is the name reported when the layout has no
            // ccp, even if later views are also missing.
            CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.edBirthDate;
            TextInputEditText edBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (edBirthDate == null) {
                break missingId;
            }

            id = R.id.edCountry;
            TextInputEditText edCountry = ViewBindings.findChildViewById(rootView, id);
            if (edCountry == null) {
                break missingId;
            }

            id = R.id.edEmailAddress;
            TextInputEditText edEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (edEmailAddress == null) {
                break missingId;
            }

            id = R.id.edFirstName;
            TextInputEditText edFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edFirstName == null) {
                break missingId;
            }

            id = R.id.edGender;
            TextInputEditText edGender = ViewBindings.findChildViewById(rootView, id);
            if (edGender == null) {
                break missingId;
            }

            id = R.id.edLastName;
            TextInputEditText edLastName = ViewBindings.findChildViewById(rootView, id);
            if (edLastName == null) {
                break missingId;
            }

            id = R.id.edPassword;
            TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
            if (edPassword == null) {
                break missingId;
            }

            id = R.id.edPhone;
            TextInputEditText edPhone = ViewBindings.findChildViewById(rootView, id);
            if (edPhone == null) {
                break missingId;
            }

            id = R.id.edPhonePrefix;
            TextInputEditText edPhonePrefix = ViewBindings.findChildViewById(rootView, id);
            if (edPhonePrefix == null) {
                break missingId;
            }

            id = R.id.edPrescription;
            TextInputEditText edPrescription = ViewBindings.findChildViewById(rootView, id);
            if (edPrescription == null) {
                break missingId;
            }

            id = R.id.groupPhone;
            // This lookup searches the tree under rootView, so the nested container is found by
            // the same call that finds the input views.
            ConstraintLayout groupPhone = ViewBindings.findChildViewById(rootView, id);
            if (groupPhone == null) {
                break missingId;
            }

            id = R.id.horizontalGuide;
            Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuide == null) {
                break missingId;
            }

            id = R.id.tilBirthDate;
            TextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (tilBirthDate == null) {
                break missingId;
            }

            id = R.id.tilCountry;
            TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
            if (tilCountry == null) {
                break missingId;
            }

            id = R.id.tilEmailAddress;
            TextInputLayout tilEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tilEmailAddress == null) {
                break missingId;
            }

            id = R.id.tilFirstName;
            TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilFirstName == null) {
                break missingId;
            }

            id = R.id.tilGender;
            TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
            if (tilGender == null) {
                break missingId;
            }

            id = R.id.tilLastName;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tilPhone;
            TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.tilPhonePrefix;
            TextInputLayout tilPhonePrefix = ViewBindings.findChildViewById(rootView, id);
            if (tilPhonePrefix == null) {
                break missingId;
            }

            id = R.id.tilPrescription;
            TextInputLayout tilPrescription = ViewBindings.findChildViewById(rootView, id);
            if (tilPrescription == null) {
                break missingId;
            }

            // Only reached after every required view was found; a layout whose top view is not a
            // ConstraintLayout fails at this cast instead.
            return new ViewProfileDataBinding((ConstraintLayout) rootView, ccp, edBirthDate,
                    edCountry, edEmailAddress, edFirstName, edGender, edLastName, edPassword,
                    edPhone, edPhonePrefix, edPrescription, groupPhone, horizontalGuide,
                    tilBirthDate, tilCountry, tilEmailAddress, tilFirstName, tilGender, tilLastName,
                    tilPassword, tilPhone, tilPhonePrefix, tilPrescription);
        }
        // Turns the numeric id into its resource name so the message names the view, e.g.
        // "app.renrario:id/tilPhone".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps callers from receiving a binding with missing fields; inflate passes this
        // exception on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
