/*
 * Builds a gallery page showing combo boxes in a default and a large size, each in normal, error
 * and disabled states. comboBoxExamples lays out two rows, and each cell calls one of two private
 * composables. Each composable creates a text input model, ten list items that draw their own
 * rounded cells, and a list model. It then hands both models to ComboBox or LargeComboBox, and the
 * two helpers differ only in that final call.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.buildStringWithMatcher
import fleet.compose.theme.components.itemCellColors
import fleet.compose.theme.components.combobox.ComboBox
import fleet.compose.theme.components.combobox.LargeComboBox
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.TextStyleKeys

import elnovia.ElnoviaContext
import elnovia.ui.components.TextInputModel
import elnovia.ui.components.textInputModel
import elnovia.ui.components.list.ListItem
import elnovia.ui.components.list.ListModel
import elnovia.ui.components.list.ListViewOptions
import elnovia.ui.components.list.defaultListItemSpacing
import elnovia.ui.components.list.listModel

fun comboBoxExamples(): Gallery {
    // The gallery is titled "ComboBox" and paired with the source text that
    // ElnoviaExamples.sourceCodeForFile returns for "ComboBox.kt", so renaming this file means
    // changing that string as well.
    return gallery("ComboBox", ElnoviaExamples.sourceCodeForFile("ComboBox.kt")) {
        example("Simple ComboBox") {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each row starts with a 60 dp label, then three instances spaced 16 dp apart:
                // normal, with errors, and disabled with preset text.
                Row(horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)) {
                    UiText("Default", modifier = Modifier.width(60.dp))
                    ComboBoxExample(modifier = Modifier.width(100.dp))
                    ComboBoxExample(modifier = Modifier.width(100.dp), hasErrors = true)
                    ComboBoxExample(modifier = Modifier.width(100.dp), enabled = false, defaultText = "Disabled")
                }
                Row(horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)) {
                    UiText("Large", modifier = Modifier.width(60.dp))
                    // Large variants get 160 dp instead of the 100 dp used for the default row.
                    LargeComboBoxExample(modifier = Modifier.width(160.dp))
                    LargeComboBoxExample(modifier = Modifier.width(160.dp), hasErrors = true)
                    LargeComboBoxExample(modifier = Modifier.width(160.dp), enabled = false, defaultText = "Disabled")
                }
            }
        }
    }
}


/**
 * Both helpers are extensions on ElnoviaContext, so they can only be called where that receiver is
 * in scope, as inside the example block above.
 */
@Composable
private fun ElnoviaContext.ComboBoxExample(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hasErrors: Boolean = false,
    defaultText: String = "",
) {
    // The input starts with defaultText, and with the empty default only the disabled instances
    // show text ("Disabled").
    val comboBoxInputModel: TextInputModel = textInputModel(defaultText)
    // Builds ten items, "example 0" through "example 9", with the title passed as both leading
    // arguments and as matchingText.
    val items = (0..9).map { i ->
        val title = "example $i"
        ListItem(title, title, matchingText = title) { opts ->
            val colors = itemCellColors(opts)
            // The cell starts from the caller's modifier, so the width given to the combo box also
            // applies to each 28 dp row. The outer 4 dp padding sits outside the rounded fill and
            // the inner 12 dp padding sits inside it.
            Box(
                modifier.padding(horizontal = 4.dp).height(28.dp)
                    .background(colors.fill, RoundedCornerShape(8.dp)).padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The label is built from the title together with the matcher carried in the
                // render options.
                UiText(buildStringWithMatcher(title, opts.matcher), style = TextStyleKeys.default)
            }
        }
    }
    // Overscroll padding is excluded from the viewport, and items use the default list spacing.
    val listModel: ListModel = listModel(
        items,
        options = ListViewOptions(
            excludeOverscrollPaddingFromViewport = true,
            itemSpacing = defaultListItemSpacing()
        ),
        itemRenderer = { _, _ -> }
    )
    // The modifier, enabled and hasErrors arguments pass straight through to the component
    // unchanged.
    ComboBox(
        inputModel = comboBoxInputModel,
        listModel = listModel,
        modifier = modifier,
        enabled = enabled,
        hasErrors = hasErrors
    )
}

/**
 * Same as ComboBoxExample, but it builds a LargeComboBox.
 */
@Composable
private fun ElnoviaContext.LargeComboBoxExample(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hasErrors: Boolean = false,
    defaultText: String = "",
) {
    val comboBoxInputModel: TextInputModel = textInputModel(defaultText)
    val items = (0..9).map { i ->
        val title = "example $i"
        ListItem(title, title, matchingText = title) { opts ->
            val colors = itemCellColors(opts)
            Box(
                modifier.padding(horizontal = 4.dp).height(28.dp)
                    .background(colors.fill, RoundedCornerShape(8.dp)).padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                UiText(buildStringWithMatcher(title, opts.matcher), style = TextStyleKeys.default)
            }
        }
    }
    val listModel: ListModel = listModel(
        items,
        options = ListViewOptions(
            excludeOverscrollPaddingFromViewport = true,
            itemSpacing = defaultListItemSpacing()
        ),
        itemRenderer = { _, _ -> }
    )

    // Receives the same models and flags that ComboBoxExample passes to ComboBox.
    LargeComboBox(
        inputModel = comboBoxInputModel,
        listModel = listModel,
        modifier = modifier,
        enabled = enabled,
        hasErrors = hasErrors
    )
}
