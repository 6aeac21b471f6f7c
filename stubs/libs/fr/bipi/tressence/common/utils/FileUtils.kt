// Stand-in for Treessence (fr.bipi.treessence:treessence), which no registry here serves: path
// helpers for the file trees.
package fr.bipi.tressence.common.utils

import java.io.File

object FileUtils {
    @JvmStatic
    fun combinePath(dir: String, fileName: String): String = File(dir, fileName).path
}
