/*
 * Lowercases and capitalises strings by the JVM's default locale, read at each call.
 */
package fleet.util

import java.util.Locale

fun String.lowercaseWithCurrentLocale(): String = lowercase(Locale.getDefault())

fun String.capitalizeWithCurrentLocale(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }
