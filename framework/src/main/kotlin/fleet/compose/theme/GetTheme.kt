/*
 * Returns the value of the theme property, through a function call.
 */
package fleet.compose.theme

import elnovia.ElnoviaContext

fun ElnoviaContext.getTheme(): Theme = theme
