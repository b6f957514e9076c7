package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ListSigningJobsRequest private constructor(builder: Builder) {
    /**
     * A Boolean value that specifies whether the list of retrieved signing jobs includes only revoked signatures.
     */
    public val isRevoked: Boolean? = builder.isRevoked

    /**
     * The IAM entity that initiated the signing job. The returned result contains signing jobs from all owners who match this value.
     */
    public val jobInvoker: String? = builder.jobInvoker

    /**
     * Specifies the maximum number of items to return in the response. Use this parameter when paginating results. If additional items exist beyond the number you specify, the `nextToken` element is set in the response. Use the `NextToken` value in a subsequent request to retrieve additional items.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * String for specifying the next set of paginated results to return. After you receive this element with a null value, there are no more results to return.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The unique identifier for a signing platform.
     */
    public val platformId: String? = builder.platformId

    /**
     * Any AWS account ID. The returned result contains signing jobs for all accounts that match this value.
     */
    public val requestedBy: String? = builder.requestedBy

    /**
     * Any timestamp. The returned result contains all signing jobs with signatures that expire after the specified timestamp.
     */
    public val signatureExpiresAfter: Instant? = builder.signatureExpiresAfter

    /**
     * Any timestamp. The returned result contains all signing jobs with signatures that expire before the specified timestamp.
     */
    public val signatureExpiresBefore: Instant? = builder.signatureExpiresBefore

    /**
     * A status value with which to filter your results.
     */
    public val status: SigningStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListSigningJobsRequest = Builder().apply(block).build()
    }

    /**
     * Each field prints in declaration order, with unset ones shown as null, for example
     * ListSigningJobsRequest(isRevoked=null,jobInvoker=null,maxResults=10,...,status=null).
     */
    override fun toString(): String = buildString {
        append("ListSigningJobsRequest(")
        append("isRevoked=$isRevoked,")
        append("jobInvoker=$jobInvoker,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("platformId=$platformId,")
        append("requestedBy=$requestedBy,")
        append("signatureExpiresAfter=$signatureExpiresAfter,")
        append("signatureExpiresBefore=$signatureExpiresBefore,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): Int {
        // The first field's hash is multiplied by 31 eight times, and Int arithmetic wraps
        // silently on overflow. With only maxResults = 10 set, the six later steps give 10 * 31^6
        // = 8875036810, which wraps to 285102218.
        var result = isRevoked.hashCode()
        result = 31 * result + (jobInvoker.hashCode())
        result = 31 * result + (maxResults.hashCode())
        result = 31 * result + (nextToken.hashCode())
        result = 31 * result + (platformId.hashCode())
        result = 31 * result + (requestedBy.hashCode())
        result = 31 * result + (signatureExpiresAfter.hashCode())
        result = 31 * result + (signatureExpiresBefore.hashCode())
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact runtime class match is required. Combined with comparing every field below,
        // equal objects always get equal hashCode values.
        if (other == null || this::class != other::class) return false

        other as ListSigningJobsRequest

        if (isRevoked != other.isRevoked) return false
        if (jobInvoker != other.jobInvoker) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (platformId != other.platformId) return false
        if (requestedBy != other.requestedBy) return false
        // Each bound is compared on its own. Neither build nor equals checks that
        // signatureExpiresAfter comes before signatureExpiresBefore, or that maxResults is
        // positive.
        if (signatureExpiresAfter != other.signatureExpiresAfter) return false
        if (signatureExpiresBefore != other.signatureExpiresBefore) return false
        if (status != other.status) return false

        return true
    }

    /**
     * For the next page, copy { nextToken = token } keeps every filter as it was and replaces only
     * the token.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListSigningJobsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A Boolean value that specifies whether the list of retrieved signing jobs includes only revoked signatures.
         */
        public var isRevoked: Boolean? = null

        /**
         * The IAM entity that initiated the signing job. The returned result contains signing jobs from all owners who match this value.
         */
        public var jobInvoker: String? = null

        /**
         * Specifies the maximum number of items to return in the response. Use this parameter when paginating results. If additional items exist beyond the number you specify, the `nextToken` element is set in the response. Use the `NextToken` value in a subsequent request to retrieve additional items.
         */
        public var maxResults: Int? = null

        /**
         * String for specifying the next set of paginated results to return. After you receive this element with a null value, there are no more results to return.
         */
        public var nextToken: String? = null

        /**
         * The unique identifier for a signing platform.
         */
        public var platformId: String? = null

        /**
         * Any AWS account ID. The returned result contains signing jobs for all accounts that match this value.
         */
        public var requestedBy: String? = null

        /**
         * Any timestamp. The returned result contains all signing jobs with signatures that expire after the specified timestamp.
         */
        public var signatureExpiresAfter: Instant? = null

        /**
         * Any timestamp. The returned result contains all signing jobs with signatures that expire before the specified timestamp.
         */
        public var signatureExpiresBefore: Instant? = null

        /**
         * A status value with which to filter your results.
         */
        public var status: SigningStatus? = null

        // This is @PublishedApi so the public inline invoke and copy can call the builder's
        // internal constructors and build.
        @PublishedApi
        internal constructor()

        // Each field must be listed here as well as in equals, hashCode and toString. A field
        // missed here would be reset to null by copy.
        @PublishedApi
        internal constructor(x: ListSigningJobsRequest) : this() {
            this.isRevoked = x.isRevoked
            this.jobInvoker = x.jobInvoker
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.platformId = x.platformId
            this.requestedBy = x.requestedBy
            this.signatureExpiresAfter = x.signatureExpiresAfter
            this.signatureExpiresBefore = x.signatureExpiresBefore
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): ListSigningJobsRequest = ListSigningJobsRequest(this)

        // No field is adjusted here, so a builder with every field still null builds without
        // error.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
