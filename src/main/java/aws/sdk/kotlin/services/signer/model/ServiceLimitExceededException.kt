/*
 * Models the signer's service-limit error as an exception whose code and message come from a
 * Builder, created through the companion invoke DSL or by copy. The init block tags every
 * instance's error metadata as a client-side error. equals and hashCode consider only code and
 * message, so two separately thrown instances with the same values compare equal.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * A signer service limit was exceeded.
 */
class ServiceLimitExceededException private constructor(builder: Builder) : SignerException(builder.message) {
    val code: String? = builder.code

    init {
        // Runs during construction, so the Client classification is set no matter whether the
        // instance came from invoke or copy.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ServiceLimitExceededException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ServiceLimitExceededException(")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so a null code or message hashes without
        // throwing.
        var result = code.hashCode()
        result = 31 * result + (message.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ServiceLimitExceededException

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * The Builder starts from this instance's values, so fields the block leaves untouched keep
     * their current values.
     */
    fun copy(block: Builder.() -> Unit = {}): ServiceLimitExceededException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var code: String? = null

        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ServiceLimitExceededException) : this() {
            this.code = x.code
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ServiceLimitExceededException = ServiceLimitExceededException(this)

        // Neither field is required, so nothing is filled in and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
