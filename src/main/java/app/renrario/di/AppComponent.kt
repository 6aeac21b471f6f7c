/*
 * Gathers the app's Koin modules into one list, building the repository module from
 * RepositoryModuleDefinition.
 */
package app.renrario.di

import org.koin.dsl.module.module

val appComponent = listOf(
    networkModule,
    storageModule,
    viewModelModule,
    bleModule,
    module(definition = RepositoryModuleDefinition),
    utilModule,
    awsModule,
    intercomModule
)
