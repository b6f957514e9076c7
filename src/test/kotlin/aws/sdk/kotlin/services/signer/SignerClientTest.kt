package aws.sdk.kotlin.services.signer

import aws.sdk.kotlin.services.signer.model.AccessDeniedException
import aws.sdk.kotlin.services.signer.model.EncryptionAlgorithm
import aws.sdk.kotlin.services.signer.model.GetSigningProfileRequest
import aws.sdk.kotlin.services.signer.model.GetSigningProfileResponse
import aws.sdk.kotlin.services.signer.model.HashAlgorithm
import aws.sdk.kotlin.services.signer.model.ImageFormat
import aws.sdk.kotlin.services.signer.model.ResourceNotFoundException
import aws.sdk.kotlin.services.signer.model.SignPayloadRequest
import aws.sdk.kotlin.services.signer.model.SignerException
import aws.sdk.kotlin.services.signer.model.SigningProfileStatus
import aws.sdk.kotlin.services.signer.model.TooManyRequestsException
import aws.sdk.kotlin.services.signer.model.ValidationException
import aws.sdk.kotlin.services.signer.model.ValidityType
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import com.sun.net.httpserver.HttpServer
import signerservice.SignerService
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Base64
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class SignerClientTest {
    /**
     * Port 0 lets the OS choose a free port; the relative path resolves against the working
     * directory, so the tests must run from the project root.
     */
    private val service = SignerService(0, File("stubs/signer-service/profiles.json"))
    private val client = SignerClient(service.url)
    /**
     * profileOwner is unset here, so the service's find skips the owner check entirely.
     */
    private val request = SignPayloadRequest { payload = byteArrayOf(7); payloadFormat = "bin"; profileName = "ReleaseProfile" }

    @AfterTest
    fun stop() = service.stop()

    @Test
    fun signsTwoPayloads() {
        // publicKeys holds base64 of the X.509 encoding, and ReleaseProfile gets an EC key, so an
        // EC key factory can rebuild it.
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(service.publicKeys["ReleaseProfile"])))
        val texts = listOf("first text", "second text")
        val answers = texts.map { text ->
            client.signPayload(request.copy { payload = text.encodeToByteArray(); profileOwner = "111122223333" })
        }
        // The owner passed in matches the profile's owner, which the service echoes back as
        // jobOwner.
        answers.zip(texts).forEach { (answer, text) ->
            assertEquals("111122223333", answer.jobOwner)
            assertEquals("SHA256withECDSA", answer.metadata!!["signingAlgorithm"])
            // The client sends the payload as base64 and the service decodes it before signing, so
            // the signature must verify over the raw text bytes.
            val verifier = Signature.getInstance("SHA256withECDSA").apply { initVerify(key); update(text.encodeToByteArray()) }
            assertTrue(verifier.verify(answer.signature))
        }
        // Each job gets a random UUID, so two calls never share an id.
        assertNotEquals(answers[0].jobId, answers[1].jobId)
        assertFalse(answers[0].signature.contentEquals(answers[1].signature))
    }

    @Test
    fun signErrorsBecomeTheirTypes() {
        // The profile is absent from the file, so find answers 404 with the code
        // ResourceNotFoundException.
        assertSignError<ResourceNotFoundException> { profileName = "NoSuchProfile" }
        // The service checks profileName, payload and payloadFormat in that order, so only the
        // payload fails here.
        assertEquals("payload is required", assertSignError<ValidationException> { payload = null }.message)
        assertSignError<AccessDeniedException> { profileOwner = "444455556666" }
        // The service checks that the profile exists and who owns it before it checks status, so a
        // Revoked profile reaches the status message.
        assertEquals("Profile RetiredProfile is Revoked", assertSignError<ValidationException> { profileName = "RetiredProfile" }.message)
    }

    @Test
    fun unreadableOrUnknownErrorsBecomeSignerException() {
        // With no error-type header and a body that is not JSON, the error reader throws; the
        // client wraps that as a plain SignerException with the parse failure as its cause.
        val notJson = answeringWith(null, "<html>Bad gateway</html>") { assertFailsWith<SignerException> { it.signPayload(request) } }
        assertEquals(SignerException::class, notJson::class)
        assertEquals("Failed to parse response as 'restJson1' error", notJson.message)
        assertNotNull(notJson.cause)

        // A code the client does not know still yields a plain SignerException, which keeps the
        // body's message and the header's code.
        val unknown = answeringWith("NewKindOfError", """{"message":"Something new"}""") { assertFailsWith<SignerException> { it.signPayload(request) } }
        assertEquals(SignerException::class, unknown::class)
        assertEquals("Something new", unknown.message)
        assertEquals("NewKindOfError", unknown.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun getsAProfileWithEveryField() {
        val profile = client.getSigningProfile(GetSigningProfileRequest { profileName = "ReleaseProfile"; profileOwner = "111122223333" })
        val arn = "arn:example:signer:us-west-2:111122223333:/signing-profiles/ReleaseProfile"
        val expected = GetSigningProfileResponse {
            this.arn = arn
            overrides {
                signingConfiguration { encryptionAlgorithm = EncryptionAlgorithm.Ecdsa; hashAlgorithm = HashAlgorithm.Sha256 }
                signingImageFormat = ImageFormat.JsonDetached
            }
            platformDisplayName = "Example firmware SHA256-ECDSA"
            platformId = "ExampleFirmware-SHA256-ECDSA"
            profileName = "ReleaseProfile"
            profileVersion = "a1b2c3d4e5"
            // The version ARN is the profile ARN, a slash, and the version.
            profileVersionArn = "$arn/a1b2c3d4e5"
            revocationRecord {
                revocationEffectiveFrom = Instant.parse("2026-01-01T00:00:00Z")
                // The half second checks that fractions survive: epoch seconds x are read as
                // round(x*1000) ms, so 1767139200.5 gives 2025-12-31T00:00:00.500Z.
                revokedAt = Instant.parse("2025-12-31T00:00:00.500Z")
                revokedBy = "arn:example:iam::111122223333:user/auditor"
            }
            signatureValidityPeriod { type = ValidityType.Months; value = 135 }
            signingMaterial { certificateArn = "arn:example:acm:us-west-2:111122223333:certificate/release" }
            signingParameters = mapOf("certname" to "release.crt", "region" to "us-west-2")
            status = SigningProfileStatus.Active
            statusReason = "Ready to sign"
            tags = mapOf("team" to "firmware", "stage" to "prod")
        }
        // Data-class equality compares every field at once; the service strips owner before
        // answering.
        assertEquals(expected, profile)
    }

    @Test
    fun getProfileErrors() {
        // profileName goes into the URI path, so the client rejects a missing one before sending
        // anything.
        val unnamed = assertFailsWith<IllegalArgumentException> { client.getSigningProfile(GetSigningProfileRequest {}) }
        assertEquals("profileName is bound to the URI and must not be null", unnamed.message)

        // The space and slash are percent-encoded into one path segment, and the server's decoded
        // path gives the name back unchanged.
        val missing = assertFailsWith<ResourceNotFoundException> { client.getSigningProfile(GetSigningProfileRequest { profileName = "No such/profile" }) }
        assertEquals("No signing profile named No such/profile", missing.message)
        assertEquals("ResourceNotFoundException", missing.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        val request = GetSigningProfileRequest { profileName = "ReleaseProfile"; profileOwner = "444455556666" }
        assertFailsWith<AccessDeniedException> { client.getSigningProfile(request) }

        // An empty body reads as no details, so the code comes only from the header and still maps
        // to its type.
        val bodiless = answeringWith("TooManyRequestsException", "") { assertFailsWith<TooManyRequestsException> { it.getSigningProfile(request) } }
        assertEquals("TooManyRequestsException", bodiless.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    /**
     * reified lets T::class be used at run time; crossinline is needed because change runs inside
     * the builder lambda passed to copy.
     */
    private inline fun <reified T : SignerException> assertSignError(crossinline change: SignPayloadRequest.Builder.() -> Unit): T {
        val error = assertFailsWith<T> { client.signPayload(request.copy { change() }) }
        // This holds only while the service's error codes equal the model class names.
        assertEquals(T::class.simpleName, error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        return error
    }

    // A server that answers every request with status 500, the error code header when given, and body.
    private fun <T> answeringWith(code: String?, body: String, block: (SignerClient) -> T): T {
        // Binds to loopback on a port the OS chooses; a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            code?.let { exchange.responseHeaders.add("X-Amzn-Errortype", it) }
            // The bodies given here are ASCII, so the character count equals the byte count; for
            // an empty body, length 0 makes the JDK server use chunked encoding, which still
            // arrives empty.
            exchange.sendResponseHeaders(500, body.length.toLong())
            exchange.responseBody.use { it.write(body.encodeToByteArray()) }
        }
        server.start()
        try {
            // The URL is read from the bound address because the port is known only after binding.
            return block(SignerClient("http://${server.address.address.hostAddress}:${server.address.port}"))
        } finally {
            // Stopping in finally frees the port even when the block's assertion throws.
            server.stop(0)
        }
    }
}
