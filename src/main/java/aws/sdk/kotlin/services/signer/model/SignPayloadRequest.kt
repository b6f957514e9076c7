/*
 * Holds the inputs of a sign-payload call: the raw payload bytes, their format and the signing
 * profile's name and owner, all of them optional. Instances are built through the companion invoke
 * DSL or copy, both of which go through Builder. equals and hashCode compare the payload by its
 * bytes rather than by array identity, so two requests built from different arrays with the same
 * contents are equal and hash alike.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

class SignPayloadRequest private constructor(builder: Builder) {
    /**
     * Payload to be signed
     */
    val payload: ByteArray? = builder.payload

    /**
     * Payload format
     */
    val payloadFormat: String? = builder.payloadFormat

    /**
     * Signing profile name
     */
    val profileName: String? = builder.profileName

    /**
     * Signing profile owner
     */
    val profileOwner: String? = builder.profileOwner

    companion object {
        operator fun invoke(block: Builder.() -> Unit): SignPayloadRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SignPayloadRequest(")
        // Interpolating a ByteArray prints its type-and-identity text, not its bytes, so two equal
        // requests can print different payload text.
        append("payload=$payload,")
        append("payloadFormat=$payloadFormat,")
        append("profileName=$profileName,")
        append("profileOwner=$profileOwner")
        append(")")
    }

    override fun hashCode(): Int {
        // contentHashCode accepts null and returns 0, and equal byte contents give equal hashes
        // even across distinct arrays.
        var result = payload.contentHashCode()
        result = 31 * result + (payloadFormat.hashCode())
        result = 31 * result + (profileName.hashCode())
        result = 31 * result + (profileOwner.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SignPayloadRequest

        // Two null payloads match, one null and one non-null never match, and two non-null
        // payloads match only when their bytes are the same.
        if (payload != null) {
            if (other.payload == null) return false
            if (!payload.contentEquals(other.payload)) return false
        } else if (other.payload != null) return false
        if (payloadFormat != other.payloadFormat) return false
        if (profileName != other.profileName) return false
        if (profileOwner != other.profileOwner) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): SignPayloadRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * Payload to be signed
         */
        var payload: ByteArray? = null

        /**
         * Payload format
         */
        var payloadFormat: String? = null

        /**
         * Signing profile name
         */
        var profileName: String? = null

        /**
         * Signing profile owner
         */
        var profileOwner: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SignPayloadRequest) : this() {
            // The same array reference is assigned, so the copy and the original share one payload
            // array.
            this.payload = x.payload
            this.payloadFormat = x.payloadFormat
            this.profileName = x.profileName
            this.profileOwner = x.profileOwner
        }

        @PublishedApi
        internal fun build(): SignPayloadRequest = SignPayloadRequest(this)

        // No field is required here, so there is nothing to default and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
