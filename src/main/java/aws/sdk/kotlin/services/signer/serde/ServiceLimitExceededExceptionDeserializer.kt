/*
 * Turns the JSON body of a ServiceLimitExceededException error response into that exception. The
 * HttpDeserializer entry point creates a builder, lets the internal helper fill code and message
 * from the payload when one exists, and then finalizes the builder. The helper takes the builder
 * as a parameter and returns nothing, so its caller owns both creating and building the exception.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.ServiceLimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ServiceLimitExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceLimitExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceLimitExceededException {
        val builder = ServiceLimitExceededException.Builder()
        // With a null payload no fields are read and the exception is built from an empty builder;
        // the context and call are never consulted.
        if (payload != null) deserializeServiceLimitExceededExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeServiceLimitExceededExceptionError(builder: ServiceLimitExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val codeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(codeDescriptor)
        field(messageDescriptor)
    }
    
    // Unknown keys are skipped, a repeated code or message key keeps the last value, and the loop
    // ends when findNextFieldIndex reports no further fields.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                codeDescriptor.index -> builder.code = deserializeString()
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
