// Stand-in for Koin 1.0 (org.koin:koin-android), which no registry here serves: starting Koin
// from the Application, and get/inject for activities, fragments and services.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.Koin
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module
import org.koin.standalone.StandAloneContext

/**
 * Starts a new context from [modules], with [androidContext] and [application] registered as
 * singles (androidContext(), androidApplication()), and makes it the one every lookup uses.
 */
fun startKoin(androidContext: Context, application: Application, modules: List<Module>): KoinContext {
    val koinContext = KoinContext()
    val android = ModuleDefinition(koinContext).apply {
        single { androidContext }
        single { application }
    }
    val definitions = (listOf(android) + modules.map { it(koinContext) }).flatMap { it.definitions }
    koinContext.instanceRegistry.load(definitions)
    StandAloneContext.koinContext = koinContext
    Koin.logger.log("[Koin] started with ${definitions.size} definitions")
    definitions.filter { it.isEager }.forEach {
        koinContext.instanceRegistry.resolve<Any>(InstanceRequest(it.name, it.clazz, null, emptyParameterDefinition()))
    }
    return koinContext
}

inline fun <reified T : Any> ComponentCallbacks.get(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): T = StandAloneContext.koinContext.instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))

/** Resolved on first read. */
inline fun <reified T : Any> ComponentCallbacks.inject(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { get<T>(name, parameters) }
