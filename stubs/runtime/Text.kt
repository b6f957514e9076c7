// Stand-in for the SDK runtime's percent-encoding: written from this library's callers only.
package aws.smithy.kotlin.runtime.text.encoding

/** Percent-encodes the UTF-8 bytes of a value, leaving unreserved characters and [kept] as they are. */
class PercentEncoding private constructor(private val kept: String) {
    fun encode(value: String): String = buildString {
        for (byte in value.encodeToByteArray()) {
            val c = byte.toInt().toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~" || c in kept) append(c)
            else append('%').append("%02X".format(byte.toInt() and 0xFF))
        }
    }

    companion object {
        /** A path segment: sub-delimiters, ':' and '@' stay. */
        val Path = PercentEncoding("!$&'()*+,;=:@")

        /** A URI label or query value: everything but unreserved characters is encoded. */
        val SmithyLabel = PercentEncoding("")
    }
}
