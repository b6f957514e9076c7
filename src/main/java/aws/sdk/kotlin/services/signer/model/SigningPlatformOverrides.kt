/*
 * Combines signing-configuration overrides and an image format override into one value with
 * optional fields. The response builder's overrides helper builds it through the inline companion
 * invoke. Its own signingConfiguration helper builds the nested SigningConfigurationOverrides the
 * same way, so one nested block can set both levels in a single expression.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Overrides of a signing platform's defaults, set on a signing profile.
 */
class SigningPlatformOverrides private constructor(builder: Builder) {
    val signingConfiguration: SigningConfigurationOverrides? = builder.signingConfiguration
    /**
     * ImageFormat cases compare as singletons or, for SdkUnknown, by the wire string, so equals
     * below works on the format's content.
     */
    val signingImageFormat: ImageFormat? = builder.signingImageFormat

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SigningPlatformOverrides = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SigningPlatformOverrides(")
        append("signingConfiguration=$signingConfiguration,")
        append("signingImageFormat=$signingImageFormat")
        append(")")
    }

    override fun hashCode(): Int {
        var result = signingConfiguration.hashCode()
        result = 31 * result + (signingImageFormat.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SigningPlatformOverrides

        if (signingConfiguration != other.signingConfiguration) return false
        if (signingImageFormat != other.signingImageFormat) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): SigningPlatformOverrides = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var signingConfiguration: SigningConfigurationOverrides? = null
        var signingImageFormat: ImageFormat? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SigningPlatformOverrides) : this() {
            this.signingConfiguration = x.signingConfiguration
            this.signingImageFormat = x.signingImageFormat
        }

        @PublishedApi
        internal fun build(): SigningPlatformOverrides = SigningPlatformOverrides(this)

        // Replaces any earlier signingConfiguration wholesale, so calling it twice keeps only the
        // second block's result. For example, setting hashAlgorithm in the first call and
        // encryptionAlgorithm in the second leaves hashAlgorithm null.
        inline fun signingConfiguration(block: SigningConfigurationOverrides.Builder.() -> Unit) {
            this.signingConfiguration = SigningConfigurationOverrides.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
