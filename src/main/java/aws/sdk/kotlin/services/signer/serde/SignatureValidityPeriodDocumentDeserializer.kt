/*
 * Reads a JSON object of a type and a value into a SignatureValidityPeriod. Both fields are
 * matched by name in any order, unknown fields are skipped, and the Builder's correctErrors runs
 * before build.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.SignatureValidityPeriod
import aws.sdk.kotlin.services.signer.model.ValidityType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSignatureValidityPeriodDocument(deserializer: Deserializer): SignatureValidityPeriod {
    val builder = SignatureValidityPeriod.Builder()
    val typeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val valueDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("value"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(typeDescriptor)
        field(valueDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The enum arrives as a string and is parsed here, so an unlisted unit such as
                // "WEEKS" becomes ValidityType.SdkUnknown("WEEKS") instead of failing.
                typeDescriptor.index -> builder.type = ValidityType.fromValue(deserializeString())
                // Read as an Int, so a number in the JSON becomes the count of the chosen unit,
                // for example 12 with MONTHS.
                valueDescriptor.index -> builder.value = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object is read, so it sees every field the JSON supplied.
    builder.correctErrors()
    return builder.build()
}
