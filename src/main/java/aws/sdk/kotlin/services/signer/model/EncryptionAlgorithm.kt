/*
 * Maps the wire strings "ECDSA" and "RSA" to singleton objects and keeps any other string in
 * SdkUnknown, so reading a name never fails. fromValue does the lookup, and values lists just the
 * two known objects.
 */
package aws.sdk.kotlin.services.signer.model

public sealed class EncryptionAlgorithm {
    public abstract val value: kotlin.String

    public object Ecdsa : EncryptionAlgorithm() {
        override val value: kotlin.String
            get() = "ECDSA"

        override fun toString(): kotlin.String = "Ecdsa"
    }
    public object Rsa : EncryptionAlgorithm() {
        override val value: kotlin.String
            get() = "RSA"

        override fun toString(): kotlin.String = "Rsa"
    }
    /**
     * As a data class, two SdkUnknown values holding the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : EncryptionAlgorithm() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<EncryptionAlgorithm> get() = listOf(
            Ecdsa,
            Rsa
        )

        /**
         * Matching is exact and case-sensitive, so "rsa" becomes SdkUnknown("rsa").
         */
        public fun fromValue(value: kotlin.String): EncryptionAlgorithm = when (value) {
            "ECDSA" -> Ecdsa
            "RSA" -> Rsa
            else -> SdkUnknown(value)
        }

        public fun values(): List<EncryptionAlgorithm> = values
    }
}
