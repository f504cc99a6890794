@file:JvmName("Scopes")

package elnovia.impl

import androidx.compose.runtime.Composer
import elnovia.ElnoviaContext

/**
 * Starts a group with a fixed [key] around a child call; [RTexitScope] ends it. A group finds its
 * match by key among the siblings that follow, so a group that is left out under `if` takes no
 * other group's slots. The group opens in the composition running on this thread; [ctx] is the
 * scope the call is written in, a context or any of Compose's content scopes.
 */
@JvmName("enterScopeOf")
fun RTenterScope(ctx: Any, key: Int) = (ctx as? ElnoviaContext ?: RootContext).RTenterScope(key)

@JvmName("exitScopeOf")
fun RTexitScope(ctx: Any) = (ctx as? ElnoviaContext ?: RootContext).RTexitScope()

fun ElnoviaContext.RTenterScope(key: Int) {
  elnoviaState!!.checkScopesOpen()
  composer.startMovableGroup(key, null)
}

fun ElnoviaContext.RTexitScope() {
  elnoviaState!!.checkScopesOpen()
  composer.endMovableGroup()
}

/** Hands back [fn]: a lambda's identity is kept by the caller, its captures are read when it runs. */
fun <F> RTclosure(captures: Array<out Any?>, fn: F): F = fn

/** The form with the captures listed one by one. */
@JvmName("closureOf")
fun <F> RTclosure(vararg captures: Any?, fn: F): F = fn

/** A group keyed by [key] that keeps its slots when it moves among its siblings. */
fun ElnoviaState.enterScope(key: Any?) {
  checkScopesOpen()
  composer.startMovableGroup(MOVABLE_GROUP_KEY, key)
}

fun ElnoviaState.exitScope() {
  checkScopesOpen()
  composer.endMovableGroup()
}

private const val MOVABLE_GROUP_KEY = 0x454c4e

/** A value stored by [storeAny]; it is no RememberObserver, so Compose notifies nothing of it. */
private class Slot(val value: Any?)

/** Reads the next slot: null when it is empty. */
fun ElnoviaState.loadAny(): Any? = when (val v = composer.rememberedValue()) {
  Composer.Empty -> null
  is Slot -> v.value
  else -> v
}

/** Writes [value] into the slot [loadAny] read last. */
fun ElnoviaState.storeAny(value: Any?) = composer.updateRememberedValue(Slot(value))

@JvmName("loadAnyOf")
fun loadAny(state: ElnoviaState): Any? = state.loadAny()

@JvmName("storeAnyOf")
fun storeAny(state: ElnoviaState, value: Any?) = state.storeAny(value)
