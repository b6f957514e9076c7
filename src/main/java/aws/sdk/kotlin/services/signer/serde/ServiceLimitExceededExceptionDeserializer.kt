package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.ServiceLimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceLimitExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceLimitExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceLimitExceededException {
        val response = call.response
        
        val builder = ServiceLimitExceededException.Builder()
        // A missing payload still yields an exception with no fields filled from the body.
        // correctErrors runs either way.
        if (payload != null) deserializeServiceLimitExceededExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
