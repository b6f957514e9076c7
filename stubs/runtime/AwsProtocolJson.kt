// Stand-in for the SDK runtime's restJson1 error reader: written from this library's callers
// only; JSON is read by kotlinx-serialization-json.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-Errortype header, else the body's code or __type, without a
     * namespace before '#' or anything after ':'. Throws when a non-empty body is no JSON object.
     */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.takeIf { it.isNotEmpty() }?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject }
        fun member(vararg names: String) = names.firstNotNullOfOrNull { body?.get(it)?.jsonPrimitive?.contentOrNull }
        val code = headers["X-Amzn-Errortype"] ?: member("code", "__type")
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), member("message", "Message"))
    }
}
