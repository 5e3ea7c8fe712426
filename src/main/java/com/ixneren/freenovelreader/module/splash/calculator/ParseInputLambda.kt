/*
 * Converts the calculator's input text to a Double, or returns null when the input is null.
 */
package com.ixneren.freenovelreader.module.splash.calculator

class ParseInputLambda(val fragment : CalculatorFragment) {
    operator   fun invoke(): Double? {

     val value = fragment.viewModel.input.value
        return value?.toDouble()
    }
}
