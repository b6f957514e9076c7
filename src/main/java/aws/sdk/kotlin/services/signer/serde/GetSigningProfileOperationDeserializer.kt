/*
 * Turns the HTTP response of the GetSigningProfile operation into either a
 * GetSigningProfileResponse or a thrown exception. A failed status sends the raw bytes to
 * throwGetSigningProfileError. That function reads the restJson1 error code and hands the payload
 * to the matching error deserializer. A successful status walks the JSON body key by key into a
 * response builder, which correctErrors and build then turn into the result. The builder is the
 * only state passed between these steps, and it is fully filled before correctErrors runs.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.GetSigningProfileResponse
import aws.sdk.kotlin.services.signer.model.SignerException
import aws.sdk.kotlin.services.signer.model.SigningProfileStatus
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class GetSigningProfileOperationDeserializer : HttpDeserializer.NonStreaming<GetSigningProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSigningProfileResponse {
        // A null payload on a failed call becomes an empty byte array, so the error path always
        // has bytes to parse. Because throwGetSigningProfileError returns Nothing, nothing below
        // runs for a failed status.
        if (!call.response.status.isSuccess()) throwGetSigningProfileError(context, call, payload ?: byteArrayOf())

        val builder = GetSigningProfileResponse.Builder()
        // Without a body the builder stays empty, but it is still passed through correctErrors and
        // build, so a bodiless success still yields a response object.
        if (payload != null) deserializeGetSigningProfileOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads one JSON object from payload into builder by matching keys against the field descriptors.
 * A key absent from the JSON leaves that builder property as it was, and a key with no descriptor
 * is skipped. The descriptors are created anew on every call.
 */
internal fun deserializeGetSigningProfileOperationBody(builder: GetSigningProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("overrides"))
    val PLATFORMDISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platformDisplayName"))
    val PLATFORMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platformId"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("profileName"))
    val PROFILEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("profileVersion"))
    val PROFILEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("profileVersionArn"))
    val REVOCATIONRECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("revocationRecord"))
    val SIGNATUREVALIDITYPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("signatureValidityPeriod"))
    val SIGNINGMATERIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("signingMaterial"))
    val SIGNINGPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("signingParameters"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Only descriptors registered here can be reported by findNextFieldIndex; a descriptor
    // declared above but left out of this block would never match a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(OVERRIDES_DESCRIPTOR)
        field(PLATFORMDISPLAYNAME_DESCRIPTOR)
        field(PLATFORMID_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(PROFILEVERSION_DESCRIPTOR)
        field(PROFILEVERSIONARN_DESCRIPTOR)
        field(REVOCATIONRECORD_DESCRIPTOR)
        field(SIGNATUREVALIDITYPERIOD_DESCRIPTOR)
        field(SIGNINGMATERIAL_DESCRIPTOR)
        field(SIGNINGPARAMETERS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null, meaning the object has no more keys. The
        // else branch consumes values of unlisted keys with skipValue, so the reader stays
        // positioned on the next key.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Nested structures are read by separate helpers that receive the same
                // deserializer and continue from its current position inside this object.
                OVERRIDES_DESCRIPTOR.index -> builder.overrides = deserializeSigningPlatformOverridesDocument(deserializer)
                PLATFORMDISPLAYNAME_DESCRIPTOR.index -> builder.platformDisplayName = deserializeString()
                PLATFORMID_DESCRIPTOR.index -> builder.platformId = deserializeString()
                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()
                PROFILEVERSION_DESCRIPTOR.index -> builder.profileVersion = deserializeString()
                PROFILEVERSIONARN_DESCRIPTOR.index -> builder.profileVersionArn = deserializeString()
                REVOCATIONRECORD_DESCRIPTOR.index -> builder.revocationRecord = deserializeSigningProfileRevocationRecordDocument(deserializer)
                SIGNATUREVALIDITYPERIOD_DESCRIPTOR.index -> builder.signatureValidityPeriod = deserializeSignatureValidityPeriodDocument(deserializer)
                SIGNINGMATERIAL_DESCRIPTOR.index -> builder.signingMaterial = deserializeSigningMaterialDocument(deserializer)
                // Builds a plain string-to-string map from the JSON object. For example,
                // {"a":"x","b":null} produces {a=x}, and an empty object {} produces an empty map
                // rather than null.
                SIGNINGPARAMETERS_DESCRIPTOR.index -> builder.signingParameters = deserializer.deserializeMap(SIGNINGPARAMETERS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // null values are consumed and left out of the map
                        if (nextHasValue()) {
                            col0[key0] = deserializeString()
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The enum arrives as a JSON string and is converted with
                // SigningProfileStatus.fromValue after being read.
                STATUS_DESCRIPTOR.index -> builder.status = SigningProfileStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // null values are consumed and left out of the map
                        if (nextHasValue()) {
                            col0[key0] = deserializeString()
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Builds and throws the exception for a failed call. It never returns normally, so callers can
 * rely on control stopping here.
 */
internal fun throwGetSigningProfileError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray,
): Nothing {
    // The parsed bytes are attached to a copy of the response, so each error deserializer and
    // setAseErrorMetadata work on a response that carries the same payload read here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be read as a restJson1 error, a generic SignerException wraps the parse
    // failure. Its metadata comes from the response alone, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SignerException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Check mapped error shapes that were successfully bound
    when (errorDetails.code) {
        "AccessDeniedException" -> {
            // Each known code selects its own deserializer, which re-reads the full payload.
            // Metadata from the parsed error details is then attached to the exception before it
            // is thrown.
            val err = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "InternalServiceErrorException" -> {
            val err = InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "TooManyRequestsException" -> {
            val err = TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
    }

    // The error code does not exist in the set of error types
    throw SignerException(errorDetails.message).apply {
        // An unmatched or absent code still gets the response and the parsed details attached, the
        // same as the mapped error types.
        setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}
