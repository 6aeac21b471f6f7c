/*
 * Declares suspending access to pharmacy data: fetching a PharmacyDataResponse, saving one, and
 * reading a list of Pharmacy wrapped in RepositoryResponse.
 */
package app.renrario.repositories

import app.renrario.model.refill.Pharmacy
import app.renrario.network.responses.refill.PharmacyDataResponse
import app.renrario.repositories.responses.RepositoryResponse

interface RefillRepository {
    suspend fun fetchPharmacyData(): RepositoryResponse<PharmacyDataResponse>
    suspend fun savePharmacyData(pharmacyData: PharmacyDataResponse)
    suspend fun getPharmacyData(): RepositoryResponse<List<Pharmacy>>
}
