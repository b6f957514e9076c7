/*
 * Turns the HTTP response of a SignPayload call into either a SignPayloadResponse or a thrown
 * SignerException. A non-success status goes to the error path, which parses the restJson1 error
 * code and dispatches to a per-code exception deserializer. A success status parses the JSON body
 * into jobId, jobOwner, metadata and signature on a builder.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.SignPayloadResponse
import aws.sdk.kotlin.services.signer.model.SignerException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class SignPayloadOperationDeserializer : HttpDeserializer.NonStreaming<SignPayloadResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SignPayloadResponse {
        // throwSignPayloadError returns Nothing, so the builder below is reached only for a
        // success status.
        if (!call.response.status.isSuccess()) throwSignPayloadError(context, call, payload)
        
        val builder = SignPayloadResponse.Builder()
        // A null payload yields a response built from an empty builder.
        if (payload != null) deserializeSignPayloadOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path through this function ends in a throw: either a typed or generic exception built from
 * the error details, or a SignerException wrapping the parse failure.
 */
internal fun throwSignPayloadError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Copy the call with a response that carries the already-read payload.
    val wrappedResponse =  call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Deserialize the error details...
    val errorDetails = try {
        // The code read here picks one of five typed deserializers below, each given the wrapped
        // call so it can read the payload again. Any other code, or none, yields a plain
        // SignerException carrying the parsed message.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // When the error cannot be parsed, the original exception is kept as the cause and
        // metadata is set with null details, since none were obtained.
        SignerException("Failed to parse response as 'restJson1' error", ex)
        .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
        .run { throw this }
    } 
    
    /*
        Create an error using the error code, falling back to a generic SignerException with the error message.
        Hydrate the rest of the error from the payload based on the concrete error shape indicated by the error code.
    */    
    val ex: SignerException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SignerException(errorDetails.message)
    }
    
    // Set AWS service error-specific metadata on the exception.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)    
    throw ex
}

/**
 * Fills the builder from the success body with the same loop as the other struct readers: unknown
 * keys are skipped and the last value wins.
 */
internal fun deserializeSignPayloadOperationBody(builder: SignPayloadResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val jobIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
val jobOwnerDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobOwner"))
val metadataDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("metadata"))
val signatureDescriptor = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("signature"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(jobIdDescriptor)
field(jobOwnerDescriptor)
field(metadataDescriptor)
field(signatureDescriptor)
    }
    
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                jobIdDescriptor.index -> builder.jobId = deserializeString()
jobOwnerDescriptor.index -> builder.jobOwner = deserializeString()
metadataDescriptor.index -> builder.metadata = deserializer.deserializeMap(metadataDescriptor) {
                val map0 = mutableMapOf<String, String>()
                while(hasNextEntry()) {
                    val key0 = key()
                    // When nextHasValue is false the JSON value is null; deserializeNull consumes
                    // that token so the cursor moves on to the next entry. For example,
                    // {"a":"x","b":null} yields the map {a=x}.
                    val value0 = if (nextHasValue()) {
                        deserializeString()
                    } else {
                        deserializeNull()
                        null
                    } 
                    // Entries with null values are skipped.
                    if (value0 != null) map0.put(key0, value0)
                }
                map0
                }
// Because the signature is declared with the Blob kind, it is read as a byte array rather than a
// string.
signatureDescriptor.index -> builder.signature = deserializeByteArray()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
