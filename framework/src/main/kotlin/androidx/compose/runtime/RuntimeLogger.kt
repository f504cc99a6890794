@file:JvmName("ElnoviaRuntimeLogger")

package androidx.compose.runtime

import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers

/** Where the runtime reports the failures of remember callbacks. */
object RuntimeLogger {
  val logger: KLogger = KLoggers.logger(RuntimeLogger::class)
}
