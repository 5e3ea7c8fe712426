package app.di

object AppModules {

    /**
     * Built on first access to AppModules, since Kotlin objects initialise lazily.
     */
    val viewModelModule: rm.a_2 = ff.f.u(ViewModelModule())

    val networkModule: rm.a_2 = ff.f.u(NetworkModule())
}
