/*
 * Percent-encodes and percent-decodes a range of a string into okio Buffers. Both directions first
 * scan for a character that needs changing and return the plain substring if there is none.
 * Otherwise they copy the untouched prefix into a Buffer and rewrite the rest one code point at a
 * time. Flags decide which characters pass through unchanged. isPercentEncodedAt lets a valid
 * existing escape keep its '%'.
 */
package app.urlcodec

import okhttp3.internal.parseHexDigit
import okio.Buffer

object PercentCodec {

    /**
     * Uppercase digits, so escapes come out as "%2F" and not "%2f".
     */
    val HEX_DIGITS = charArrayOf('0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F')

    /**
     * Same as percentEncode, except that encodePlus defaults to false.
     */
    fun String.encodeWithOptions(
        start: Int = 0,
        end: Int = length,
        unsafe: String,
        stripControlChars: Boolean = false,
        checkPercentHex: Boolean = false,
        encodePlus: Boolean = false,
        keepNonAscii: Boolean = false
    ): String = percentEncode(start, end, unsafe, stripControlChars, checkPercentHex, encodePlus, keepNonAscii)

    fun String.percentEncode(
        start: Int = 0,
        end: Int = length,
        unsafe: String,
        stripControlChars: Boolean = false,
        checkPercentHex: Boolean = false,
        encodePlus: Boolean,
        keepNonAscii: Boolean = false              // U+0080..U+10FFFF (Cyrillic etc.)
    ): String {
        var i = start
        while (i < end) {
            val cp = codePointAt(i)
            // A code point passes unchanged only if all of these hold: it is printable ASCII (or
            // any non-ASCII when keepNonAscii is set), it is not in unsafe, a '%' is kept only
            // with stripControlChars (and, with checkPercentHex, only before a valid escape), and
            // a '+' is kept only without encodePlus.
            if (cp >= 32 && cp != 127 && (cp < 128 || keepNonAscii) && cp.toChar() !in unsafe &&
                (cp != '%'.code || stripControlChars && (!checkPercentHex || isPercentEncodedAt(i, end, this))) &&
                (cp != '+'.code || !encodePlus)
            ) { i += Character.charCount(cp); continue }

            val result = Buffer()
            result.writeUtf8(this, start, i)
            var byteBuffer: Buffer? = null
            while (i < end) {
                val codePoint = codePointAt(i)
                // Tabs, line feeds, form feeds and carriage returns are dropped when stripControlChars is set
                if (!stripControlChars || (codePoint != 9 && codePoint != 10 && codePoint != 12 && codePoint != 13)) {
                    // The === compares by reference, so a space becomes '+' only when unsafe is
                    // this very string object.
                    if (codePoint == ' '.code && unsafe === " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        result.writeUtf8("+")
                    } else if (codePoint == '+'.code && encodePlus) {
                        // With stripControlChars set, '+' stays literal; otherwise it becomes
                        // "%2B".
                        result.writeUtf8(if (stripControlChars) "+" else "%2B")
                    } else if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || keepNonAscii) &&
                        codePoint.toChar() !in unsafe &&
                        (codePoint != '%'.code || stripControlChars && (!checkPercentHex || isPercentEncodedAt(i, end, this)))
                    ) {
                        result.writeUtf8CodePoint(codePoint)
                    } else {
                        if (byteBuffer == null) byteBuffer = Buffer()
                        // The code point is written as UTF-8 and each byte becomes %XX. For
                        // example, 'é' (U+00E9) has the bytes C3 A9 and gives "%C3%A9", and a
                        // space gives "%20".
                        byteBuffer.writeUtf8CodePoint(codePoint)
                        while (!byteBuffer.exhausted()) {
                            val b = byteBuffer.readByte().toInt() and 0xff
                            result.writeByte('%'.code)
                            result.writeByte(HEX_DIGITS[b shr 4 and 0x0f].code)
                            result.writeByte(HEX_DIGITS[b and 0x0f].code)
                        }
                    }
                }
                // Advances two chars for supplementary code points, so surrogate pairs are never
                // split.
                i += Character.charCount(codePoint)
            }
            return result.readUtf8()
        }
        return substring(start, end)
    }

    /**
     * Needs the two hex digits to lie before limit. For example, "%2F" ending exactly at limit
     * passes, while "%2" or "%G1" fails.
     */
    fun isPercentEncodedAt(i: Int, limit: Int, s: String): Boolean =
        i + 2 < limit && s[i] == '%' &&
                s[i+1].parseHexDigit() != -1 && s[i+2].parseHexDigit() != -1

    /**
     * Example: "a%20b+c" with plusAsSpace gives "a b c". An invalid escape such as "%zz" is copied
     * unchanged.
     */
    fun String.percentDecode(
        start: Int = 0,
        end: Int = length,
        plusAsSpace: Boolean = false
    ): String {
        var i = start
        while (i < end) {
            val c = this[i]
            if (c == '%' || (c == '+' && plusAsSpace)) {
                // Found an encoded character, build decoded string
                val out = Buffer()
                out.writeUtf8(this, start, i)
                while (i < end) {
                    val codePoint = codePointAt(i)
                    if (codePoint == '%'.code && i + 2 < end) {
                        val d1 = this[i + 1].parseHexDigit()
                        val d2 = this[i + 2].parseHexDigit()
                        if (d1 != -1 && d2 != -1) {
                            // Bytes are written raw, so a multi-byte escape such as "%C3%A9"
                            // becomes 'é' only when readUtf8 decodes the whole buffer.
                            out.writeByte( (d1 shl 4) + d2)
                            i += 2 + Character.charCount(codePoint)
                            continue
                        }
                    } else if (codePoint == '+'.code && plusAsSpace) {
                        out.writeByte(32)
                        i += Character.charCount(codePoint)
                        continue
                    }
                    out.writeUtf8CodePoint(codePoint)
                    i += Character.charCount(codePoint)
                }
                return out.readUtf8()
            }
            i++
        }
        // No encoding found, return a substring
        return substring(start, end)
    }
}
