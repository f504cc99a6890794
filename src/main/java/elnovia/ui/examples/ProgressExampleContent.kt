/*
 * Draws a fixed demo of a finished progress snippet: one column holding a single ProgressSnippet
 * marked Done, with a title, an icon named by theme key, a subtitle, and a long placeholder
 * paragraph as its body. The object is itself a function of ElnoviaContext, so a caller passes a
 * context and the content is emitted into it. It keeps no state, so each call produces the same
 * content.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.ProgressSnippet
import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext

/**
 * Implementing the function type directly lets this singleton be passed anywhere an
 * (ElnoviaContext) -> Unit is expected, with no wrapping lambda.
 */
internal object ProgressExampleContent : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    // Column is called on the context as receiver, so the snippet is placed inside this context's
    // column and not in some outer scope.
    context.Column {
      // The indicator is hard-coded to Done, and the icon is given as a ThemeKey string rather
      // than a direct image.
      ProgressSnippet(
        indicatorType = ProgressSnippetIndicatorType.Done,
        title = "Title",
        icon = ThemeKey("icons.file-types.markdown"),
        subtitle = "Subtitle with icon"
      ) {
        // The trailing lambda supplies the snippet's body. The multiline paragraph style is used
        // so that this very long text shows over many lines, demonstrating a snippet with a tall
        // body.
        UiText(
          text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit. Quisque quis nisl egestas, viverra eros quis, pellentesque massa. Aliquam et sapien lobortis, mattis ligula et, bibendum sapien. Sed convallis sit amet quam a tincidunt. Phasellus mattis dignissim augue at dictum. Donec fringilla pellentesque lorem, non congue nibh auctor sed. Sed accumsan quam vitae eros cursus, et feugiat sapien eleifend. Integer leo ex, porttitor non condimentum ut, tincidunt ac lorem. Maecenas id nisi erat. Aliquam ultricies iaculis dolor, a ultrices ante convallis in. Interdum et malesuada fames ac ante ipsum primis in faucibus. Suspendisse potenti. Suspendisse potenti. Pellentesque eu nibh mattis, sollicitudin neque ut, semper erat. Sed massa tortor, suscipit id nisl vitae, auctor placerat quam. Vestibulum a justo pharetra quam aliquam ornare. Fusce sed dui leo. Aliquam mauris lorem, accumsan quis lorem in, dapibus facilisis diam. Fusce lectus tellus, tempus eget risus ac, dapibus volutpat nunc. Etiam nec orci laoreet, viverra quam in, commodo est. Class aptent taciti sociosqu ad litora torquent per conubia nostra, per inceptos himenaeos. Aliquam erat volutpat. Curabitur viverra dignissim tempor. In molestie mollis risus sit amet malesuada. Vestibulum lectus odio, porttitor in venenatis ut, pellentesque ac tortor. Integer ultrices quam vel lacus porttitor auctor. Suspendisse potenti. Nunc consequat tellus at tellus aliquet, quis dapibus velit cursus. Praesent porttitor lorem ac risus euismod, in vulputate risus venenatis. Pellentesque tristique condimentum quam a venenatis. Integer vel placerat velit. Sed euismod sodales felis in commodo. Vivamus ac dolor imperdiet, commodo nisl vel, posuere mauris. Nam id enim vitae est fermentum tincidunt eu et leo. Suspendisse tincidunt varius placerat. Fusce consectetur purus id elit rhoncus, nec facilisis est venenatis. Vestibulum eget interdum erat. Quisque tempus tortor ac elit elementum, quis tristique urna tempor. Donec nec mattis est. Mauris quis fermentum tellus, ac maximus sapien. Duis cursus nisl sit amet facilisis gravida. Curabitur non dictum neque. Aenean vestibulum nunc sed massa lacinia maximus. In sit amet nulla nec dolor pretium semper at sed elit. Mauris euismod congue facilisis. Duis id odio at nibh porttitor ornare. Mauris tempor eleifend felis eu porttitor. Sed nec rutrum tortor, mollis pulvinar nisl. Pellentesque id tempus dolor, in mattis est. Nulla id justo non mi dignissim tristique interdum ut neque. Quisque lectus augue, eleifend et sagittis non, dapibus in libero. Nam eleifend elit eu turpis efficitur fringilla. Nunc convallis aliquam auctor. Duis turpis ex, gravida et nulla ac, finibus sollicitudin purus. Praesent eget semper dolor. Nam vitae neque vitae neque vulputate molestie.",
          paragraphStyle = NoriaParagraphStyle.multiline
        )
      }
    }
  }
}
