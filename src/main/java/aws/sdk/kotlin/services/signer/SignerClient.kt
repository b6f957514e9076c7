package aws.sdk.kotlin.services.signer

import aws.sdk.kotlin.services.signer.model.GetSigningProfileRequest
import aws.sdk.kotlin.services.signer.model.GetSigningProfileResponse
import aws.sdk.kotlin.services.signer.model.SignPayloadRequest
import aws.sdk.kotlin.services.signer.model.SignPayloadResponse
import aws.sdk.kotlin.services.signer.serde.GetSigningProfileOperationDeserializer
import aws.sdk.kotlin.services.signer.serde.GetSigningProfileOperationSerializer
import aws.sdk.kotlin.services.signer.serde.SignPayloadOperationDeserializer
import aws.sdk.kotlin.services.signer.transform.SignPayloadOperationSerializer
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The client of the signing service at [endpointUrl]; error answers are thrown as SignerException
 * subtypes.
 */
class SignerClient(endpointUrl: String) {
    private val http = SdkHttpClient(endpointUrl)

    /** Signs the payload with the named signing profile. */
    fun signPayload(input: SignPayloadRequest): SignPayloadResponse =
        execute(input, SignPayloadOperationSerializer(), SignPayloadOperationDeserializer())

    /** Reads a signing profile; throws IllegalArgumentException before sending when it has no profileName. */
    fun getSigningProfile(input: GetSigningProfileRequest): GetSigningProfileResponse =
        execute(input, GetSigningProfileOperationSerializer(), GetSigningProfileOperationDeserializer())

    // One round trip; the deserializer gets the whole answer body as payload.
    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val call = http.call(serializer.serialize(context, input))
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }
}
