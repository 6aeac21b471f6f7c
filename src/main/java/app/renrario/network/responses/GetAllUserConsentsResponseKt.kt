@file:JvmName("GetAllUserConsentsResponseKt")

package app.renrario.network.responses

// Picks the matching consent with the highest revision number.
fun List<ConsentsItem>?.findConsentByName(consentName: String): ConsentsItem? {
    // Matching is a case-insensitive substring, and a missing revision ranks as 0. A null list or
    // no match returns null.
    return this?.filter { it.name?.contains(consentName, ignoreCase = true) == true }?.maxByOrNull { it.revisionNumber ?: 0 }
}
