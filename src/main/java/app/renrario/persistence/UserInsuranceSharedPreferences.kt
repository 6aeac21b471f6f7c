/*
 * Caches the user's insurance details as delegated properties in one preference file named by
 * prefFileName. Codes default to -1 and texts to an empty string, so those values mark fields not
 * yet set.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedUserInsurancePreferences"

class UserInsuranceSharedPreferences : RemovableSharedPreferences  {
    override val prefFileName: String = IMPLICIT_PREF_NAME

    /**
     * JvmName on the getters lets Java callers use the bare property name, such as
     * insuranceTypeCode(), instead of a get-prefixed method.
     */
    @get:JvmName("insuranceTypeCode")
    var insuranceTypeCode : Int by intPreference("pref.insuranceTypeCode", -1, IMPLICIT_PREF_NAME)
    @get:JvmName("insuranceTypeText")
    var insuranceTypeText : String by stringPreference("pref.insuranceTypeText", "", IMPLICIT_PREF_NAME)
    /**
     * These two also rename the setter to a lowercase form, so Java callers must call
     * setcommercialHealthInstanceCode rather than the usual setCommercialHealthInstanceCode.
     */
    @get:JvmName("commercialHealthInstanceCode")
    @set:JvmName("setcommercialHealthInstanceCode")
    var commercialHealthInstanceCode : Int by intPreference("pref.commercialHealthInstanceCode", -1, IMPLICIT_PREF_NAME)
    @get:JvmName("commercialHealthInstanceText")
    @set:JvmName("setcommercialHealthInstanceText")
    var commercialHealthInstanceText : String by stringPreference("pref.commercialHealthInstanceText", "", IMPLICIT_PREF_NAME)
    @get:JvmName("memberID")
    var memberID : String by stringPreference("pref.memberID", "", IMPLICIT_PREF_NAME)
    @get:JvmName("groupNumber")
    var groupNumber : String by stringPreference("pref.groupNumber", "", IMPLICIT_PREF_NAME)
    @get:JvmName("primaryPlanName")
    var primaryPlanName : String by stringPreference("pref.primaryPlanName", "", IMPLICIT_PREF_NAME)

}
