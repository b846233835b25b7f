package paths

object KeyPaths {
    // A JSON path followed by a separator, ready for the next key.
    @JvmStatic
    fun concat(path: String?, separator: String): StringBuilder = StringBuilder().append(path).append(separator)
}
