/*
 * Builds the HTTP request for SignPayload, which is a POST to signing-jobs/with-payload with a
 * JSON body. serialize sets the method and path, then calls serializeSignPayloadOperationBody for
 * the body bytes and labels them as JSON. The body function writes only the request members that
 * are not null.
 */
package aws.sdk.kotlin.services.signer.transform

import aws.sdk.kotlin.services.signer.model.SignPayloadRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.util.encodeBase64String

class SignPayloadOperationSerializer : HttpSerializer.NonStreaming<SignPayloadRequest> {
    override fun serialize(context: ExecutionContext, input: SignPayloadRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encodedSegments {
                // Each segment is percent-encoded on its own and added as already-encoded, which
                // gives the path /signing-jobs/with-payload.
                add(PercentEncoding.Path.encode("signing-jobs"))
                add(PercentEncoding.Path.encode("with-payload"))
            }
        }
        val payload = serializeSignPayloadOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing writes application/json only when no Content-Type header is present yet.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The descriptors are built on every call, and their JSON names fix the wire keys the service
 * reads.
 */
internal fun serializeSignPayloadOperationBody(context: ExecutionContext, input: SignPayloadRequest): ByteArray {
    val serializer = JsonSerializer()
    val PAYLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("payload"))
    val PAYLOADFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("payloadFormat"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("profileName"))
    val PROFILEOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("profileOwner"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PAYLOAD_DESCRIPTOR)
        field(PAYLOADFORMAT_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(PROFILEOWNER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The payload blob is sent as base64 text, so the bytes 0x01 0x02 0x03 are written as
        // "AQID"; a null member is left out of the object entirely rather than sent as null.
        input.payload?.let { field(PAYLOAD_DESCRIPTOR, it.encodeBase64String()) }
        input.payloadFormat?.let { field(PAYLOADFORMAT_DESCRIPTOR, it) }
        input.profileName?.let { field(PROFILENAME_DESCRIPTOR, it) }
        input.profileOwner?.let { field(PROFILEOWNER_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
