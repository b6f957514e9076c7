/*
 * Carries the result of signing a payload: the job id and owner, a metadata map and the raw
 * signature bytes. It is built through the Builder like the other model types. equals and hashCode
 * treat the signature by content rather than by array identity, so two responses holding equal
 * bytes in different arrays match.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The answer of SignPayload: the job and the signature it made.
 */
class SignPayloadResponse private constructor(builder: Builder) {
    val jobId: String? = builder.jobId
    val jobOwner: String? = builder.jobOwner
    val metadata: Map<String, String>? = builder.metadata
    val signature: ByteArray? = builder.signature

    companion object {
        operator fun invoke(block: Builder.() -> Unit): SignPayloadResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SignPayloadResponse(")
        append("jobId=$jobId,")
        append("jobOwner=$jobOwner,")
        append("metadata=$metadata,")
        append("signature=$signature")
        append(")")
    }

    override fun hashCode(): Int {
        var result = jobId.hashCode()
        result = 31 * result + (jobOwner.hashCode())
        result = 31 * result + (metadata.hashCode())
        // contentHashCode accepts a null array, returning 0 for it, and otherwise hashes the
        // bytes, so it agrees with the content comparison in equals.
        result = 31 * result + (signature.contentHashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SignPayloadResponse

        if (jobId != other.jobId) return false
        if (jobOwner != other.jobOwner) return false
        if (metadata != other.metadata) return false
        // A null and a non-null signature never match, while two null signatures do; an empty
        // array equals only another empty array.
        if (signature != null) {
            if (other.signature == null) return false
            if (!signature.contentEquals(other.signature)) return false
        } else if (other.signature != null) return false

        return true
    }

    /**
     * The copy shares the signature array with this response, so writing into one array changes
     * both.
     */
    fun copy(block: Builder.() -> Unit = {}): SignPayloadResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var jobId: String? = null
        var jobOwner: String? = null
        var metadata: Map<String, String>? = null
        var signature: ByteArray? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SignPayloadResponse) : this() {
            this.jobId = x.jobId
            this.jobOwner = x.jobOwner
            this.metadata = x.metadata
            this.signature = x.signature
        }

        @PublishedApi
        internal fun build(): SignPayloadResponse = SignPayloadResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
