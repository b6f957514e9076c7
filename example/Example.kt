// Signs two texts with the signing service at the URL given as the first argument, then shows an
// error answer and a signing profile.
import aws.sdk.kotlin.services.signer.SignerClient
import aws.sdk.kotlin.services.signer.model.GetSigningProfileRequest
import aws.sdk.kotlin.services.signer.model.SignPayloadRequest
import aws.sdk.kotlin.services.signer.model.SignerException
import aws.smithy.kotlin.runtime.util.encodeBase64String

fun main(args: Array<String>) {
    val client = SignerClient(args.first())
    for (text in listOf("firmware 1.0.0", "firmware 1.0.1")) {
        val signed = client.signPayload(SignPayloadRequest {
            payload = text.encodeToByteArray()
            payloadFormat = "text/plain"
            profileName = "ReleaseProfile"
        })
        println("Signed '$text': job ${signed.jobId}, owner ${signed.jobOwner}, metadata ${signed.metadata}")
        println("  signature ${signed.signature?.encodeBase64String()}")
    }
    try {
        client.signPayload(SignPayloadRequest { payload = byteArrayOf(1); payloadFormat = "bin"; profileName = "NoSuchProfile" })
    } catch (e: SignerException) {
        println("Error: $e")
    }
    println("Profile: " + client.getSigningProfile(GetSigningProfileRequest { profileName = "ReleaseProfile" }))
}
