/*
 * Wraps the single certificate identifier a profile signs with. It is the one model type here
 * whose field is required, so construction throws IllegalArgumentException when the builder left
 * it null.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The certificate a signing profile signs with.
 */
class SigningMaterial private constructor(builder: Builder) {
    /**
     * requireNotNull throws with the given message, so SigningMaterial { } without a
     * certificateArn fails at build, and so does copy { certificateArn = null }.
     */
    val certificateArn: String = requireNotNull(builder.certificateArn) { "A non-null value must be provided for certificateArn" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SigningMaterial = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SigningMaterial(")
        append("certificateArn=$certificateArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = certificateArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SigningMaterial

        if (certificateArn != other.certificateArn) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): SigningMaterial = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var certificateArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SigningMaterial) : this() {
            this.certificateArn = x.certificateArn
        }

        @PublishedApi
        internal fun build(): SigningMaterial = SigningMaterial(this)

        internal fun correctErrors(): Builder {
            // Replaces a missing value with an empty string, so a later build passes the non-null
            // check instead of throwing.
            if (certificateArn == null) certificateArn = ""
            return this
        }
    }
}
