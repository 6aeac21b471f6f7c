/*
 * Builds the single navigation action the diary screen owns. The companion function wraps a
 * QuestionnairesData in a private NavDirections whose action id is
 * R.id.navigateToDiaryEventInfoDialogFragment and whose Bundle holds that value under
 * "questionnaireData".
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.R
import app.renrario.model.QuestionnairesData
import java.io.Serializable

class DiaryFragmentDirections private constructor() {
  private data class NavigateToDiaryEventInfoDialogFragment(
    val questionnaireData: QuestionnairesData
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigateToDiaryEventInfoDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
        result.putParcelable("questionnaireData", this.questionnaireData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
        result.putSerializable("questionnaireData", this.questionnaireData as Serializable)
      } else {
        throw UnsupportedOperationException(QuestionnairesData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun navigateToDiaryEventInfoDialogFragment(questionnaireData: QuestionnairesData):
        NavDirections = NavigateToDiaryEventInfoDialogFragment(questionnaireData)
  }
}
