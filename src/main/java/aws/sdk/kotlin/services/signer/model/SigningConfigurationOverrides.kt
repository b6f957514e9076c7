/*
 * Holds optional encryption and hash algorithm overrides, built through the Builder.
 * SigningPlatformOverrides nests it through its builder's signingConfiguration helper.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Overrides of a signing platform's signing configuration.
 */
class SigningConfigurationOverrides private constructor(builder: Builder) {
    val encryptionAlgorithm: EncryptionAlgorithm? = builder.encryptionAlgorithm
    /**
     * HashAlgorithm singletons compare by identity and SdkUnknown by its string, so overrides read
     * from the same wire strings are equal.
     */
    val hashAlgorithm: HashAlgorithm? = builder.hashAlgorithm

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SigningConfigurationOverrides = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SigningConfigurationOverrides(")
        append("encryptionAlgorithm=$encryptionAlgorithm,")
        append("hashAlgorithm=$hashAlgorithm")
        append(")")
    }

    override fun hashCode(): Int {
        // An override with neither field set hashes to 0. With only hashAlgorithm set, the result
        // is that algorithm's own hash code, since 31 * 0 adds nothing.
        var result = encryptionAlgorithm.hashCode()
        result = 31 * result + (hashAlgorithm.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SigningConfigurationOverrides

        if (encryptionAlgorithm != other.encryptionAlgorithm) return false
        if (hashAlgorithm != other.hashAlgorithm) return false

        return true
    }

    /**
     * Builder(this) starts from both current algorithms, so copy { hashAlgorithm =
     * HashAlgorithm.Sha1 } keeps the encryption algorithm and swaps only the hash.
     */
    fun copy(block: Builder.() -> Unit = {}): SigningConfigurationOverrides = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var encryptionAlgorithm: EncryptionAlgorithm? = null
        var hashAlgorithm: HashAlgorithm? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SigningConfigurationOverrides) : this() {
            this.encryptionAlgorithm = x.encryptionAlgorithm
            this.hashAlgorithm = x.hashAlgorithm
        }

        @PublishedApi
        internal fun build(): SigningConfigurationOverrides = SigningConfigurationOverrides(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
