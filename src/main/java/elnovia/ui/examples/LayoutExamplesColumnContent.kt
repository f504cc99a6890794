/*
 * Lays out the alignment examples top to bottom in a ColumnScope. Each section is a text label, a
 * 4dp Spacer, an 80dp-high withModifier call carrying one alignment closure, then 8dp of Spacer.
 * Every child call sits between an RTenterScope and an RTexitScope, and each exit comes before the
 * next enter, so no pairs nest. The ids rise through the file but skip some values, as with 933 to
 * 936.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.RTclosure
import elnovia.ui.withModifier

// Each RTenterScope id marks one call site for the Elnovia runtime.
internal object LayoutExamplesColumnContent: (ColumnScope) -> Unit {
    /**
     * A ColumnScope that is not a ElnoviaContext makes this cast throw ClassCastException.
     */
    override fun invoke(scope: ColumnScope): Unit = (scope as ElnoviaContext).columnContent()
    private fun ElnoviaContext.columnContent() {
        this.RTenterScope(932)
        UiText("align",)
        this.RTexitScope()
        this.RTenterScope(933)
        Spacer(Modifier.height(4.dp),)
        this.RTexitScope()
        // No id repeats across these three files; ids 932–971 are used here, 972 by the example
        // content and 974–976 by the box content.
        this.RTenterScope(936)
        // The 80dp height goes to withModifier together with the closure; RTclosure gets an empty
        // argument array and topStartAlignment as its body, the same shape each later example uses
        // with a different alignment.
        withModifier(Modifier.height(80.dp), RTclosure(arrayOf<Any?>(), topStartAlignment),)
        this.RTexitScope()
        this.RTenterScope(937)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        this.RTenterScope(938)
        UiText("alignToTheRight",)
        this.RTexitScope()
        this.RTenterScope(939)
        Spacer(Modifier.height(4.dp),)
        this.RTexitScope()
        this.RTenterScope(942)
        withModifier(Modifier.height(80.dp), RTclosure(arrayOf<Any?>(), topEndAlignment),)
        this.RTexitScope()
        this.RTenterScope(943)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        this.RTenterScope(944)
        UiText("alignToTheBottom",)
        this.RTexitScope()
        this.RTenterScope(945)
        Spacer(Modifier.height(4.dp),)
        this.RTexitScope()
        this.RTenterScope(948)
        withModifier(Modifier.height(80.dp), RTclosure(arrayOf<Any?>(), bottomStartAlignment),)
        this.RTexitScope()
        this.RTenterScope(949)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        this.RTenterScope(950)
        UiText("centerHorizontally",)
        this.RTexitScope()
        this.RTenterScope(951)
        Spacer(Modifier.height(4.dp),)
        this.RTexitScope()
        this.RTenterScope(954)
        withModifier(Modifier.height(80.dp), RTclosure(arrayOf<Any?>(), centerHorizontallyAlignment),)
        this.RTexitScope()
        this.RTenterScope(955)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        // A second 8dp Spacer here makes a 16dp gap before the centerVertically label, twice the
        // gap that follows the first three examples.
        this.RTenterScope(956)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        this.RTenterScope(957)
        UiText("centerVertically",)
        this.RTexitScope()
        this.RTenterScope(958)
        Spacer(Modifier.height(4.dp),)
        this.RTexitScope()
        this.RTenterScope(961)
        withModifier(Modifier.height(80.dp), RTclosure(arrayOf<Any?>(), centerVerticallyAlignment),)
        this.RTexitScope()
        this.RTenterScope(962)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        // The same doubled 8dp Spacer gives 16dp before the center label.
        this.RTenterScope(963)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        this.RTenterScope(964)
        UiText("center",)
        this.RTexitScope()
        this.RTenterScope(965)
        Spacer(Modifier.height(4.dp),)
        this.RTexitScope()
        this.RTenterScope(968)
        withModifier(Modifier.height(80.dp), RTclosure(arrayOf<Any?>(), centerAlignment),)
        this.RTexitScope()
        this.RTenterScope(969)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
        this.RTenterScope(970)
        // This label is followed only by an 8dp Spacer, which ends the column.
        UiText("align with custom arguments",)
        this.RTexitScope()
        this.RTenterScope(971)
        Spacer(Modifier.height(8.dp),)
        this.RTexitScope()
    }
    }
