// Stand-in for Treessence (fr.bipi.treessence:treessence), which no registry here serves: turns
// one log call into the text a tree writes.
package fr.bipi.tressence.common.formatter

fun interface Formatter {
    fun format(priority: Int, tag: String, message: String): String
}
