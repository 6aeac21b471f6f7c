/*
 * Known pharmacies, each carrying a lowercase string key in pharmacy.
 */
package app.renrario.model.refill

enum class PharmacyNames(val pharmacy: String) {
    RIDGEWAY("ridgeway"),
    COVE("cove"),
    QUICKCARE("quickcare"),
    CHARITY("charity"),
    RISERX("riserx"),
    UPSCRIPT("upscript"),
    PROCARE("procare"),
    MILLERS("millers"),
    VMD("vmd"),
    PROCARE_VA("procare_va"),
    /**
     * The key's spelling differs from the constant name, so string matching must use pharmacy, not
     * name.
     */
    PORTA_MEDICAL("porteamedical"),
    DAPHNEMED("daphnemed"),
    BETAPHARM("betapharm"),
    UNKNOWN("unknown")
}
