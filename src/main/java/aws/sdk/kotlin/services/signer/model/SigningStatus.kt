/*
 * Maps the wire strings for a signing job's state to singleton objects, falling back to SdkUnknown
 * for any other text. fromValue and value are inverses for every input, because SdkUnknown stores
 * the string it was given unchanged.
 */
package aws.sdk.kotlin.services.signer.model

/**
 * The state of a signing job.
 */
public sealed class SigningStatus {
    public abstract val value: kotlin.String

    public object InProgress : SigningStatus() {
        override val value: kotlin.String
            get() = "InProgress"

        override fun toString(): kotlin.String = "InProgress"
    }
    public object Failed : SigningStatus() {
        override val value: kotlin.String
            get() = "Failed"

        override fun toString(): kotlin.String = "Failed"
    }
    public object Succeeded : SigningStatus() {
        override val value: kotlin.String
            get() = "Succeeded"

        override fun toString(): kotlin.String = "Succeeded"
    }
    /**
     * As a data class, two SdkUnknown values with the same text are equal, just as each known
     * object is equal only to itself.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SigningStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * A fresh list is built on every read, in declaration order, and unknown statuses never
         * appear in it.
         */
        private val values: List<SigningStatus> get() = listOf(
            InProgress,
            Failed,
            Succeeded
        )

        /**
         * Any text other than the three exact spellings, including "" or "failed", yields
         * SdkUnknown carrying that text.
         */
        public fun fromValue(value: kotlin.String): SigningStatus = when (value) {
            "InProgress" -> InProgress
            "Failed" -> Failed
            "Succeeded" -> Succeeded
            else -> SdkUnknown(value)
        }

        public fun values(): List<SigningStatus> = values
    }
}
