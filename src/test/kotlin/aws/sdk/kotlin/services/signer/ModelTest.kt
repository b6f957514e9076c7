/*
 * Pins down model and serializer behaviour that other code relies on. The tests check that enum
 * parsing keeps unknown text, that building without required fields fails until correctErrors
 * fills them, and that S3Source survives a JSON round trip while unknown, missing and null fields
 * are handled. They also check that request equality compares byte-array contents and that copy
 * keeps untouched fields.
 */
package aws.sdk.kotlin.services.signer

import aws.sdk.kotlin.services.signer.model.EncryptionAlgorithm
import aws.sdk.kotlin.services.signer.model.EncryptionAlgorithmOptions
import aws.sdk.kotlin.services.signer.model.S3Source
import aws.sdk.kotlin.services.signer.model.SignPayloadRequest
import aws.sdk.kotlin.services.signer.serde.deserializeS3SourceDocument
import aws.sdk.kotlin.services.signer.serde.serializeS3SourceDocument
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class ModelTest {
    @Test
    fun enumFromValueKeepsUnknownText() {
        // Exact upper-case text maps to the known object.
        assertEquals(EncryptionAlgorithm.Rsa, EncryptionAlgorithm.fromValue("RSA"))
        // Lower-case text is not coerced to Rsa; it is kept verbatim in SdkUnknown.
        assertEquals(EncryptionAlgorithm.SdkUnknown("rsa"), EncryptionAlgorithm.fromValue("rsa"))
        // value gives back the text that was parsed, for unknown input as well.
        assertEquals("DSA", EncryptionAlgorithm.fromValue("DSA").value)
        // values() lists only the known objects, in declaration order.
        assertEquals(listOf(EncryptionAlgorithm.Ecdsa, EncryptionAlgorithm.Rsa), EncryptionAlgorithm.values())
    }

    @Test
    fun requiredFieldsFailUntilCorrected() {
        // Leaving out a required string field makes build throw IllegalArgumentException, and the
        // message names the missing field.
        val missing = assertFailsWith<IllegalArgumentException> { S3Source { bucketName = "b"; key = "k" } }
        assertEquals("A non-null value must be provided for version", missing.message)
        // A collection field set only to an empty list still fails to build, because the other
        // field it requires is missing.
        assertFailsWith<IllegalArgumentException> { EncryptionAlgorithmOptions { allowedValues = emptyList() } }

        // correctErrors fills each missing required string with "", and a field already set, such
        // as bucketName, is kept.
        assertEquals(S3Source { bucketName = "b"; key = ""; version = "" }, S3Source.Builder().apply { bucketName = "b" }.correctErrors().build())
        val options = EncryptionAlgorithmOptions.Builder().correctErrors().build()
        // A missing required list becomes an empty list.
        assertEquals(emptyList(), options.allowedValues)
        // A missing required enum becomes SdkUnknown with the fixed text "no value provided".
        assertEquals(EncryptionAlgorithm.SdkUnknown("no value provided"), options.defaultValue)
    }

    @Test
    fun s3SourceDocumentRoundTrips() {
        // The key contains a slash and a space to show they pass through JSON unchanged.
        val source = S3Source { bucketName = "bucket"; key = "a/b c"; version = "7" }
        val serializer = JsonSerializer()
        serializeS3SourceDocument(serializer, source)
        val bytes = serializer.toByteArray()
        // Fields are written in declaration order, with no spaces between them.
        assertEquals("""{"bucketName":"bucket","key":"a/b c","version":"7"}""", bytes.decodeToString())
        // Reading the bytes back gives a value equal to the original.
        assertEquals(source, deserializeS3SourceDocument(JsonDeserializer(bytes)))

        val unknownSkipped = """{"other":{"x":[1]},"key":"k"}""".encodeToByteArray()
        // The unknown "other" field, nested array included, is skipped, and missing required
        // fields come back as "".
        assertEquals(S3Source { bucketName = ""; key = "k"; version = "" }, deserializeS3SourceDocument(JsonDeserializer(unknownSkipped)))
        // An empty object yields all three fields as "", which shows that the reader corrects
        // errors before it builds.
        assertEquals(S3Source { bucketName = ""; key = ""; version = "" }, deserializeS3SourceDocument(JsonDeserializer("{}".encodeToByteArray())))
        val nullKey = """{"key":null,"version":"7"}""".encodeToByteArray()
        // An explicit JSON null counts as missing and becomes "", while version keeps its value.
        assertEquals(S3Source { bucketName = ""; key = ""; version = "7" }, deserializeS3SourceDocument(JsonDeserializer(nullKey)))
    }

    @Test
    fun signPayloadRequestComparesPayloadContent() {
        val request = SignPayloadRequest { payload = byteArrayOf(1, 2); profileName = "p" }
        val same = SignPayloadRequest { payload = byteArrayOf(1, 2); profileName = "p" }
        // Two separate arrays with the same bytes compare equal, so equality looks at contents
        // rather than identity.
        assertEquals(request, same)
        // Hashes must also agree for equal contents, or the value could not be used as a hash key.
        assertEquals(request.hashCode(), same.hashCode())
        // Changing one byte, 2 to 3, makes the requests unequal.
        assertNotEquals(request, request.copy { payload = byteArrayOf(1, 3) })
        // A null payload differs from a non-null one.
        assertNotEquals(request, request.copy { payload = null })
    }

    @Test
    fun copyKeepsFieldsTheBlockLeavesAlone() {
        val source = S3Source { bucketName = "b"; key = "k"; version = "1" }
        // Only version is reassigned, so bucketName and key carry over from the source.
        val copied = source.copy { version = "2" }
        assertEquals(S3Source { bucketName = "b"; key = "k"; version = "2" }, copied)
        // toString puts the fields in declaration order, comma-separated with no spaces.
        assertEquals("S3Source(bucketName=b,key=k,version=2)", copied.toString())
        // copy with no block gives an equal value.
        assertEquals(source, source.copy())
    }
}
