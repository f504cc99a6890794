package fleet.util.multiplatform

/** Marks the JVM implementation of the common declaration named [linkedTo]. */
@Retention(AnnotationRetention.SOURCE)
annotation class Actual(val linkedTo: String)
