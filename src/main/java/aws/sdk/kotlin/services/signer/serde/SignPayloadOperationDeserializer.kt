package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.SignPayloadResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SignPayloadOperationDeserializer : HttpDeserializer.NonStreaming<SignPayloadResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SignPayloadResponse {
        val response = call.response
        // throwSignPayloadError returns Nothing, so a non-success status never reaches the body
        // parsing below.
        if (!response.status.isSuccess()) throwSignPayloadError(context, call, payload)
        
        val builder = SignPayloadResponse.Builder()
        // A null payload gives a response with every field unset.
        if (payload != null) deserializeSignPayloadOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
