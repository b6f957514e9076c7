/*
 * Holds the input of a signing-profile read as an immutable value built through the nested
 * Builder. The companion invoke runs a block on a fresh Builder, and build hands that Builder to
 * the private constructor. copy starts a Builder from an existing request, so only the fields set
 * in the block change.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Names the signing profile to read, and its owner where it is shared.
 */
class GetSigningProfileRequest private constructor(builder: Builder) {
    val profileName: String? = builder.profileName
    val profileOwner: String? = builder.profileOwner

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetSigningProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetSigningProfileRequest(")
        append("profileName=$profileName,")
        append("profileOwner=$profileOwner")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so profileName "a" (hash 97) with no owner gives 31 * 97 + 0 =
        // 3007.
        var result = profileName.hashCode()
        result = 31 * result + (profileOwner.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSigningProfileRequest

        if (profileName != other.profileName) return false
        if (profileOwner != other.profileOwner) return false

        return true
    }

    /**
     * With the default empty block the result equals this request but is a distinct object.
     */
    fun copy(block: Builder.() -> Unit = {}): GetSigningProfileRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var profileName: String? = null
        var profileOwner: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSigningProfileRequest) : this() {
            this.profileName = x.profileName
            this.profileOwner = x.profileOwner
        }

        @PublishedApi
        internal fun build(): GetSigningProfileRequest = GetSigningProfileRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
