/*
 * Defines a client-side error with an optional code and the message that is passed up to
 * SignerException. It is built in the same way as the model types, through a Builder filled in a
 * lambda. Its init block tags the error metadata as a client error as soon as an instance exists.
 * equals, hashCode and toString cover code and message only.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The allowed number of requests was exceeded; try again later.
 */
class TooManyRequestsException private constructor(builder: Builder) : SignerException(builder.message) {
    val code: String? = builder.code

    init {
        // This runs on every construction path, copy included, so every instance reports
        // ErrorType.Client.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): TooManyRequestsException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TooManyRequestsException(")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        // A null code or message adds 0 here, because hashCode on null returns 0 in Kotlin.
        var result = code.hashCode()
        result = 31 * result + (message.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of any other SignerException type with
        // the same code and message is not equal to this one.
        if (other == null || this::class != other::class) return false

        other as TooManyRequestsException

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Seeds a Builder with this code and message, applies the block and builds again, so the new
     * instance also goes through the init block.
     */
    fun copy(block: Builder.() -> Unit = {}): TooManyRequestsException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var code: String? = null

        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TooManyRequestsException) : this() {
            this.code = x.code
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): TooManyRequestsException = TooManyRequestsException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
