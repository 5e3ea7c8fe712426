/*
 * Divides the calculator's input by 100 and stores the result back as text, so "50" becomes "0.5".
 */
package com.ixneren.freenovelreader.module.splash.calculator

class PercentLambda(private val  fragment : CalculatorFragment) {

    operator fun invoke() {

        fragment.viewModel.input.value= (fragment.viewModel.input.value?.toDouble()?.div(100)).toString()
    }
}
