package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An Amazon S3 bucket that contains a signing image.
 */
class S3Source private constructor(builder: Builder) {
    /**
     * Name of the S3 bucket.
     */
    val bucketName: String = requireNotNull(builder.bucketName) { "A non-null value must be provided for bucketName" }

    /**
     * Key name of an existing S3 bucket object that represents a signing image.
     */
    val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }

    /**
     * Version of the signing image.
     */
    val version: String = requireNotNull(builder.version) { "A non-null value must be provided for version" }

    companion object {
        /**
         * Builds from a DSL block. Throws IllegalArgumentException if bucketName, key or version
         * is still null when build() runs.
         */
        operator fun invoke(block: Builder.() -> Unit): S3Source = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("S3Source(")
        append("bucketName=$bucketName,")
        append("key=$key,")
        append("version=$version")
        append(")")
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances give equal hash codes.
     */
    override fun hashCode(): Int {
        var result = bucketName.hashCode()
        result = 31 * result + (key.hashCode())
        result = 31 * result + (version.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as S3Source

        if (bucketName != other.bucketName) return false
        if (key != other.key) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from this instance's values, so the block only needs to set the fields it changes.
     */
    fun copy(block: Builder.() -> Unit = {}): S3Source = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * Name of the S3 bucket.
         */
        var bucketName: String? = null

        /**
         * Key name of an existing S3 bucket object that represents a signing image.
         */
        var key: String? = null

        /**
         * Version of the signing image.
         */
        var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: S3Source) : this() {
            this.bucketName = x.bucketName
            this.key = x.key
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): S3Source = S3Source(this)

        internal fun correctErrors(): Builder {
            // Fills each missing required field with an empty string so that build() passes the
            // requireNotNull checks instead of throwing.
            if (bucketName == null) bucketName = ""
            if (key == null) key = ""
            if (version == null) version = ""
            return this
        }
    }
}
