package fleet.util

/** The value of [key], computed by [compute] and stored if there is none yet. */
fun <K, V> HashMap<K, V>.computeIfAbsentShim(key: K, compute: (K) -> V): V = getOrPut(key) { compute(key) }
