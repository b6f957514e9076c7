package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The encryption algorithm options that are available for a code-signing job.
 */
public class EncryptionAlgorithmOptions private constructor(builder: Builder) {
    /**
     * The set of accepted encryption algorithms that are allowed in a code-signing job.
     */
    public val allowedValues: List<EncryptionAlgorithm> = requireNotNull(builder.allowedValues) { "A non-null value must be provided for allowedValues" }

    /**
     * The default encryption algorithm that is used by a code-signing job.
     */
    public val defaultValue: EncryptionAlgorithm = requireNotNull(builder.defaultValue) { "A non-null value must be provided for defaultValue" }

    public companion object {
        /**
         * build throws IllegalArgumentException if allowedValues or defaultValue is still null
         * after the block runs.
         */
        public operator fun invoke(block: Builder.() -> Unit): EncryptionAlgorithmOptions = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EncryptionAlgorithmOptions(")
        append("allowedValues=$allowedValues,")
        append("defaultValue=$defaultValue")
        append(")")
    }

    override fun hashCode(): Int {
        var result = allowedValues.hashCode()
        // Fields are combined in declaration order with multiplier 31, matching the fields that
        // equals compares.
        result = 31 * result + (defaultValue.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EncryptionAlgorithmOptions

        // List equality is element-wise and order-sensitive, so [Rsa, Ecdsa] differs from [Ecdsa,
        // Rsa].
        if (allowedValues != other.allowedValues) return false
        if (defaultValue != other.defaultValue) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): EncryptionAlgorithmOptions = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The set of accepted encryption algorithms that are allowed in a code-signing job.
         */
        public var allowedValues: List<EncryptionAlgorithm>? = null

        /**
         * The default encryption algorithm that is used by a code-signing job.
         */
        public var defaultValue: EncryptionAlgorithm? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EncryptionAlgorithmOptions) : this() {
            // The builder takes the same list instance as the source object rather than a new
            // list.
            this.allowedValues = x.allowedValues
            this.defaultValue = x.defaultValue
        }

        @PublishedApi
        internal fun build(): EncryptionAlgorithmOptions = EncryptionAlgorithmOptions(this)

        internal fun correctErrors(): Builder = apply {
            // This fills the required fields with placeholders so build cannot fail: an empty
            // list, and SdkUnknown("no value provided"), which can be told apart from any
            // recognized algorithm.
            if (allowedValues == null) allowedValues = emptyList()
            if (defaultValue == null) defaultValue = EncryptionAlgorithm.SdkUnknown("no value provided")
        }
    }
}
