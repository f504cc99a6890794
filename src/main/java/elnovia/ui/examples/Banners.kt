/*
 * Builds the "Banners" gallery page, which holds three examples: one floating banner per style,
 * two inline banners, and a set of primary-style banner variants. The gallery also receives the
 * source text of Banners.kt. Each variant is placed by BannerVariation, which puts a fixed-width
 * label beside the banner and adds spacing below. Every button and link handler is an empty
 * lambda, so the banners only show their layout.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.ai.aiButtonStyle
import fleet.compose.theme.components.AcceptButton
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.DangerousButton
import fleet.compose.theme.components.PrimaryButton
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.WarningButton
import fleet.compose.theme.components.buildThemedAnnotatedString
import fleet.compose.theme.components.banner.Banner
import fleet.compose.theme.components.banner.BannerStyle
import fleet.compose.theme.components.banner.InlineBanner
import fleet.compose.theme.components.banner.bannerShape
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.ui.largeShadow
import elnovia.ElnoviaContext
import elnovia.ui.components.Link

fun bannersExamples(): Gallery {
  // Each example call inside the builder adds one named sample to the gallery.
  return gallery("Banners", ElnoviaExamples.sourceCodeForFile("Banners.kt")) {
    example("Floating Banners") {
      Column {
        // Looping over BannerStyle.entries renders one banner for each style, stacked in the
        // Column.
        for (style in BannerStyle.entries) {
          Banner(
            text = "File has been changed on disk",
            style = style,
            modifier = Modifier.largeShadow(bannerShape),
            icon = ThemeKey("icons.link"),
            actions = {
              Button("Cancel") {}
              when (style) {
                // The five branches pair each style with a Reload button of matching look. AI has
                // no dedicated button, so it uses the plain Button with aiButtonStyle().
                BannerStyle.PRIMARY -> PrimaryButton("Reload") {}
                BannerStyle.DANGEROUS -> DangerousButton("Reload") {}
                BannerStyle.WARNING -> WarningButton("Reload") {}
                BannerStyle.POSITIVE -> AcceptButton("Reload") {}
                BannerStyle.AI -> Button("Reload", style = aiButtonStyle()) {}
              }
            },
            closable = true,
          )
          // The 20dp gap follows every banner, including the last one.
          Spacer(Modifier.height(20.dp))
        }
      }
    }

    example("Inline Banners") {
      Column {
        // No style is passed here, so this banner uses whatever default InlineBanner defines.
        InlineBanner(
          text = "File has been changed on disk",
          icon = ThemeKey("icons.link"),
          actions = {
            Button("Cancel") {}
            PrimaryButton("Reload") {}
          }
        )
        Spacer(Modifier.height(20.dp))
        // The long text shows how an inline banner wraps over several lines next to its actions.
        InlineBanner(
          text = "Multiline banner with long long long long long long long long long long long long long long long long long long long long long long long long text",
          icon = ThemeKey("icons.link"),
          actions = {
            Button("Cancel") {}
            DangerousButton("Reload") {}
          }
        )
        Spacer(Modifier.height(20.dp))
      }
    }

    example("Banner Variations") {
      Column {
        // Each variant below adds one feature to the same primary banner, so the label names what
        // changed.
        BannerVariation("Just text") {
          Banner(
            text = "File has been changed on disk",
            style = BannerStyle.PRIMARY,
          )
        }

        BannerVariation("Close button") {
          Banner(
            text = "File has been changed on disk",
            style = BannerStyle.PRIMARY,
            closable = true,
          )
        }

        BannerVariation("With icon") {
          Banner(
            text = "File has been changed on disk",
            icon = ThemeKey("icons.link"),
            style = BannerStyle.PRIMARY,
          )
        }

        BannerVariation("With buttons") {
          Banner(
            text = "File has been changed on disk",
            icon = ThemeKey("icons.link"),
            style = BannerStyle.PRIMARY,
            actions = {
              Button("Cancel") {}
              PrimaryButton("Reload") {}
            },
          )
        }

        // Links take the place of buttons in the actions slot.
        BannerVariation("With links") {
          Banner(
            text = "File has been changed on disk",
            icon = ThemeKey("icons.link"),
            style = BannerStyle.PRIMARY,
            actions = {
              Link(text = "link") {}
              Link(text = "link") {}
            },
          )
        }

        BannerVariation("With AnnotatedString") {
          Banner(
            text = buildThemedAnnotatedString {
              text("AnnotatedString with ")
              link("link", linkAnnotation = LinkAnnotation.Url("https://docs.example"))
            },
            icon = ThemeKey("icons.link"),
            style = BannerStyle.PRIMARY,
            actions = {
              Link(text = "link") {}
              Link(text = "link") {}
            },
          )
        }

        // The short text shows how narrow a banner becomes with minimal content.
        BannerVariation("Min width") {
          Banner(
            text = "Min width",
            style = BannerStyle.PRIMARY,
          )
        }

        // The very long text shows how the banner behaves once its text would pass its maximum
        // width.
        BannerVariation("Max width") {
          Banner(
            text = "Max width max width max width max width max width max width max width max width max width max width max width link max width max width max width max width max width max width max width max width max width max width link",
            style = BannerStyle.PRIMARY,
          )
        }
      }
    }
  }
}

// A labelled row showing one banner sample, followed by vertical spacing.
@Composable
fun ElnoviaContext.BannerVariation(title: String, banner: () -> Unit) {
  Column {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The fixed 76dp label width keeps every banner starting at the same x-offset, whatever the
      // label's length.
      UiText(title, modifier = Modifier.width(76.dp))
      Spacer(Modifier.width(24.dp))
      banner()
    }
    // Spacing sits below the Row, so consecutive variants are 20dp apart.
    Spacer(Modifier.height(20.dp))
  }
}
