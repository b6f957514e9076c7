/*
 * Reads a JSON object into an S3Source. Three string field descriptors are registered on one
 * object descriptor. The deserializer reports which descriptor each incoming key matches, and the
 * matching value is stored on a builder, which is finalized once the object ends.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.S3Source
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeS3SourceDocument(deserializer: Deserializer): S3Source {
    val builder = S3Source.Builder()
    val bucketNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucketName"))
    val keyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(bucketNameDescriptor)
        field(keyDescriptor)
        field(versionDescriptor)
    }
    
    deserializer.deserializeStruct(objDescriptor) {
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Keys that
        // match no descriptor have their values skipped, so unknown fields do not stop parsing,
        // and a null index marks the end of the object.
        loop@while (true) {
            when(findNextFieldIndex()) {
                bucketNameDescriptor.index -> builder.bucketName = deserializeString()
                keyDescriptor.index -> builder.key = deserializeString()
                versionDescriptor.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
