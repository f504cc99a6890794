package elnovia.model

/** Whether an event handled by a component goes on to the handlers around it. */
enum class Propagate { CONTINUE, STOP }

/** Keymap triggers common to the program, with the keys bound to them. */
enum class CommonTrigger(val keys: List<String>) {
  Cancel(listOf("Esc")),
  CloseTab(listOf("Ctrl", "W")),
  ReplaceOne(listOf("Alt", "R")),
  ResizeWindow(listOf("Ctrl", "Alt", "R")),
}

/** The ids of the program's actions, and the keys the keymap binds to them. */
object FleetActionIds {
  class ActionId(val id: String, val keys: List<String>)

  val EditSettingsFile = ActionId("edit-settings-file", listOf("Ctrl", ","))
  val ShowGotoActionPanel = ActionId("show-goto-action-panel", listOf("Ctrl", "Shift", "A"))

  internal fun keysOf(id: String): List<String> = listOf(EditSettingsFile, ShowGotoActionPanel).firstOrNull { it.id == id }?.keys.orEmpty()
}
