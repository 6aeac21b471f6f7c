/*
 * Builds the ReminderRepositoryImp for Koin, but first has the treatment and keep-alive reminder
 * services cancel any reminder held under their fixed ids, then logs that cancellation.
 */
package app.renrario.di

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.ReminderRepositoryImp
import app.renrario.utils.reminders.KeepAliveTreatmentReminderService
import app.renrario.utils.reminders.TreatmentReminderService
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ReminderRepositoryDefinition(private val module: ModuleDefinition): Function1<ParameterList, ReminderRepository> {

    override fun invoke(it: ParameterList): ReminderRepository {
        // Cancel reminders scheduled under the fixed ids before the repository is built
        module.get<TreatmentReminderService>().cancelReminder(100001)
        // The keep-alive service cancels its own id, which differs from the treatment id above.
        module.get<KeepAliveTreatmentReminderService>().cancelReminder(100002)
        // This is logged whether or not either reminder existed.
        logD(LogCategory.System, "cancel id: 100001, 100002 if exist")
        // The parameters are ignored, and the features repository and the reminder preferences are
        // resolved by type.
        return ReminderRepositoryImp(userFeaturesRepository =  module.get(), userRemindersSharedPreferences =  module.get())
    }

}
