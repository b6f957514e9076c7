/*
 * Reads a JSON object with a nested signing configuration and an image format into a
 * SigningPlatformOverrides. The nested object is handed to the configuration-overrides reader, and
 * the format is parsed from a string. Unknown fields are skipped, and correctErrors runs before
 * build.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.ImageFormat
import aws.sdk.kotlin.services.signer.model.SigningPlatformOverrides
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSigningPlatformOverridesDocument(deserializer: Deserializer): SigningPlatformOverrides {
    val builder = SigningPlatformOverrides.Builder()
    // Struct kind marks this field's value as a nested JSON object rather than a scalar.
    val signingConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("signingConfiguration"))
    val signingImageFormatDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("signingImageFormat"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(signingConfigurationDescriptor)
        field(signingImageFormatDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The same deserializer is passed on, so the nested reader continues from the
                // current position, consumes the whole inner object and returns here for the next
                // outer field.
                signingConfigurationDescriptor.index -> builder.signingConfiguration = deserializeSigningConfigurationOverridesDocument(deserializer)
                // Unlisted formats are kept as ImageFormat.SdkUnknown with their text.
                signingImageFormatDescriptor.index -> builder.signingImageFormat = ImageFormat.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once both the outer object and any nested one have been read.
    builder.correctErrors()
    return builder.build()
}
