/*
 * Reads a JSON object with two timestamps and a string into a SigningProfileRevocationRecord.
 * Fields are matched by name in any order, and unknown ones are skipped. The Builder's
 * correctErrors returns it unchanged, so any field absent from the JSON stays null.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.SigningProfileRevocationRecord
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSigningProfileRevocationRecordDocument(deserializer: Deserializer): SigningProfileRevocationRecord {
    val builder = SigningProfileRevocationRecord.Builder()
    // Timestamp kind tells the deserializer to read this field's value as a point in time.
    val revocationEffectiveFromDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("revocationEffectiveFrom"))
    val revokedAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("revokedAt"))
    val revokedByDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revokedBy"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(revocationEffectiveFromDescriptor)
        field(revokedAtDescriptor)
        field(revokedByDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // deserializeInstant turns the JSON timestamp into an Instant, and the Builder
                // holds it as is.
                revocationEffectiveFromDescriptor.index -> builder.revocationEffectiveFrom = deserializeInstant()
                revokedAtDescriptor.index -> builder.revokedAt = deserializeInstant()
                revokedByDescriptor.index -> builder.revokedBy = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // For this type it changes nothing; missing fields keep their null.
    builder.correctErrors()
    return builder.build()
}
