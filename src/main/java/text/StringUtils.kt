package text

import org.jsoup.internal.StringUtil

object StringUtils {
    @JvmStatic
    fun obtainBuilder(): StringBuilder = StringUtil.borrowBuilder()

    @JvmStatic
    fun releaseBuilder(sb: StringBuilder): String = StringUtil.releaseBuilder(sb)

    @JvmStatic
    fun padStartWithZeros(length: Int, s: String): String = s.padStart(length, '0')
}
