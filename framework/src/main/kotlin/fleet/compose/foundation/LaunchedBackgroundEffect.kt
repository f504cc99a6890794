package fleet.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import elnovia.ElnoviaContext
import elnovia.impl.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on a background thread while this call stays in the composition; a new [key] restarts it. */
fun ElnoviaContext.LaunchedBackgroundEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) =
  emit { LaunchedBackgroundEffectOf(key, block) }

@Composable
private fun LaunchedBackgroundEffectOf(key: Any?, block: suspend CoroutineScope.() -> Unit) =
  LaunchedEffect(key) { withContext(Dispatchers.Default, block) }
