/*
 * Holds a no-op lambda; invoking it produces nothing and returns Unit.
 */
package elnovia.ui.examples

val SnippetListContentEmpty: () -> Unit = {
}
