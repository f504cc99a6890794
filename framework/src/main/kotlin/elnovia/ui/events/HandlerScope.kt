package elnovia.ui.events

/** The receiver of click handlers. */
interface HandlerScope

internal object ClickHandlerScopeOf : HandlerScope
