package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.LargeGhostToggleButton
import fleet.compose.theme.components.UiText

import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny

// 특정 아이콘 키를 받아, 토글 버튼들이 들어있는 Row 안의 내용을 정의하는 함수 객체

internal class ButtonsRowContent(private val icon: ThemeKey<String>) : (RowScope) -> Unit {

  override operator fun invoke(row: RowScope) {
    // The cast throws ClassCastException when the row scope passed in is not also a ElnoviaContext.
    with(row as ElnoviaContext) {
      // A fixed 54 dp width for the "Large" label.
      val labelModifier: Modifier = Modifier.width(54.dp)

      // 섹션 제목 "Large"
      run {
        // Every RTenterScope here is closed by an RTexitScope in the same block, and the ids run
        // from 257 to 277 with no repeats.
        RTenterScope(257)
        UiText("Large", modifier = labelModifier)
        RTexitScope()
      }


      // 기본 LargeGhostToggleButton
      // 아이콘: 특정 아이콘 키
      // 텍스트 없음, 처음에 선택됨
      run {
        RTenterScope(258)
        // The initial value is used only when no value is reused. After that, the stored state
        // keeps whatever the clicks set.
        val remembered: MutableState<Boolean> = rememberValue { mutableStateOf(true) }
        RTexitScope()

        // 버튼 클릭 시 토글
        RTenterScope(259)
        // The array passed to RTclosure holds the captured state object. Each click flips the
        // stored Boolean.
        LargeGhostToggleButton(icon, checked = remembered.value,
          leftClick = RTclosure(arrayOf<Any?>(remembered)) { remembered.value = remembered.value.not() })
        RTexitScope()
      }


      // 기본 LargeGhostToggleButton
      // 아이콘: 특정 아이콘 키
      // 텍스트 없음, 처음에 선택 안됨
      run {
        RTenterScope(260)
        val remembered: MutableState<Boolean> = rememberValue { mutableStateOf(false) }
        RTexitScope()

        // 버튼 클릭 시 토글
        RTenterScope(261)
        LargeGhostToggleButton(icon, checked = remembered.value,
          leftClick = RTclosure(arrayOf<Any?>(remembered)) { remembered.value = remembered.value.not() })
        RTexitScope()
      }


      // 선택됨 상태의 LargeGhostToggleButton
      // 아이콘: 특정 아이콘 키
      // 텍스트 없음, 선택됨, 비활성화됨
      run {
        RTenterScope(262)
        // A disabled button gets a fixed checked value and an empty click handler with nothing
        // captured.
        LargeGhostToggleButton(icon, checked = true, enabled = false, leftClick = RTclosure(arrayOf<Any?>()) { })
        RTexitScope()
      }


      // 선택 해제 상태의 LargeGhostToggleButton
      // 아이콘: 특정 아이콘 키
      // 텍스트 없음, 선택 안됨, 비활성화됨
      run {
        RTenterScope(263)
        LargeGhostToggleButton(icon, checked = false, enabled = false, leftClick = RTclosure(arrayOf<Any?>()) { })
        RTexitScope()
      }


      run {
        RTenterScope(264)
        // A 16 dp gap separates the icon-only, icon-with-label and label-only groups.
        Spacer(Modifier.width(16.dp))
        RTexitScope()
      }


      // 텍스트 라벨이 있는 LargeGhostToggleButton
      // 아이콘: 특정 아이콘 키
      // 텍스트 라벨, 처음에 선택됨
      run {
        RTenterScope(265)
        val remembered: MutableState<Boolean> = rememberValue { mutableStateOf(true) }
        RTexitScope()

        // 버튼 클릭 시 토글
        // 아이콘과 텍스트
        RTenterScope(266)
        LargeGhostToggleButton(icon, "Label", remembered.value,
          leftClick = RTclosure(arrayOf<Any?>(remembered)) { remembered.value = remembered.value.not() })
        RTexitScope()
      }


      // 텍스트가 있는 LargeGhostToggleButton
      // 아이콘: 특정 아이콘 키
      // 텍스트: "Label", 처음에 선택 안됨
      run {
        RTenterScope(267)
        val remembered: MutableState<Boolean> = rememberValue { mutableStateOf(false) }
        RTexitScope()

        // 버튼 클릭 시 토글
        // 아이콘과 텍스트
        RTenterScope(268)
        LargeGhostToggleButton(icon, "Label", remembered.value,
          leftClick = RTclosure(arrayOf<Any?>(remembered)) { remembered.value = remembered.value.not() })
        RTexitScope()
      }


      // 선택됨 상태의 LargeGhostToggleButton (텍스트 있음)
      // 아이콘: 특정 아이콘 키
      // 텍스트: "Label", 선택됨, 비활성화됨
      run {
        RTenterScope(269)
        val checked: Boolean = true
        LargeGhostToggleButton(icon, "Label", checked, false, RTclosure(arrayOf<Any?>()) { })
        RTexitScope()
      }


      // 선택 해제 상태의 LargeGhostToggleButton (텍스트 있음)
      // 아이콘: 특정 아이콘 키
      // 텍스트: "Label", 선택 안됨, 비활성화됨
      run {
        RTenterScope(270)
        val checked: Boolean = false
        LargeGhostToggleButton(icon, "Label", checked, false, RTclosure(arrayOf<Any?>()) { })
        RTexitScope()
      }


      run {
        RTenterScope(271)
        Spacer(Modifier.width(16.dp))
        RTexitScope()
      }


      // 아이콘 없이 텍스트만 있는 LargeGhostToggleButton
      // 아이콘: 없음, 텍스트: "Label", 처음에 선택됨
      run {
        RTenterScope(272)
        val remembered: MutableState<Boolean> = rememberValue { mutableStateOf(true) }
        RTexitScope()

        // 버튼 클릭 시 토글
        // 아이콘없이 텍스트만 있음
        RTenterScope(273)
        LargeGhostToggleButton(text = "Label", checked = remembered.value,
          leftClick = RTclosure(arrayOf<Any?>(remembered)) { remembered.value = remembered.value.not() })
        RTexitScope()
      }


      // 아이콘이 없는 LargeGhostToggleButton
      // 아이콘: 없음, 텍스트: "Label", 처음에 선택 안됨
      run {
        RTenterScope(274)
        val remembered: MutableState<Boolean> = rememberValue { mutableStateOf(false) }
        RTexitScope()

        // 버튼 클릭 시 토글
        // 아이콘없이 텍스트만 있음
        RTenterScope(275)
        LargeGhostToggleButton(text = "Label", checked = remembered.value,
          leftClick = RTclosure(arrayOf<Any?>(remembered)) { remembered.value = remembered.value.not() })
        RTexitScope()
      }


      // 아이콘이 없는 LargeGhostToggleButton (선택됨 상태)
      // 아이콘: 없음, 텍스트: "Label", 선택됨, 비활성화됨
      run {
        RTenterScope(276)
        LargeGhostToggleButton(text = "Label", checked = true, enabled = false,
          leftClick = RTclosure(arrayOf<Any?>()) { })
        RTexitScope()
      }


      // 아이콘이 없는 LargeGhostToggleButton (선택 해제 상태)
      // 아이콘: 없음, 텍스트: "Label", 선택 안됨, 비활성화됨
      run {
        RTenterScope(277)
        LargeGhostToggleButton(text = "Label", checked = false, enabled = false,
          leftClick = RTclosure(arrayOf<Any?>()) { })
        RTexitScope()
      }
    }
  }
}

