/*
 * Models the hash algorithm as a closed set of singletons plus SdkUnknown, which keeps any
 * unlisted wire string so that it round-trips through value unchanged. fromValue picks the case by
 * exact, case-sensitive match, so "sha256" yields SdkUnknown("sha256").
 */
package aws.sdk.kotlin.services.signer.model

/**
 * The hash algorithm a signature is made over.
 */
public sealed class HashAlgorithm {
    public abstract val value: kotlin.String

    public object Sha1 : HashAlgorithm() {
        override val value: kotlin.String
            get() = "SHA1"

        override fun toString(): kotlin.String = "Sha1"
    }
    public object Sha256 : HashAlgorithm() {
        override val value: kotlin.String
            get() = "SHA256"

        override fun toString(): kotlin.String = "Sha256"
    }
    public data class SdkUnknown(override val value: kotlin.String) : HashAlgorithm() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * A getter, so each call builds a new list, and SdkUnknown is never included.
         */
        private val values: List<HashAlgorithm> get() = listOf(
            Sha1,
            Sha256
        )

        public fun fromValue(value: kotlin.String): HashAlgorithm = when (value) {
            "SHA1" -> Sha1
            "SHA256" -> Sha256
            else -> SdkUnknown(value)
        }

        public fun values(): List<HashAlgorithm> = values
    }
}
