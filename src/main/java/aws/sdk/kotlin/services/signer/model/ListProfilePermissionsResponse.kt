package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListProfilePermissionsResponse private constructor(builder: Builder) {
    /**
     * String for specifying the next set of paginated results to return. After you receive this element with a null value, there are no more results to return.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The contents of the policy that's attached to the specified profile.
     */
    public val permissions: List<Permission>? = builder.permissions

    /**
     * Total size of the policy that's attached to the specified profile.
     */
    public val policySizeBytes: Int = builder.policySizeBytes

    /**
     * The revision ID of the listed profile.
     */
    public val revisionId: String? = builder.revisionId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListProfilePermissionsResponse = Builder().apply(block).build()
    }

    /**
     * Unset fields print as null, but policySizeBytes prints 0, for example
     * ListProfilePermissionsResponse(nextToken=null,permissions=null,policySizeBytes=0,revisionId=null).
     */
    override fun toString(): String = buildString {
        append("ListProfilePermissionsResponse(")
        append("nextToken=$nextToken,")
        append("permissions=$permissions,")
        append("policySizeBytes=$policySizeBytes,")
        append("revisionId=$revisionId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken.hashCode()
        result = 31 * result + (permissions.hashCode())
        // An Int hashes to its own value. With only policySizeBytes = 5 set, the steps give 0, 0,
        // 5, then 31 * 5 + 0 = 155.
        result = 31 * result + (policySizeBytes.hashCode())
        result = 31 * result + (revisionId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListProfilePermissionsResponse

        if (nextToken != other.nextToken) return false
        if (permissions != other.permissions) return false
        // The builder defaults policySizeBytes to 0 rather than null, so a response that never set
        // it equals one that set it to 0.
        if (policySizeBytes != other.policySizeBytes) return false
        if (revisionId != other.revisionId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListProfilePermissionsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * String for specifying the next set of paginated results to return. After you receive this element with a null value, there are no more results to return.
         */
        public var nextToken: String? = null

        /**
         * The contents of the policy that's attached to the specified profile.
         */
        public var permissions: List<Permission>? = null

        /**
         * Total size of the policy that's attached to the specified profile.
         */
        public var policySizeBytes: Int = 0

        /**
         * The revision ID of the listed profile.
         */
        public var revisionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListProfilePermissionsResponse) : this() {
            this.nextToken = x.nextToken
            // This keeps the same List reference rather than making a new list, so a copy and its
            // source share one permissions object.
            this.permissions = x.permissions
            this.policySizeBytes = x.policySizeBytes
            this.revisionId = x.revisionId
        }

        @PublishedApi
        internal fun build(): ListProfilePermissionsResponse = ListProfilePermissionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
