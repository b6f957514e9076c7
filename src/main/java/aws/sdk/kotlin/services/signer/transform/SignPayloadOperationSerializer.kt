package aws.sdk.kotlin.services.signer.transform

import aws.sdk.kotlin.services.signer.model.SignPayloadRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class SignPayloadOperationSerializer : HttpSerializer.NonStreaming<SignPayloadRequest> {
    override fun serialize(context: ExecutionContext, input: SignPayloadRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("signing-jobs"))
                add(PercentEncoding.Path.encode("with-payload"))
            }
        }
        // A body is always produced; with every input field null it is an empty JSON object.
        val payload = serializeSignPayloadOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the request and only fills it in when
            // absent.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
