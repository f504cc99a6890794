/*
 * Adds speed's current value to padding every 16 ms in an endless loop.
 */
package elnovia.ui.examples

import kotlinx.coroutines.delay
import elnovia.StateCell

suspend fun animatePadding(
        padding: StateCell<Int>,
        speed: StateCell<Int>,
    ){
        while (true) {
            padding.update { it + speed.value }
            delay(16L)
        }
    }
