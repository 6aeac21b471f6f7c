/*
 * Parcelable holder for the feature codes read from a features query result.
 */
package app.renrario.model

import android.os.Parcelable
import com.amazonaws.amplify.generated.graphql.GetFeaturesQuery
import kotlinx.parcelize.Parcelize

@Parcelize
class FeaturesData(
    val features: List<String>
) : Parcelable {
    companion object {
        /**
         * A null result or a null feature list gives an empty list.
         */
        fun parse(user: GetFeaturesQuery.GetFeatures?) = FeaturesData(
            user?.features()?.map { it.featureCode() }?: listOf()
        )
    }
}
