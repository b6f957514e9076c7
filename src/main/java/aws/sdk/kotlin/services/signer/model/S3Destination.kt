/*
 * Holds an optional bucket name and prefix as an immutable value with field-wise equals, hashCode
 * and toString. It is created through the Builder by the companion invoke or by copy.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The S3 bucket name and key where the signing service writes signed objects.
 */
class S3Destination private constructor(builder: Builder) {
    val bucketName: String? = builder.bucketName
    val prefix: String? = builder.prefix

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): S3Destination = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("S3Destination(")
        append("bucketName=$bucketName,")
        append("prefix=$prefix")
        append(")")
    }

    override fun hashCode(): Int {
        // Two destinations with no fields set both hash to 0 and are equal.
        var result = bucketName.hashCode()
        result = 31 * result + (prefix.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as S3Destination

        if (bucketName != other.bucketName) return false
        if (prefix != other.prefix) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): S3Destination = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var bucketName: String? = null
        var prefix: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: S3Destination) : this() {
            this.bucketName = x.bucketName
            this.prefix = x.prefix
        }

        @PublishedApi
        internal fun build(): S3Destination = S3Destination(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
