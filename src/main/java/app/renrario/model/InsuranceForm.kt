/*
 * Holds insurance details as a Gson-mapped record whose JSON keys match the property names; only
 * insuranceTypeText is required, and all other fields default to null.
 */
package app.renrario.model

import com.google.gson.annotations.SerializedName

data class InsuranceForm (
    @SerializedName("insuranceTypeCode") var insuranceTypeCode: Int? = null,
    @SerializedName("insuranceTypeText") var insuranceTypeText:String,
    @SerializedName("commercialHealthInstanceCode") var commercialHealthInstanceCode: Int? = null,
    @SerializedName("commercialHealthInstanceText") var commercialHealthInstanceText:String? = null,
    @SerializedName("memberID") var memberID:String? =null,
    @SerializedName("groupNumber") var groupNumber:String? = null,
    @SerializedName("primaryPlanName") var primaryPlanName: String? = null
)
