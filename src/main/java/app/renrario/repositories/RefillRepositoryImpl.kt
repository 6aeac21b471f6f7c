/*
 * Fetches pharmacy data through AuthenticatedService, stores it as Gson JSON in
 * RefillSharedPreferences, and reads that JSON back into a list of Pharmacy. Fetch and read wrap
 * their results in RepositoryResponse and turn any exception into an Error through
 * RepositoryErrorResponse.fromThrowable, while saving only prints failures. getPharmacyData parses
 * the stored JSON that savePharmacyData writes.
 */
package app.renrario.repositories

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.refill.Pharmacy
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.responses.refill.PharmacyDataResponse
import app.renrario.persistence.RefillSharedPreferences
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefillRepositoryImpl(
    private val authenticatedService: AuthenticatedService,
    private val refillSharedPreferences: RefillSharedPreferences
): RefillRepository {
    override suspend fun fetchPharmacyData(): RepositoryResponse<PharmacyDataResponse> {
        return try {
            RepositoryResponse.Success(authenticatedService.fetchPharmacies())
        } catch (e: Exception) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    /**
     * Runs on Dispatchers.IO, and any serialization or preference-write exception is printed and
     * swallowed, so the caller gets no sign that the save failed.
     */
    override suspend fun savePharmacyData(pharmacyData: PharmacyDataResponse) {
        withContext(Dispatchers.IO) {
            try {
                val json = Gson().toJson(pharmacyData)
                refillSharedPreferences.pharmacyData = json
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun getPharmacyData(): RepositoryResponse<List<Pharmacy>> {
        return withContext(Dispatchers.IO) {
            try {
                val pharmacyData = refillSharedPreferences.pharmacyData
                // If Gson returns null or cannot parse the stored text, the resulting exception
                // lands in the catch and becomes an Error response instead of reaching the caller.
                val pharmacies = Gson().fromJson(pharmacyData, PharmacyDataResponse::class.java).pharmacies
                logD(LogCategory.System, "getPharmacyData: pharmacies: $pharmacies ")
                RepositoryResponse.Success(pharmacies)
            } catch (e: Exception) {
                logD(LogCategory.System, "getPharmacyData failed exception: ${e.message}")
                RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
            }
        }
    }
}
