/*
 * Holds the single optional revisionId returned after a permission is added, as an immutable value
 * built through its Builder. Invoke starts from an empty Builder and copy starts from this
 * instance's value, and both end in build.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddProfilePermissionResponse private constructor(builder: Builder) {
    /**
     * An identifier for the current revision of the profile policy.
     */
    public val revisionId: kotlin.String? = builder.revisionId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddProfilePermissionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddProfilePermissionResponse(")
        append("revisionId=$revisionId")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field, the hash is that field's hash, or 0 when revisionId is null, so two
        // instances without a revision hash alike and compare equal.
        return revisionId?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddProfilePermissionResponse

        if (revisionId != other.revisionId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AddProfilePermissionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * An identifier for the current revision of the profile policy.
         */
        public var revisionId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AddProfilePermissionResponse) : this() {
            this.revisionId = x.revisionId
        }

        @PublishedApi
        internal fun build(): AddProfilePermissionResponse = AddProfilePermissionResponse(this)

        // Returns the Builder unchanged and fills in no missing fields, so a null revisionId stays
        // null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
