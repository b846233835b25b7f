// Declaration of kotlinx.serialization's internal CharArrayPool (library not served; internal): members as ValueHolder calls them.
package kotlinx.serialization.json.internal

object CharArrayPool {
    @JvmField val b = ArrayDeque<CharArray>()
    @JvmField var c = 0
    @JvmField val d = 0
}
