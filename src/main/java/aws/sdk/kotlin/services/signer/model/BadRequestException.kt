/*
 * Models a Signer error for a request with invalid parameters, holding an optional code and
 * message. Instances come only from Builder.build, reached through the companion invoke or copy.
 * Its init marks the inherited error metadata as a client error, and toString, hashCode and equals
 * consider exactly code and message.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request contains invalid parameters.
 */
public class BadRequestException private constructor(builder: Builder) : SignerException(builder.message) {
    /**
     * Copied from the Builder at construction and immutable afterwards; it is null when the
     * Builder left it unset.
     */
    public val code: String? = builder.code

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.signer.model.BadRequestException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BadRequestException(")
        append("code=$code,")
        append("message=${this@BadRequestException.message}")
        append(")")
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        // Combines the two hashes with a multiplier of 31: code "a" (97) with a null message gives
        // 31*97 + 0 = 3007.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BadRequestException

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * The default empty block yields a new instance equal to this one, since the Builder is seeded
     * with both fields.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.signer.model.BadRequestException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var code: kotlin.String? = null
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: BadRequestException) : this() {
            this.code = x.code
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): BadRequestException = BadRequestException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
