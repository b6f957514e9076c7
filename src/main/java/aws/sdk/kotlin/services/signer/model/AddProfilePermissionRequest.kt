package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An immutable snapshot of the builder at build time. Every field is nullable and stays null
 * unless the builder set it.
 */
public class AddProfilePermissionRequest private constructor(builder: Builder) {
    /**
     * Denotes the signing operation that is being allowed by this permission.
     */
    public val action: kotlin.String? = builder.action
    /**
     * The principal receiving the permission.
     */
    public val principal: kotlin.String? = builder.principal
    /**
     * The name of the signing profile that will receive the permission being added.
     */
    public val profileName: kotlin.String? = builder.profileName
    /**
     * The version of the signing profile that will receive the permission being added.
     */
    public val profileVersion: kotlin.String? = builder.profileVersion
    /**
     * An identifier for the current revision of the profile policy.
     */
    public val revisionId: kotlin.String? = builder.revisionId
    /**
     * An identifier for the permission being added.
     */
    public val statementId: kotlin.String? = builder.statementId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddProfilePermissionRequest = Builder().apply(block).build()
    }

    /**
     * Lists every field in declaration order. Unset fields print as "null", so the output always
     * has the same shape.
     */
    override fun toString(): String = buildString {
        append("AddProfilePermissionRequest(")
        append("action=$action,")
        append("principal=$principal,")
        append("profileName=$profileName,")
        append("profileVersion=$profileVersion,")
        append("revisionId=$revisionId,")
        append("statementId=$statementId")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0. With
     * every field null the result is 0. With only action set to "a" (hash 97) it is 97 * 31^5.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (principal?.hashCode() ?: 0)
        result = 31 * result + (profileName?.hashCode() ?: 0)
        result = 31 * result + (profileVersion?.hashCode() ?: 0)
        result = 31 * result + (revisionId?.hashCode() ?: 0)
        result = 31 * result + (statementId?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same six fields that hashCode folds, so equal requests always hash the same.
     * Keep both lists in step when adding a field.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as AddProfilePermissionRequest

        if (action != other.action) return false
        if (principal != other.principal) return false
        if (profileName != other.profileName) return false
        if (profileVersion != other.profileVersion) return false
        if (revisionId != other.revisionId) return false
        if (statementId != other.statementId) return false

        return true
    }

    /**
     * Builds from a builder pre-filled from this request. The original is never modified, and only
     * the fields the block assigns change.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AddProfilePermissionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Denotes the signing operation that is being allowed by this permission.
         */
        public var action: kotlin.String? = null
        /**
         * The principal receiving the permission.
         */
        public var principal: kotlin.String? = null
        /**
         * The name of the signing profile that will receive the permission being added.
         */
        public var profileName: kotlin.String? = null
        /**
         * The version of the signing profile that will receive the permission being added.
         */
        public var profileVersion: kotlin.String? = null
        /**
         * An identifier for the current revision of the profile policy.
         */
        public var revisionId: kotlin.String? = null
        /**
         * An identifier for the permission being added.
         */
        public var statementId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Copies every field across. A field added to the class but not here would be dropped by
        // copy.
        @PublishedApi
        internal constructor(x: AddProfilePermissionRequest) : this() {
            this.action = x.action
            this.principal = x.principal
            this.profileName = x.profileName
            this.profileVersion = x.profileVersion
            this.revisionId = x.revisionId
            this.statementId = x.statementId
        }

        @PublishedApi
        internal fun build(): AddProfilePermissionRequest = AddProfilePermissionRequest(this)

        // Makes no changes and returns the same builder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
