/*
 * Maps the wire strings for a signing profile's state to singleton objects, and keeps any other
 * string in SdkUnknown. fromValue parses a string and value gives the string back, so a status
 * that is read and then written again keeps its text, unknown text included.
 */
package aws.sdk.kotlin.services.signer.model

/**
 * The state of a signing profile.
 */
public sealed class SigningProfileStatus {
    public abstract val value: kotlin.String

    public object Active : SigningProfileStatus() {
        override val value: kotlin.String
            get() = "Active"

        override fun toString(): kotlin.String = "Active"
    }
    public object Canceled : SigningProfileStatus() {
        override val value: kotlin.String
            get() = "Canceled"

        override fun toString(): kotlin.String = "Canceled"
    }
    public object Revoked : SigningProfileStatus() {
        override val value: kotlin.String
            get() = "Revoked"

        override fun toString(): kotlin.String = "Revoked"
    }
    public data class SdkUnknown(override val value: kotlin.String) : SigningProfileStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * This is a getter, so each call builds a new list; it holds only the three known objects,
         * never an SdkUnknown.
         */
        private val values: List<SigningProfileStatus> get() = listOf(
            Active,
            Canceled,
            Revoked
        )

        /**
         * Matching is exact and case-sensitive, so "active" becomes SdkUnknown("active") rather
         * than Active.
         */
        public fun fromValue(value: kotlin.String): SigningProfileStatus = when (value) {
            "Active" -> Active
            "Canceled" -> Canceled
            "Revoked" -> Revoked
            else -> SdkUnknown(value)
        }

        public fun values(): List<SigningProfileStatus> = values
    }
}
