/*
 * Models a Signer client-side error with an optional code and message. Instances come only from
 * the Builder: the companion invoke and copy both fill a Builder and call build, which passes it
 * to the private constructor. The init block tags the inherited error metadata as a client error.
 * Equality, hashing and toString use only code and message.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * You do not have sufficient access to perform this action.
 */
public class AccessDeniedException private constructor(builder: Builder) : SignerException(builder.message) {
    public val code: String? = builder.code

    /**
     * Runs on every construction, so each instance, copies included, is marked as a client fault.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.signer.model.AccessDeniedException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AccessDeniedException(")
        append("code=$code,")
        append("message=${this@AccessDeniedException.message}")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; for example, a null code with message "x" gives 31*0 + 120 = 120.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires an exact class match, so an object of any other class never compares equal,
        // even with matching fields.
        if (other == null || this::class != other::class) return false

        other as AccessDeniedException

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * The Builder starts from this instance's values, so the block overrides only what it sets,
     * and this instance stays unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.signer.model.AccessDeniedException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var code: kotlin.String? = null
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AccessDeniedException) : this() {
            this.code = x.code
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
