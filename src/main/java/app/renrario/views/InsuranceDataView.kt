/*
 * Builds an insurance form whose type and commercial-plan fields open menus through showMenu
 * instead of taking typed input. Once inflation finishes, onFinishInflate sets fonts, hides the
 * commercial-plan field, wires both menus and adds name validation to member ID and plan name.
 * Picking a type fills the type field and either reveals the commercial-plan field, for the two
 * commercial choices, or hides it. Focus then moves to that field or to member ID, so the user is
 * led through the form in order.
 */
package app.renrario.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.renrario.R
import app.renrario.databinding.ViewInsuranceDataBinding
import app.renrario.extensions.getString
import app.renrario.extensions.hideKeyboard
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.utils.showMenu
import org.koin.standalone.KoinComponent

class InsuranceDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Inflated with this view as parent and attached to it, so the child views exist once
     * construction ends and are ready for onFinishInflate; internal, so other code in the module
     * can reach the fields directly.
     */
    internal val binding: ViewInsuranceDataBinding = ViewInsuranceDataBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        // initInsuranceTypeField hides the commercial-plan field before either menu can run, so
        // that field starts hidden until a commercial type is chosen.
        initTextInputLayoutsTypeface()
        initInsuranceTypeField()
        initCommercialHealthInsuranceField()
        initTextValidation()
    }

    private fun initTextInputLayoutsTypeface() {
        with(binding) {
            tilInsuranceType.typeface = ResourcesCompat.getFont(context, R.font.nunitosans_regular)
            tilCommercialHealthInsurance.typeface = ResourcesCompat.getFont(context, R.font.nunitosans_regular)
            tilMemberId.typeface = ResourcesCompat.getFont(context, R.font.nunitosans_regular)
            tilGroupNumber.typeface = ResourcesCompat.getFont(context, R.font.nunitosans_regular)
            tilPrimaryPlanName.typeface = ResourcesCompat.getFont(context, R.font.nunitosans_regular)
        }
    }

    private fun initInsuranceTypeField() {
        with(binding) {
            edCommercialHealthInsurance.visibility = View.GONE
            tilCommercialHealthInsurance.visibility = View.GONE

            // hideKeyboard runs on every touch event, so the keyboard does not stay up over this
            // field. Only ACTION_UP opens the menu, and returning true consumes that event;
            // earlier events return false and still reach the field's own handling.
            edInsuranceType.setOnTouchListener { view, event ->
                context.hideKeyboard(view)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.requestFocus()
                    showInsuranceTypeMenu(view)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initCommercialHealthInsuranceField() {
        with(binding) {
            // Same pattern as the type field: the keyboard is hidden on each event, and the menu
            // opens and the event is consumed only on release.
            edCommercialHealthInsurance.setOnTouchListener { view, event ->
                context.hideKeyboard(view)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.requestFocus()
                    showCommercialHealthInsuranceMenu(view)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun showInsuranceTypeMenu(view: View) {
        // Keys are menu item ids and values their display strings, passed along to showMenu; the
        // map is built again each time the menu opens.
        val menuItems = mapOf<Int, String>(
            R.id.comm_health_no_employer to getString(R.string.insurance_type_comm_health_not_employer),
            R.id.comm_health_employer to getString(R.string.insurance_type_comm_health_employer),
            R.id.medicare to getString(R.string.insurance_type_medicare),
            R.id.medicare_part_d to getString(R.string.insurance_type_medicare_part_d),
            R.id.medicaid to getString(R.string.insurance_type_medicaid),
            R.id.chip to getString(R.string.insurance_type_chip),
            R.id.military_health_benefits to getString(R.string.insurance_type_military_health_benefits),
            R.id.american_indian_health_service to getString(R.string.insurance_type_american_indian_health_service),
            R.id.do_not_wish_to_fill to getString(R.string.insurance_type_do_not_wish_to_fill)
        )

        with(binding) {
            showMenu(
                context,
                view,
                R.menu.menu_insurance_type,
                { item ->
                    tilInsuranceType.error = null
                    // Once any type is chosen, the field shows the item's title and the error
                    // cleared just above is gone.
                    edInsuranceType.setText(item.title)
                    // The choice is matched by its display text, not its id. A title equal to
                    // either commercial string reveals and focuses the commercial-plan field; any
                    // other, such as the medicare item, hides it and focuses member ID. Hiding
                    // leaves any plan already entered in that field.
                    val commercialInsuranceNames = setOf(
                        getString(R.string.insurance_type_comm_health_not_employer),
                        getString(R.string.insurance_type_comm_health_employer)
                    )
                    when (item.title.toString()) {
                        in commercialInsuranceNames -> {
                            edCommercialHealthInsurance.visibility = View.VISIBLE
                            tilCommercialHealthInsurance.visibility = View.VISIBLE
                            edCommercialHealthInsurance.requestFocus()
                        }
                        else -> {
                            edCommercialHealthInsurance.visibility = View.GONE
                            tilCommercialHealthInsurance.visibility = View.GONE
                            edMemberId.requestFocus()
                        }
                    }
                    // Returning true reports the click as handled.
                    true
                },
                { menu ->
                    logI(LogCategory.UI, "insurance type = ${edInsuranceType.text}")
                    // This handler takes no item and picks the focus target from the text already
                    // in the type field, using the same two commercial strings as the click
                    // branch, so both paths move focus to the same field for a given type.
                    if (edInsuranceType.text.toString() in setOf(getString(R.string.insurance_type_comm_health_not_employer), getString(R.string.insurance_type_comm_health_employer))) {
                        logI(LogCategory.UI, "insurance edCommercialHealthInsurance.requestFocus")
                        edCommercialHealthInsurance.requestFocus()
                    } else {
                        logI(LogCategory.UI, "insurance edMemberId.requestFocus")
                        edMemberId.requestFocus()
                    }
                },
                menuItems
            )
        }
    }

    private fun showCommercialHealthInsuranceMenu(view: View) {
        val menuItems = mapOf<Int, String>(
            R.id.united_health_care to getString(R.string.insurance_commercial_health_united_health_care),
            R.id.optum_rx to getString(R.string.insurance_commercial_health_optum_rx),
            R.id.aetna to getString(R.string.insurance_commercial_health_aetna),
            R.id.cvs_caremark to getString(R.string.insurance_commercial_health_cvs_caremark),
            R.id.cigna to getString(R.string.insurance_commercial_health_cigna),
            R.id.express_scripts to getString(R.string.insurance_commercial_health_express_scripts),
            R.id.anthem to getString(R.string.insurance_commercial_health_anthem),
            R.id.ingenio_plus to getString(R.string.insurance_commercial_health_ingenio_plus),
            R.id.humana to getString(R.string.insurance_commercial_health_humana),
            R.id.blue_cross_blue_shield to getString(R.string.insurance_commercial_health_blue_cross_blue_shield),
            R.id.prime_therapeutics to getString(R.string.insurance_commercial_health_prime_therapeutics),
            R.id.kaiser_permanente to getString(R.string.insurance_commercial_health_kaiser_permanente),
            R.id.select_health to getString(R.string.insurance_commercial_health_select_health),
            R.id.moda to getString(R.string.insurance_commercial_health_moda),
            R.id.other to getString(R.string.insurance_commercial_health_other)
        )

        with(binding) {
            showMenu(
                context,
                view,
                R.menu.menu_commercial_health_insurance,
                { item ->
                    edCommercialHealthInsurance.setText(item.title)
                    edMemberId.requestFocus()
                    true
                },
                {
                    edMemberId.requestFocus()
                },
                menuItems
            )
        }
    }

    private fun initTextValidation() {
        with(binding) {

            // Member ID and plan name both use the name validator exposed by ProfileDataView, so
            // any change to it affects both fields.
            edMemberId.addTextChangedListener(ProfileDataView.nameTextValidator)
            edPrimaryPlanName.addTextChangedListener(ProfileDataView.nameTextValidator)
        }
    }
}
