package elnovia.ui.examples

import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers

/**
 * File-private, so only code in this file can use this logger.
 */
private object ShaderExample {
  val logger: KLogger = KLoggers.logger(ShaderExample::class)
}
