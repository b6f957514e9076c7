/*
 * Holds one permission statement as four optional strings, built through the Builder by the
 * companion invoke or by copy. It is compared, hashed and printed field by field in the order
 * action, principal, profileVersion, statementId.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One statement of the permission policy attached to a signing profile.
 */
class Permission private constructor(builder: Builder) {
    val action: String? = builder.action
    val principal: String? = builder.principal
    val profileVersion: String? = builder.profileVersion
    val statementId: String? = builder.statementId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Permission = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Permission(")
        append("action=$action,")
        append("principal=$principal,")
        append("profileVersion=$profileVersion,")
        append("statementId=$statementId")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields add 0, so a statement with only action "a" hashes to 97 * 31^3 = 2889727,
        // and one with no fields set hashes to 0.
        var result = action.hashCode()
        result = 31 * result + (principal.hashCode())
        result = 31 * result + (profileVersion.hashCode())
        result = 31 * result + (statementId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Permission

        if (action != other.action) return false
        if (principal != other.principal) return false
        if (profileVersion != other.profileVersion) return false
        if (statementId != other.statementId) return false

        return true
    }

    /**
     * An empty block gives an equal but separate statement. Fields set in the block override only
     * those fields; for example, copy { principal = null } clears just the principal.
     */
    fun copy(block: Builder.() -> Unit = {}): Permission = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var action: String? = null
        var principal: String? = null
        var profileVersion: String? = null
        var statementId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Permission) : this() {
            this.action = x.action
            this.principal = x.principal
            this.profileVersion = x.profileVersion
            this.statementId = x.statementId
        }

        @PublishedApi
        internal fun build(): Permission = Permission(this)

        // Leaves every field as set; nothing here gets a default.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
