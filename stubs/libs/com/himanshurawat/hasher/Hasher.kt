// Stand-in for Hasher (com.himanshurawat:hasher, JitPack), which no registry here serves: the
// digest of a string's UTF-8 bytes, as lower-case hex, computed with java.security.MessageDigest.
package com.himanshurawat.hasher

import java.security.MessageDigest

enum class HashType(val algorithm: String) {
    MD5("MD5"),
}

object Hasher {
    @JvmStatic
    fun hash(input: String, type: HashType): String =
        MessageDigest.getInstance(type.algorithm).digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
