/*
 * Represents the image format as fixed singletons, each pairing a wire string in value with a
 * Kotlin-style name from toString. Any other string becomes an SdkUnknown data class, so two
 * unknowns with equal strings compare equal.
 */
package aws.sdk.kotlin.services.signer.model

/**
 * The format of a signed image.
 */
public sealed class ImageFormat {
    public abstract val value: kotlin.String

    public object Json : ImageFormat() {
        override val value: kotlin.String
            get() = "JSON"

        override fun toString(): kotlin.String = "Json"
    }
    public object JsonEmbedded : ImageFormat() {
        override val value: kotlin.String
            get() = "JSONEmbedded"

        override fun toString(): kotlin.String = "JsonEmbedded"
    }
    public object JsonDetached : ImageFormat() {
        override val value: kotlin.String
            get() = "JSONDetached"

        override fun toString(): kotlin.String = "JsonDetached"
    }
    public data class SdkUnknown(override val value: kotlin.String) : ImageFormat() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Rebuilt on every read and listing only the three known formats.
         */
        private val values: List<ImageFormat> get() = listOf(
            Json,
            JsonEmbedded,
            JsonDetached
        )

        /**
         * Matches exactly, so "JSONEmbedded" gives JsonEmbedded, while "JsonEmbedded" or "json"
         * fall to SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): ImageFormat = when (value) {
            "JSON" -> Json
            "JSONEmbedded" -> JsonEmbedded
            "JSONDetached" -> JsonDetached
            else -> SdkUnknown(value)
        }

        public fun values(): List<ImageFormat> = values
    }
}
