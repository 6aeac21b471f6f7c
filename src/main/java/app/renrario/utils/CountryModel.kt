/*
 * Maps between country codes and localized display names and tells which codes fall under GDPR. A
 * lookup first searches the current list built from UserCountry codes, then a legacy list of
 * three-letter codes that reuse the same name strings. Both lists are rebuilt with fresh string
 * lookups on every call.
 */
package app.renrario.utils

import app.renrario.R
import app.renrario.extensions.getString

data class CountryModel(val code: String, val name: String) {
    companion object {
        private fun getListOfCountries(): ArrayList<CountryModel> {
            return arrayListOf(
                    CountryModel(UserCountry.Israel.code, getString(R.string.sign_up_country_isr)),
                    CountryModel(UserCountry.USA.code, getString(R.string.sign_up_country_usa)),
                    CountryModel(UserCountry.Europe.code, getString(R.string.sign_up_country_eu)),
                    CountryModel(UserCountry.India.code, getString(R.string.sign_up_country_india)),
                    CountryModel(UserCountry.Germany.code, getString(R.string.sign_up_country_germany)),
                    CountryModel(UserCountry.Spain.code, getString(R.string.sign_up_country_spain)),
                    CountryModel(UserCountry.UK.code, getString(R.string.sign_up_country_united_kingdoom)),
                    CountryModel(UserCountry.SouthAfrica.code, getString(R.string.sign_up_country_south_africa))
            )
        }

        /**
         * These codes are searched only after the current list finds no match, and Europe has no
         * entry here.
         */
        private fun getLegacyCountries(): ArrayList<CountryModel> {
            return arrayListOf(
                CountryModel("ISR", getString(R.string.sign_up_country_isr)),
                CountryModel("USA", getString(R.string.sign_up_country_usa)),
                CountryModel("IND", getString(R.string.sign_up_country_india)),
                CountryModel("DEU", getString(R.string.sign_up_country_germany)),
                CountryModel("ESP", getString(R.string.sign_up_country_spain)),
                CountryModel("GBR", getString(R.string.sign_up_country_united_kingdoom)),
                CountryModel("ZAF", getString(R.string.sign_up_country_south_africa)),

            )
        }

        fun codeFromCountry(name: String): String {
            // A name that is in neither list falls back to "US".
            return getListOfCountries().firstOrNull { it.name == name }?.code ?: getLegacyCountries().firstOrNull { it.name == name }?.code ?: "US"
        }

        fun nameFromCode(code: String): String {
            // A code that is in neither list is looked up again as "US", so the result is the name
            // whose code equals "US".
            return getListOfCountries().firstOrNull { it.code == code }?.name ?: getLegacyCountries().firstOrNull { it.code == code }?.name ?: nameFromCode("US")

        }

        /**
         * Null or any code other than these four gives false.
         */
        fun isGdpr(code: String?): Boolean {
            return code == UserCountry.Europe.code ||
                    code == UserCountry.Germany.code ||
                    code == UserCountry.Spain.code ||
                    code == UserCountry.UK.code
        }
    }
}
