/*
 * Writes an S3Source as a JSON object whose bucketName, key and version members come from the
 * matching input properties, using the same member names the S3Source deserializer reads back.
 */
package aws.sdk.kotlin.services.signer.serde

import aws.sdk.kotlin.services.signer.model.S3Source
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeS3SourceDocument(serializer: Serializer, input: S3Source) {
    val bucketNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucketName"))
    val keyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(bucketNameDescriptor)
        field(keyDescriptor)
        field(versionDescriptor)
    }

    // Members are written in the declared order bucketName, key, version, and each input property
    // is passed unchanged to its field call.
    serializer.serializeStruct(objDescriptor) {
        field(bucketNameDescriptor, input.bucketName)
        field(keyDescriptor, input.key)
        field(versionDescriptor, input.version)
    }
}
