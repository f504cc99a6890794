/*
 * Exposes Compose's scroll state, scrollbar adapter and vertical scrollbar to plain code. The two
 * remember functions go through emitValue, so each result is remembered inside a movable group
 * keyed by its lambda's class and lasts across recompositions. The scrollbar goes through emit and
 * returns nothing. A typical chain makes a ScrollState, builds an adapter from it, and hands that
 * adapter to VerticalScrollbar while the same state scrolls the content.
 */
@file:JvmName("ElnoviaScrollbarsKt")

package androidx.compose.foundation

import androidx.compose.foundation.v2.ScrollbarAdapter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.emitValue

/** Compose's rememberScrollState for plain code. */
fun ElnoviaContext.rememberScrollState(initial: Int = 0): ScrollState = emitValue { scrollStateOf(initial) }

@Composable
private fun scrollStateOf(initial: Int) = rememberScrollState(initial)

/** Compose's rememberScrollbarAdapter for plain code. */
fun ElnoviaContext.rememberScrollbarAdapter(scrollState: ScrollState): ScrollbarAdapter = emitValue { adapterOf(scrollState) }

@Composable
private fun adapterOf(scrollState: ScrollState) = rememberScrollbarAdapter(scrollState)

/** Compose's VerticalScrollbar for plain code. */
fun ElnoviaContext.VerticalScrollbar(adapter: ScrollbarAdapter, modifier: Modifier = Modifier) = emit { VerticalScrollbarOf(adapter, modifier) }

@Composable
private fun VerticalScrollbarOf(adapter: ScrollbarAdapter, modifier: Modifier) = VerticalScrollbar(adapter, modifier)
