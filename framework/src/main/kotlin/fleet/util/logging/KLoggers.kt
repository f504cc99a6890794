package fleet.util.logging

import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass

/** A logger of the program, writing to java.util.logging under its owner's name. */
class KLogger internal constructor(private val logger: Logger) {
  fun error(t: Throwable, message: String) = logger.log(Level.SEVERE, message, t)
}

object KLoggers {
  fun logger(owner: KClass<*>): KLogger = KLogger(Logger.getLogger(owner.java.name))
}
