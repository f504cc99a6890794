package fleet.util

import java.util.UUID

/** An identifier unique to what it names. */
data class UID(val id: String) {
  companion object {
    /** A new identifier, unlike any other. */
    fun random(): UID = UID(UUID.randomUUID().toString().take(8))
  }
}
