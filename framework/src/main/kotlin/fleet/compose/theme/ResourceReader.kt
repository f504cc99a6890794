package fleet.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** Reads the program's resources by path; null when there is none. */
fun interface ResourceReader {
  fun read(path: String): ByteArray?
}

val LocalResourceReader = staticCompositionLocalOf {
  ResourceReader { path -> Theme::class.java.classLoader.getResourceAsStream(path)?.use { it.readBytes() } }
}
