/*
 * Checks the runtime that keeps per-call state for plain example code. runBody renders a body the
 * way examples run. Each test changes Compose states from outside, calls waitForIdle so
 * recomposition runs, and then compares what the body recorded. slot and the last test read and
 * write the current group's slots directly with loadAny and storeAny, and scopes are opened by
 * hand with RTenterScope and RTexitScope.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.runComposeUiTest
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.RootContext
import elnovia.impl.loadAny
import elnovia.impl.runPlain
import elnovia.impl.storeAny
import elnovia.remember
import elnovia.state
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class RuntimeTest {
  /** Runs [body] as the program runs an example's body. */
  private fun ComposeUiTest.runBody(body: ElnoviaContext.() -> Unit) = setContent { runPlain { RootContext.body() } }

  /** A slot of the current group, filled by [init] when it is empty, as the hand-expanded remembers do. */
  private fun ElnoviaContext.slot(init: () -> Any): Any {
    // elnoviaState has to be set here; the !! throws when it is null.
    val state = elnoviaState!!
    // Whichever value results is stored back, so a filled slot keeps its value and a new one is
    // there for the next run.
    return (state.loadAny() ?: init()).also { state.storeAny(it) }
  }

  @Test
  fun callsUnderIfAndInLoopsKeepTheirOwnSlots() = runComposeUiTest {
    val first = mutableStateOf(true)
    val count = mutableStateOf(3)
    var created = 0
    val seen = mutableListOf<Any>()
    // seen is cleared on each run, so it holds only the latest composition.
    runBody {
      seen.clear()
      if (first.value) seen += remember { "first" }
      seen += remember { "second" }
      if (first.value) {
        // The explicit keys 1 and 2 give each hand-written slot a group of its own.
        RTenterScope(1)
        seen += slot { "slot ${created++}" }
        RTexitScope()
      }
      RTenterScope(2)
      seen += slot { "slot ${created++}" }
      RTexitScope()
      for (i in 0 until count.value) seen += state { i }.read()
    }
    waitForIdle()
    // In the first run, each call got its own new value, and the two slots were created in order
    // as 0 and 1.
    assertEquals(listOf("first", "second", "slot 0", "slot 1", 0, 1, 2), seen)
    first.value = false
    count.value = 2
    waitForIdle()
    // In the second run, scope 2 still returns "slot 1". Dropping the if-branches and the third
    // loop pass did not shift the slots that come after them.
    assertEquals(listOf("second", "slot 1", 0, 1), seen)
  }

  @Test
  fun stateRecomposesOnWriteAndKeepsItsValue() = runComposeUiTest {
    val other = mutableStateOf(0)
    val cells = mutableListOf<StateCell<Int>>()
    val reads = mutableListOf<Int>()
    runBody {
      // Reading other subscribes the body, so writing other reruns it without touching the cell.
      other.value
      val cell = state { 0 }
      cells += cell
      reads += cell.read()
    }
    waitForIdle()
    cells.last().write(5)
    waitForIdle()
    other.value = 1
    waitForIdle()
    // The reads are 0 at first, then 5 after the write, then still 5 after the unrelated rerun.
    // The same cell is returned every time.
    assertEquals(listOf(0, 5, 5), reads)
    assertSame(cells.first(), cells.last())
  }

  @Test
  fun stateStartsAgainWhenItsKeyChanges() = runComposeUiTest {
    val key = mutableStateOf(1)
    val cells = mutableListOf<StateCell<Int>>()
    runBody { cells += state(key.value) { 10 * key.value } }
    waitForIdle()
    cells.last().write(3)
    // write(3) and the key change land before a single idle. The new cell starts from its
    // initializer with key 2, giving 10 * 2 = 20 rather than 3.
    key.value = 2
    waitForIdle()
    assertNotSame(cells.first(), cells.last())
    assertEquals(20, cells.last().read())
  }

  @Test
  fun handExpandedRememberNotifiesOnceEach() = runComposeUiTest {
    val key = mutableStateOf<Any>(Unit)
    val events = mutableListOf<String>()
    class Observer(val name: String) : RememberObserver {
      override fun onRemembered() { events += "remembered $name" }
      override fun onForgotten() { events += "forgotten $name" }
      override fun onAbandoned() {}
    }
    runBody {
      val state = elnoviaState!!
      val currentKey = key.value
      // The first load/store pair keeps the key and the second keeps the value.
      val storedKey = state.loadAny()
      state.storeAny(currentKey)
      val stored = state.loadAny()
      val value = if (storedKey == currentKey && stored != null) stored else {
        (stored as? RememberObserver)?.onForgotten()
        // onRemembered is handed to recordSideEffect, so it runs as a recorded side effect instead
        // of inside the body.
        Observer("$currentKey").also { state.recordSideEffect { it.onRemembered() } }
      }
      state.storeAny(value)
    }
    waitForIdle()
    key.value = 2
    waitForIdle()
    // "$currentKey" for Unit reads "kotlin.Unit". Each callback fires once, and the old value is
    // forgotten before the new one is remembered.
    assertEquals(listOf("remembered kotlin.Unit", "forgotten kotlin.Unit", "remembered 2"), events)
  }
}
