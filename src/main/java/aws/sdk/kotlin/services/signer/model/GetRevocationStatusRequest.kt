package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every member is optional, so build never throws, and any combination of fields, including none,
 * is accepted.
 */
public class GetRevocationStatusRequest private constructor(builder: Builder) {
    /**
     * A list of composite signing certificate hashes that are included in the code signing signature block.
     */
    public val certificateHashes: List<String>? = builder.certificateHashes

    /**
     * The ARN of the code-signing job.
     */
    public val jobArn: String? = builder.jobArn

    /**
     * The ID of the code signing platform.
     */
    public val platformId: String? = builder.platformId

    /**
     * The ARN of the signing profile.
     */
    public val profileVersionArn: String? = builder.profileVersionArn

    /**
     * The time that the signing operation took place.
     */
    public val signatureTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.signatureTimestamp

    public companion object {
        /**
         * An empty block yields a request with every field null.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetRevocationStatusRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetRevocationStatusRequest(")
        append("certificateHashes=$certificateHashes,")
        append("jobArn=$jobArn,")
        append("platformId=$platformId,")
        append("profileVersionArn=$profileVersionArn,")
        // Null fields are printed as "null" rather than left out, so the output always lists all
        // five names.
        append("signatureTimestamp=$signatureTimestamp")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so a request with all fields null hashes to 0. With only
        // jobArn set to "a", the result is 31³ × "a".hashCode().
        var result = certificateHashes?.hashCode() ?: 0
        result = 31 * result + (jobArn?.hashCode() ?: 0)
        result = 31 * result + (platformId?.hashCode() ?: 0)
        result = 31 * result + (profileVersionArn?.hashCode() ?: 0)
        result = 31 * result + (signatureTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetRevocationStatusRequest

        // Lists compare element by element in order, so the same hashes in a different order make
        // the requests unequal.
        if (certificateHashes != other.certificateHashes) return false
        if (jobArn != other.jobArn) return false
        if (platformId != other.platformId) return false
        if (profileVersionArn != other.profileVersionArn) return false
        if (signatureTimestamp != other.signatureTimestamp) return false

        return true
    }

    /**
     * Fields not set in the block keep their current values. To clear one, set it to null inside
     * the block.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetRevocationStatusRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A list of composite signing certificate hashes that are included in the code signing signature block.
         */
        public var certificateHashes: List<String>? = null

        /**
         * The ARN of the code-signing job.
         */
        public var jobArn: String? = null

        /**
         * The ID of the code signing platform.
         */
        public var platformId: String? = null

        /**
         * The ARN of the signing profile.
         */
        public var profileVersionArn: String? = null

        /**
         * The time that the signing operation took place.
         */
        public var signatureTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetRevocationStatusRequest) : this() {
            this.certificateHashes = x.certificateHashes
            this.jobArn = x.jobArn
            this.platformId = x.platformId
            this.profileVersionArn = x.profileVersionArn
            this.signatureTimestamp = x.signatureTimestamp
        }

        @PublishedApi
        internal fun build(): GetRevocationStatusRequest = GetRevocationStatusRequest(this)

        // No field is required, so there is nothing to correct.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