// 키 Unit으로 값을 기억한다: 저장된 키가 같고 값이 있으면 그 값을 쓰고,
// 아니면 이전 값을 잊게 한 뒤 새 값을 만들어 저장한다
private inline fun <T : Any> ElnoviaContext.rememberValue(init: () -> T): T {
  // The key is read before Unit is written and before the value is read. Changing this order
  // changes what the later reads return.
  val key = elnoviaState?.loadAny()
  elnoviaState?.storeAny(Unit)
  val value = elnoviaState?.loadAny()
  // The stored value is reused only when the key read back is Unit and the value is non-null.
  // Otherwise a new value is built.
  val remembered: Any = if (key == Unit && value != null) {
    value
  } else {
    // Before it is replaced, a discarded RememberObserver gets onForgotten.
    if (value is RememberObserver) {
      protectingScopes {
        try {
          value.onForgotten()
        } catch (throwable: Throwable) {
          // The error is logged and not rethrown, so the replacement value is still created.
          RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $value")
        }
      }
    }
    protectingScopes {
      init().also { created ->
        if (created is RememberObserver && elnoviaState != null) {
          // onRemembered is handed to recordSideEffect and not called during init. With no
          // elnoviaState it is never scheduled.
          elnoviaState!!.recordSideEffect { created.onRemembered() }
        }
      }
    }
  }
  // With no elnoviaState nothing is stored, so init runs again on every call.
  elnoviaState?.storeAny(remembered)
  @Suppress("UNCHECKED_CAST")
  return remembered as T
}

// 상태가 있으면 블록을 실행하는 동안 scopesProtected를 켜고, 끝나면 이전 값으로 되돌린다
private inline fun <T> ElnoviaContext.protectingScopes(block: () -> T): T {
  // With no state, the block runs as is and no flag is touched.
  val state = elnoviaState ?: return block()
  val oldValue = state.scopesProtected
  state.scopesProtected = true
  try {
    return block()
  } finally {
    // The earlier value is restored even when the block throws, so a nested call leaves an outer
    // true in place.
    state.scopesProtected = oldValue
  }
}
