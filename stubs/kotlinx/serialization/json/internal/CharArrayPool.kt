// Declaration of kotlinx.serialization's internal CharArrayPool (internal of the served library): members as ValueHolder calls them.
package kotlinx.serialization.json.internal

object CharArrayPool {
    @JvmField val b = ArrayDeque<CharArray>()
    @JvmField var c = 0
    @JvmField val d = 0
}
