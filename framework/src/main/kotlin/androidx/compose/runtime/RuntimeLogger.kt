@file:JvmName("ElnoviaRuntimeLogger")

package androidx.compose.runtime

import java.util.logging.Level
import java.util.logging.Logger

/** Where the runtime reports the failures of remember callbacks. */
object RuntimeLogger {
  val logger = ErrorLogger(Logger.getLogger("elnovia.runtime"))

  class ErrorLogger(private val logger: Logger) {
    fun error(t: Throwable, message: String) = logger.log(Level.SEVERE, message, t)
  }
}
