package elnovia.windowManagement.api

/** What the program's windows offer to the examples. */
interface WindowManager {
  fun openInDefaultBrowser(url: String)
}
