/*
 * Turns a SignPayload HTTP response into either a thrown SignerException subtype or a filled
 * SignPayloadResponse builder. On failure, throwSignPayloadError reads the body once and parses
 * the restJson1 error code from the headers and payload. It then hands a copied call, whose
 * response carries those buffered bytes, to the deserializer chosen for that code. On success,
 * deserializeSignPayloadOperationBody walks the JSON object field by field into the builder. The
 * two functions share no state.
 */
package aws.sdk.kotlin.services.signer.transform

import aws.sdk.kotlin.services.signer.model.SignPayloadResponse
import aws.sdk.kotlin.services.signer.model.SignerException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.util.decodeBase64Bytes

internal suspend fun throwSignPayloadError(context: ExecutionContext, call: HttpCall) {
    // The body stream is read once here, so the wrapped response and the copied call replay these
    // bytes for the code-specific deserializer after the error parser has used them.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error envelope itself cannot be parsed, the thrown exception keeps the parse
        // failure as its cause and gets metadata from the raw response with no parsed details.
        val exception = SignerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }

    // Any code not matched below, including a missing one, falls back to a plain SignerException
    // carrying the parsed message.
    val exception: SignerException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> SignerException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so every branch, the fallback included,
    // gets the same response and error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * JSON fields that are absent leave the builder's values as they were, and fields not described
 * here are skipped, so extra keys in the response do not cause a failure.
 */
internal fun deserializeSignPayloadOperationBody(builder: SignPayloadResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
    val JOBOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobOwner"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("metadata"))
    val SIGNATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("signature"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
        field(JOBOWNER_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(SIGNATURE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and ends the loop; an index that matches
            // none of the four descriptors has its value consumed by skipValue so the next field
            // can be read.
            when (findNextFieldIndex()) {
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                JOBOWNER_DESCRIPTOR.index -> builder.jobOwner = deserializeString()
                METADATA_DESCRIPTOR.index -> builder.metadata =
                    deserializer.deserializeMap(METADATA_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // null map values are consumed and dropped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                // The signature arrives as base64 text and is decoded to raw bytes before it is
                // stored.
                SIGNATURE_DESCRIPTOR.index -> builder.signature = deserializeString().decodeBase64Bytes()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
