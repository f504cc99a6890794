package elnovia.ui.examples

import elnovia.ElnoviaContext

/** The body of an example or of a part of it. */
typealias ElnoviaExample = ElnoviaContext.() -> Unit

/** Content that runs with a context. */
typealias RC = ElnoviaContext.() -> Unit

/** Content that runs in a scope (a RowScope, a ColumnScope...). */
typealias RC1<T> = (T) -> Unit

/** The body of an example. */
typealias ElnoviaUi = ElnoviaContext.() -> Unit

/** Marks a function that runs with the context of its caller's composition. */
annotation class ElnoviaLocalComposable
