/*
 * Builds the HTTP GET request for GetSigningProfile. The literal segment "signing-profiles" is
 * followed by the encoded profileName, and profileOwner becomes a query parameter only when it is
 * set.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.GetSigningProfileRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSigningProfileOperationSerializer() : HttpSerializer.NonStreaming<GetSigningProfileRequest> {
    public override fun serialize(context: ExecutionContext, input: GetSigningProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null profileName fails with IllegalArgumentException from require, before any path
            // segment is added.
            require(input.profileName != null) { "profileName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("signing-profiles"))
                add(PercentEncoding.SmithyLabel.encode(input.profileName))
            }
            // Values are added here in decoded form and encoded with the label rules. A null
            // profileOwner adds no query parameter at all, not an empty one.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.profileOwner != null) add("profileOwner", input.profileOwner)
            }
        }
        return builder
    }
}
