package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

/**
 * Демонстрация SelectionContainer с множественными BasicText.
 * 
 * SelectionContainer оборачивает Column с контентом,
 * тексты внутри DisableSelection не выделяются.
 */
fun SelectionExample(example: ElnoviaContext) = example.run {
    // The outer Column supplies the scope that SelectionContainerContent extends.
    Column(
        content = { SelectionContainerContent(this) }
    )
}
