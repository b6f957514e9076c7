/*
 * Reads a JSON object with two optional enum fields into a SigningConfigurationOverrides. Both
 * fields are parsed from strings through the enums' fromValue, so unknown algorithm names become
 * SdkUnknown. It is also called from the platform-overrides reader for its nested
 * signingConfiguration object.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.EncryptionAlgorithm
import aws.sdk.kotlin.services.signer.model.HashAlgorithm
import aws.sdk.kotlin.services.signer.model.SigningConfigurationOverrides
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSigningConfigurationOverridesDocument(deserializer: Deserializer): SigningConfigurationOverrides {
    val builder = SigningConfigurationOverrides.Builder()
    // Both fields are declared as Enum kind, yet each is read below with deserializeString and
    // then parsed.
    val encryptionAlgorithmDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("encryptionAlgorithm"))
    val hashAlgorithmDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("hashAlgorithm"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(encryptionAlgorithmDescriptor)
        field(hashAlgorithmDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // fromValue matches exact text, and anything else is kept as SdkUnknown so the
                // original string is not lost.
                encryptionAlgorithmDescriptor.index -> builder.encryptionAlgorithm = EncryptionAlgorithm.fromValue(deserializeString())
                hashAlgorithmDescriptor.index -> builder.hashAlgorithm = HashAlgorithm.fromValue(deserializeString())
                // The closing brace of this object returns null, which ends the loop; a caller
                // reading an enclosing object then carries on from the next position.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called once the object has been fully consumed, before the immutable value is built.
    builder.correctErrors()
    return builder.build()
}
