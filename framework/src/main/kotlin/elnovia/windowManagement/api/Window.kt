package elnovia.windowManagement.api

/** A window of the program, as the examples act on it. */
interface Window {
  /** Gives the window back the size it opened with. */
  fun resetSize()

  /** Gives the window the size the examples are tried at. */
  fun testSize()
}
