// Stand-in for the SDK runtime's request builder: written from this library's callers only.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: Headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/** The path and query of a request; [toString] gives them as they are sent. */
class UrlBuilder {
    val path: PathBuilder = PathBuilder()
    val parameters: ParametersBuilder = ParametersBuilder()

    override fun toString(): String = path.toString() + parameters

    class PathBuilder {
        private val segments = mutableListOf<String>()

        /** Takes segments that are encoded already. */
        fun encodedSegments(block: MutableList<String>.() -> Unit) {
            segments.block()
        }

        override fun toString(): String = segments.joinToString("/", prefix = "/")
    }

    class ParametersBuilder {
        private val pairs = mutableListOf<String>()

        /** Takes names and values as they are and encodes them with [encoding]. */
        fun decodedParameters(encoding: PercentEncoding, block: Adder.() -> Unit) {
            Adder { name, value -> pairs += encoding.encode(name) + "=" + encoding.encode(value) }.block()
        }

        override fun toString(): String = if (pairs.isEmpty()) "" else pairs.joinToString("&", prefix = "?")
    }

    fun interface Adder {
        fun add(name: String, value: String)
    }
}
