// Stand-in for the SDK runtime's HTTP types: written from this library's callers only; the round
// trip hands on to the JDK's java.net.http.HttpClient.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import java.util.TreeMap

enum class HttpMethod { GET, POST }

/** A message body; [readAll] gives its bytes, or null when there are none. */
abstract class HttpBody {
    open fun readAll(): ByteArray? = null

    object Empty : HttpBody()
}

/** Header names match whatever their case. */
class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)

/** Sends requests to the service at [endpointUrl], one round trip each. */
class SdkHttpClient(private val endpointUrl: String) {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    fun call(request: HttpRequestBuilder): HttpCall {
        val body = request.body.readAll()
        val builder = HttpRequest.newBuilder(URI(endpointUrl.trimEnd('/') + request.url))
            .method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val answer = client.send(builder.build(), BodyHandlers.ofByteArray())
        val headers = Headers().apply { answer.headers().map().forEach { (name, values) -> put(name, values.first()) } }
        return HttpCall(request, HttpResponse(HttpStatusCode(answer.statusCode()), headers, ByteArrayContent(answer.body())))
    }
}
