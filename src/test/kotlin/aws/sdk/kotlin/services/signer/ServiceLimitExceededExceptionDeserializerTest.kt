/*
 * Checks that the limit-exceeded error deserializer reads code and message from a JSON body and
 * passes over a member it lacks, that it marks the error as a client error, and that it leaves
 * both fields null when there is no body.
 */
package aws.sdk.kotlin.services.signer

import aws.sdk.kotlin.services.signer.model.ServiceLimitExceededException
import aws.sdk.kotlin.services.signer.serde.ServiceLimitExceededExceptionDeserializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ServiceLimitExceededExceptionDeserializerTest {
    /**
     * The body reaches the deserializer as the separate payload argument, so the response here
     * keeps an empty body.
     */
    private val call = HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(402), Headers(), HttpBody.Empty))

    @Test
    fun readsCodeAndMessageOfAnErrorAnswer() {
        // The extra array member is not in the expected error, so the deserializer must pass over
        // it.
        val body = """{"code":"L100","extra":[1,2],"message":"Too many profiles"}""".encodeToByteArray()
        val error = ServiceLimitExceededExceptionDeserializer().deserialize(ExecutionContext(), call, body)
        assertEquals(ServiceLimitExceededException { code = "L100"; message = "Too many profiles" }, error)
        assertEquals(ServiceException.ErrorType.Client, error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])

        // A null payload stands for an answer with no body at all.
        val empty = ServiceLimitExceededExceptionDeserializer().deserialize(ExecutionContext(), call, null)
        assertNull(empty.code)
        assertNull(empty.message)
    }
}
