/*
 * Contract for diary PDF row views that are filled from a single item.
 */
package app.renrario.views.pdf

import app.renrario.model.DiaryPDFExportItem

interface DiaryExportPdfItem {
    fun loadItem(item: DiaryPDFExportItem, isDaily: Boolean)
}
