/*
 * Builds the "Toasts" gallery page, which receives the source text looked up for Toasts.kt and
 * holds two examples. Both examples call one private composable that stacks a default toast above
 * a BIG one in a padded column. The second example draws that same column over a fixed-size block
 * of multiline text, so the toasts can be seen on top of content.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext
import elnovia.ui.components.Toast
import elnovia.ui.components.ToastStyle

fun toastExamples(): fleet.compose.theme.components.gallery.Gallery =
    gallery(
        "Toasts",
        ElnoviaExamples.sourceCodeForFile("Toasts.kt"),
    ) {
        example("Toast") {
            Toasts()
        }
        example("Toast Above Content") {
            // Box stacks its children in emission order, so the toasts emitted after the text are
            // drawn over it.
            Box {
                UiText(
                    text =
                        """
                        Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed vestibulum purus a nisi rutrum, non efficitur est accumsan. Sed ut felis nec libero dignissim tempor eu ut quam. Phasellus varius vulputate quam in hendrerit. Quisque consequat nec nulla eget lobortis. Sed vel risus dolor. Nullam tempor vel odio quis lobortis. Ut eget ante ac massa ultrices hendrerit. Quisque et imperdiet nisl. Praesent tincidunt sit amet justo at rutrum. Sed efficitur tortor lectus, sit amet condimentum dolor posuere eu. Curabitur eu orci vestibulum nulla pretium faucibus. Duis non erat at nibh suscipit pulvinar. Vestibulum nec tristique sem, at volutpat velit. Morbi sit amet ullamcorper nulla. Maecenas dignissim fermentum justo vitae facilisis.
                        """.trimIndent(),
                    paragraphStyle = NoriaParagraphStyle.multiline,
                    modifier = Modifier.width(240.dp).height(160.dp),
                )

                Toasts()
            }
        }
    }

/**
 * Declared on ElnoviaContext, so it can only be called where such a receiver is in scope, as
 * inside the example blocks.
 */
@Composable
private fun ElnoviaContext.Toasts() {
    // The 16 dp start and top padding moves the toasts in from the top-left corner, so in the
    // overlay example they sit inside the text.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp)
    ) {
        Toast(text = "Copy \u2318C")
        // The 8 dp spacer keeps the two toasts from touching.
        Spacer(Modifier.height(8.dp))
        // BIG is shown next to the default style of the toast above, so the two sizes can be
        // compared.
        Toast(text = "Hold \u2318Q to Quit", style = ToastStyle.BIG)
    }
}
