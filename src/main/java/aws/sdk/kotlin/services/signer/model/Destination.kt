/*
 * Wraps an optional S3Destination in an immutable value that is made only through its Builder:
 * invoke and copy fill a Builder, run the caller's block on it, then build hands it to the private
 * constructor, which reads s3 once. Equality, hashing and toString all depend on s3 alone.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An S3 bucket where there are signing job artifacts.
 */
public class Destination private constructor(builder: Builder) {
    /**
     * A specified Amazon S3 bucket name.
     */
    public val s3: S3Destination? = builder.s3

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Destination = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Destination(")
        append("s3=$s3")
        append(")")
    }

    override fun hashCode(): Int {
        // A missing s3 hashes to 0, so two empty instances hash alike, just as equals treats them
        // as equal.
        return s3?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Destination

        if (s3 != other.s3) return false

        return true
    }

    /**
     * Builder(this) starts from the current s3, so the default empty block returns a new, equal
     * instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Destination = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A specified Amazon S3 bucket name.
         */
        public var s3: S3Destination? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Destination) : this() {
            this.s3 = x.s3
        }

        @PublishedApi
        internal fun build(): Destination = Destination(this)

        /**
         * A specified Amazon S3 bucket name.
         */
        public inline fun s3(block: S3Destination.Builder.() -> Unit) {
            this.s3 = S3Destination.invoke(block)
        }

        internal fun correctErrors(): Builder = apply {
        }
    }
}
