/*
 * Registers one shared IntercomHandler and one IntercomMessageNotificationListener as Koin
 * singletons, so each injection site gets the same instance.
 */
package app.renrario.di

import app.renrario.listeners.IntercomMessageNotificationListener
import app.renrario.utils.intercom.IntercomHandler
import org.koin.dsl.module.module

val intercomModule = module {
	single { IntercomHandler() }
	single { IntercomMessageNotificationListener() }
}
