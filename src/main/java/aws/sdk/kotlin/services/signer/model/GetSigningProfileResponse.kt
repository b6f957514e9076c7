/*
 * Carries the result of reading a signing profile as an immutable value whose fourteen fields are
 * all nullable and are copied once from a Builder at construction. Values come from the companion
 * invoke, which applies a block to a new Builder, or from copy, which seeds a Builder from this
 * instance. Nested parts can be set with the Builder's block helpers, which build each part
 * through that part's own invoke. equals, hashCode and toString walk the fields in the same fixed
 * order.
 */
package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The answer of GetSigningProfile: the signing profile and its state.
 */
class GetSigningProfileResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val overrides: SigningPlatformOverrides? = builder.overrides
    val platformDisplayName: String? = builder.platformDisplayName
    val platformId: String? = builder.platformId
    val profileName: String? = builder.profileName
    val profileVersion: String? = builder.profileVersion
    val profileVersionArn: String? = builder.profileVersionArn
    val revocationRecord: SigningProfileRevocationRecord? = builder.revocationRecord
    val signatureValidityPeriod: SignatureValidityPeriod? = builder.signatureValidityPeriod
    val signingMaterial: SigningMaterial? = builder.signingMaterial
    /**
     * The response keeps the very map reference the builder held, so a mutable map changed
     * afterwards through another reference shows the change here too.
     */
    val signingParameters: Map<String, String>? = builder.signingParameters
    val status: SigningProfileStatus? = builder.status
    val statusReason: String? = builder.statusReason
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetSigningProfileResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetSigningProfileResponse(")
        append("arn=$arn,")
        append("overrides=$overrides,")
        append("platformDisplayName=$platformDisplayName,")
        append("platformId=$platformId,")
        append("profileName=$profileName,")
        append("profileVersion=$profileVersion,")
        append("profileVersionArn=$profileVersionArn,")
        append("revocationRecord=$revocationRecord,")
        append("signatureValidityPeriod=$signatureValidityPeriod,")
        append("signingMaterial=$signingMaterial,")
        append("signingParameters=$signingParameters,")
        append("status=$status,")
        append("statusReason=$statusReason,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null fields adding 0 and
        // Int overflow wrapping silently. A response with only arn "a" set hashes to 97 * 31^13,
        // wrapped to an Int. Nested parts contribute through their own field-based hashCode.
        var result = arn.hashCode()
        result = 31 * result + (overrides.hashCode())
        result = 31 * result + (platformDisplayName.hashCode())
        result = 31 * result + (platformId.hashCode())
        result = 31 * result + (profileName.hashCode())
        result = 31 * result + (profileVersion.hashCode())
        result = 31 * result + (profileVersionArn.hashCode())
        result = 31 * result + (revocationRecord.hashCode())
        result = 31 * result + (signatureValidityPeriod.hashCode())
        result = 31 * result + (signingMaterial.hashCode())
        result = 31 * result + (signingParameters.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (statusReason.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class test keeps the comparison symmetric. Nested parts and maps compare by
        // their own equals, so two separately built profiles with the same content are equal.
        if (other == null || this::class != other::class) return false

        other as GetSigningProfileResponse

        if (arn != other.arn) return false
        if (overrides != other.overrides) return false
        if (platformDisplayName != other.platformDisplayName) return false
        if (platformId != other.platformId) return false
        if (profileName != other.profileName) return false
        if (profileVersion != other.profileVersion) return false
        if (profileVersionArn != other.profileVersionArn) return false
        if (revocationRecord != other.revocationRecord) return false
        if (signatureValidityPeriod != other.signatureValidityPeriod) return false
        if (signingMaterial != other.signingMaterial) return false
        if (signingParameters != other.signingParameters) return false
        if (status != other.status) return false
        if (statusReason != other.statusReason) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * The copy shares nested objects and maps with this response rather than duplicating them,
     * which matters only for maps that are mutated elsewhere.
     */
    fun copy(block: Builder.() -> Unit = {}): GetSigningProfileResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var overrides: SigningPlatformOverrides? = null
        var platformDisplayName: String? = null
        var platformId: String? = null
        var profileName: String? = null
        var profileVersion: String? = null
        var profileVersionArn: String? = null
        var revocationRecord: SigningProfileRevocationRecord? = null
        var signatureValidityPeriod: SignatureValidityPeriod? = null
        var signingMaterial: SigningMaterial? = null
        var signingParameters: Map<String, String>? = null
        var status: SigningProfileStatus? = null
        var statusReason: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSigningProfileResponse) : this() {
            // Copying field by field is what lets copy change only the fields its block sets.
            this.arn = x.arn
            this.overrides = x.overrides
            this.platformDisplayName = x.platformDisplayName
            this.platformId = x.platformId
            this.profileName = x.profileName
            this.profileVersion = x.profileVersion
            this.profileVersionArn = x.profileVersionArn
            this.revocationRecord = x.revocationRecord
            this.signatureValidityPeriod = x.signatureValidityPeriod
            this.signingMaterial = x.signingMaterial
            this.signingParameters = x.signingParameters
            this.status = x.status
            this.statusReason = x.statusReason
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): GetSigningProfileResponse = GetSigningProfileResponse(this)

        // Replaces overrides with a freshly built value rather than editing the current one, so
        // fields set by an earlier call of this helper are lost. The block runs inline at the call
        // site.
        inline fun overrides(block: SigningPlatformOverrides.Builder.() -> Unit) {
            this.overrides = SigningPlatformOverrides.invoke(block)
        }

        inline fun revocationRecord(block: SigningProfileRevocationRecord.Builder.() -> Unit) {
            this.revocationRecord = SigningProfileRevocationRecord.invoke(block)
        }

        inline fun signatureValidityPeriod(block: SignatureValidityPeriod.Builder.() -> Unit) {
            this.signatureValidityPeriod = SignatureValidityPeriod.invoke(block)
        }

        // The build fails with IllegalArgumentException if the block leaves certificateArn null,
        // because SigningMaterial requires it.
        inline fun signingMaterial(block: SigningMaterial.Builder.() -> Unit) {
            this.signingMaterial = SigningMaterial.invoke(block)
        }

        // Returns the builder unchanged; no field here gets a filled-in default.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
