package app.renrario.utils

/**
 * A version such as "3.1.0.10", compared part by part: numeric parts by value (so 10 > 9), other
 * parts as text, and missing trailing parts as 0 ("3.1" == "3.1.0").
 */
class ComparableVersion(private val version: String) : Comparable<ComparableVersion> {

    private val parts: List<String> = version.trim().split('.', '-')

    override fun compareTo(other: ComparableVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val mine = parts.getOrElse(i) { "0" }
            val theirs = other.parts.getOrElse(i) { "0" }
            val mineNumber = mine.toLongOrNull()
            val theirsNumber = theirs.toLongOrNull()
            val result = if (mineNumber != null && theirsNumber != null) {
                mineNumber.compareTo(theirsNumber)
            } else {
                mine.compareTo(theirs)
            }
            if (result != 0) return result
        }
        return 0
    }

    override fun toString(): String = version
}
