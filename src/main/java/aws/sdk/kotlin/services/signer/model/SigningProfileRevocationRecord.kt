/*
 * Holds a signing profile's three optional revocation fields as an immutable value built through a
 * mutable Builder. Callers fill a Builder inside a lambda, either empty through the companion
 * invoke or seeded from an existing record through copy. build() then passes the Builder to the
 * private constructor, which reads each field once. equals, hashCode and toString all cover the
 * same three fields, so two records with matching values compare equal and hash alike.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * When and by whom a signing profile was revoked.
 */
class SigningProfileRevocationRecord private constructor(builder: Builder) {
    val revocationEffectiveFrom: Instant? = builder.revocationEffectiveFrom
    val revokedAt: Instant? = builder.revokedAt
    val revokedBy: String? = builder.revokedBy

    companion object {
        /**
         * Inline, so the block runs in the caller; the Builder starts with all three fields null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): SigningProfileRevocationRecord = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SigningProfileRevocationRecord(")
        append("revocationEffectiveFrom=$revocationEffectiveFrom,")
        append("revokedAt=$revokedAt,")
        append("revokedBy=$revokedBy")
        append(")")
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value returns 0, so a record with all three fields null
        // hashes to 0, and each later field folds in as 31 times the running result plus its own
        // hash.
        var result = revocationEffectiveFrom.hashCode()
        result = 31 * result + (revokedAt.hashCode())
        result = 31 * result + (revokedBy.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SigningProfileRevocationRecord

        if (revocationEffectiveFrom != other.revocationEffectiveFrom) return false
        if (revokedAt != other.revokedAt) return false
        if (revokedBy != other.revokedBy) return false

        return true
    }

    /**
     * The Builder starts from this record's values, so fields the block does not touch keep them;
     * with the default empty block the result equals this record but is a separate instance.
     */
    fun copy(block: Builder.() -> Unit = {}): SigningProfileRevocationRecord = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var revocationEffectiveFrom: Instant? = null
        var revokedAt: Instant? = null
        var revokedBy: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SigningProfileRevocationRecord) : this() {
            this.revocationEffectiveFrom = x.revocationEffectiveFrom
            this.revokedAt = x.revokedAt
            this.revokedBy = x.revokedBy
        }

        @PublishedApi
        internal fun build(): SigningProfileRevocationRecord = SigningProfileRevocationRecord(this)

        // Returns the Builder unchanged, so any field still null stays null after build.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
