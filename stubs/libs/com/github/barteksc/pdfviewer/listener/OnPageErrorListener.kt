// Stand-in for the PDF viewer (com.github.mhiew:android-pdf-viewer, package
// com.github.barteksc.pdfviewer), whose pdfium library runs only on Android: told when a page of
// the loaded document can't be drawn.
package com.github.barteksc.pdfviewer.listener

fun interface OnPageErrorListener {
    fun onPageError(page: Int, t: Throwable?)
}
