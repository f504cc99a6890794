/*
 * Registers a collectAsState demo over a cold flow, so each new collection restarts the count at
 * zero.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

fun ComposeRuntimeExamples(gallery: Gallery) {
  // Emits an increasing counter once per second
  val numbersFlow = flow {
    var number = 0
    while (true) {
      emit(number++)
      delay(1000)
    }
  }
  gallery.example("collectAsState", content = CollectAsStateExample(numbersFlow))
}
