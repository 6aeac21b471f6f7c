package app.renrario.di

/**
 * Koin module list; its definitions resolve only once this list is loaded.
 */
val appComponent = listOf(
    networkModule,
    storageModule,
    viewModelModule,
    bleModule,
    repositoryModule,
    utilModule,
    awsModule,
    intercomModule
)
