/*
 * Pairs a validity type with an amount as an immutable value built through the Builder. Its inline
 * companion invoke is what the response builder's signatureValidityPeriod helper calls.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How long the signatures of a signing profile stay valid.
 */
class SignatureValidityPeriod private constructor(builder: Builder) {
    val type: ValidityType? = builder.type
    /**
     * Not nullable: a builder that never sets it yields 0, so an unset amount cannot be told apart
     * from an explicit 0.
     */
    val value: Int = builder.value

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SignatureValidityPeriod = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SignatureValidityPeriod(")
        append("type=$type,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        // A null type hashes to 0 and Int.hashCode is the value itself, so type null with value 5
        // gives 31 * 0 + 5 = 5.
        var result = type.hashCode()
        result = 31 * result + (value.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SignatureValidityPeriod

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): SignatureValidityPeriod = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var type: ValidityType? = null
        var value: Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SignatureValidityPeriod) : this() {
            this.type = x.type
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): SignatureValidityPeriod = SignatureValidityPeriod(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
