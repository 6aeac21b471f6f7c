// Stand-in for Lingver (com.yariksoffice:lingver), which no registry here serves: where Lingver
// reads and keeps the chosen locale.
package com.yariksoffice.lingver.store

import java.util.Locale

interface LocaleStore {
    fun getLocale(): Locale
    fun persistLocale(locale: Locale)
}
