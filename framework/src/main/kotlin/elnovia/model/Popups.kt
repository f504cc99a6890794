package elnovia.model

import androidx.compose.ui.Alignment

/**
 * The side of its anchor a popup opens on. As an alignment it puts the popup outside the anchor:
 * Top above it, Bottom below it, Left before it, Right after it.
 */
enum class PopupPlace {
  Left, Top, Right, Bottom;

  fun toVerticalAlignment(): Alignment.Vertical? = when (this) {
    Top -> Alignment.Top
    Bottom -> Alignment.Bottom
    else -> null
  }

  fun toHorizontalAlignment(): Alignment.Horizontal? = when (this) {
    Left -> Alignment.Start
    Right -> Alignment.End
    else -> null
  }
}

/**
 * The way a popup grows along its anchor's side. As an alignment it lines the popup up with the
 * anchor's edge it starts from: LeftToRight with its start, BottomToTop with its bottom.
 */
enum class PopupDirection {
  LeftToRight, RightToLeft, TopToBottom, BottomToTop;

  fun toVerticalAlignment(): Alignment.Vertical? = when (this) {
    TopToBottom -> Alignment.Top
    BottomToTop -> Alignment.Bottom
    else -> null
  }

  fun toHorizontalAlignment(): Alignment.Horizontal? = when (this) {
    LeftToRight -> Alignment.Start
    RightToLeft -> Alignment.End
    else -> null
  }
}
