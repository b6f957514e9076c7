/*
 * Reads a JSON object holding a single certificateArn string into a SigningMaterial. Any other
 * field is skipped, and the Builder's correctErrors runs before build.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.SigningMaterial
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSigningMaterialDocument(deserializer: Deserializer): SigningMaterial {
    val builder = SigningMaterial.Builder()
    // The field is matched only under the exact name "certificateArn".
    val certificateArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("certificateArn"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(certificateArnDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // A repeated certificateArn keeps the last value read; a null index marks the end of
            // the object.
            when(findNextFieldIndex()) {
                certificateArnDescriptor.index -> builder.certificateArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after parsing, so an object with no certificateArn reaches it with the field unset.
    builder.correctErrors()
    return builder.build()
}
