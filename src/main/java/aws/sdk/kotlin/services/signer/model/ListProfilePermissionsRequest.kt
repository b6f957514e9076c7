package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListProfilePermissionsRequest private constructor(builder: Builder) {
    /**
     * String for specifying the next set of paginated results to return.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The name of the profile with the permissions to be listed.
     */
    public val profileName: String? = builder.profileName

    public companion object {
        /**
         * Lets callers write ListProfilePermissionsRequest { profileName = "p" }; any field the
         * block leaves unset stays null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): ListProfilePermissionsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListProfilePermissionsRequest(")
        append("nextToken=$nextToken,")
        append("profileName=$profileName")
        append(")")
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null. For example, nextToken null and profileName
        // "a" give 31 * 0 + 97 = 97.
        var result = nextToken.hashCode()
        result = 31 * result + (profileName.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListProfilePermissionsRequest

        if (nextToken != other.nextToken) return false
        if (profileName != other.profileName) return false

        return true
    }

    /**
     * The builder starts from every current field, so the block changes only what it assigns. This
     * instance is never modified.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListProfilePermissionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * String for specifying the next set of paginated results to return.
         */
        public var nextToken: String? = null

        /**
         * The name of the profile with the permissions to be listed.
         */
        public var profileName: String? = null

        // These members are @PublishedApi because the public inline invoke and copy call them, and
        // a public inline function cannot reach plain internal members.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListProfilePermissionsRequest) : this() {
            this.nextToken = x.nextToken
            this.profileName = x.profileName
        }

        @PublishedApi
        internal fun build(): ListProfilePermissionsRequest = ListProfilePermissionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
