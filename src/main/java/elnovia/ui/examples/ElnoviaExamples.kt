/*
 * Assembles the gallery catalogue: one function calls every example factory, appends the
 * platform-specific galleries and sorts the result by name, while a second wraps a source-file
 * lookup in a deferred lambda that maps a missing file to an empty string.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery

/**
 * Stateless singleton, so callers may invoke its functions from anywhere without setup.
 */
object ElnoviaExamples {
  /**
   * Every call runs each factory again and builds new galleries; listing order is irrelevant
   * because sortedBy reorders by name, and being stable it keeps listing order among equal names.
   */
  fun elnoviaExamples(): List<Gallery> = listOf(
    composeIntrinsicsExamples(),
    composeTextExamples(),
    composeAlignmentLinesExamples(),
    composePointerInputModifiersExamples(),
    composeModifiersExamples(),
    composeLayoutExamples(),
    composeLazyLayoutExamples(),
    composeBlendModesGallery(),
    composeRuntimeExamples(),
    composeImageExamples(),
    rainbowList(),
    colorSparks(),
    enhance(),
    tableViewExamples(),
    notebookExample(),
    layoutExamples(),
    textExamples(),
    typographyExamples(),
    textBugsExamples(),
    bannersExamples(),
    buttonExamples(),
    linksExamples(),
    toastExamples(),
    toolbarExamples(),
    checkboxExamples(),
    comboBoxExamples(),
    dropdownExamples(),
    textInputExamples(),
    reactivityExamples(),
    componentsExamples(),
    popupExamples(),
    contextMenuTestExamples(),
    animationExamples(),
    progressExamples(),
    segmentedControlExamples(),
    shadowExamples(),
    shortcutExamples(),
    snippetExamples(),
    progressSnippetExamples(),
    borderExamples(),
    alertsExamples(),
    listViewGallery(),
    listLazyApproximationExamples(),
    treeViewGallery(),
    editorViewGallery(),
    splitExamples(),
    lazyConstraint(),
    lottieExample(),
    tooltipExamples(),
    scrollPreserverExamples(),
    nestedScrollingExamples(),
    focusTraversalExamples(),
    shaderExample(),
    windowManagerExamples(),
    trimmedTextExamples(),
    *platformSpecificExamples(),
  ).sortedBy { it.name }

  // Lazily loads the source text of the given example file
  internal fun sourceCodeForFile(fileName: String): () -> String = { getSourceCodeForFile(fileName) ?: "" }
}
