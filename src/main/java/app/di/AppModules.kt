/*
 * Builds the view-model and network Koin modules from their declaration classes.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {

    val viewModelModule: Module = module(moduleDeclaration = ViewModelModule())

    val networkModule: Module = module(moduleDeclaration = NetworkModule())
}
