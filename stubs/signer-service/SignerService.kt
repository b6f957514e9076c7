// Stand-in for the code-signing service, to try and test this client on one machine: it keeps the
// signing profiles of a JSON file, makes a key pair per profile at start, signs for real with
// java.security and answers in the service's restJson1 form. It is not the real service.
package signerservice

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.UUID

/** Listens on loopback at [port] (0: any free port) until [stop]. */
class SignerService(port: Int, profilesFile: File) {
    private val profiles = Json.parseToJsonElement(profilesFile.readText()).jsonArray
        .map { it.jsonObject }.associateBy { it.text("profileName")!! }
    /**
     * A new key pair per profile on every start, so signatures verify only against this instance's
     * publicKeys, unlike the real service, which signs with the certificate material the profile
     * names.
     */
    private val keys = profiles.mapValues { (_, profile) -> SigningKey(profile) }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    /** Each profile's public key, base64 of its X.509 encoding. */
    val publicKeys: Map<String, String> = keys.mapValues { Base64.getEncoder().encodeToString(it.value.pair.public.encoded) }

    init {
        server.createContext("/signing-jobs/with-payload") { answer(it, ::signPayload) }
        server.createContext("/signing-profiles/") { answer(it, ::getSigningProfile) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun signPayload(exchange: HttpExchange): JsonObject {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val (name, payload) = listOf("profileName", "payload", "payloadFormat")
            .map { request.text(it) ?: throw Failure(400, "ValidationException", "$it is required") }
        val profile = find(name, request.text("profileOwner"))
        if (profile.text("status") != "Active") throw Failure(400, "ValidationException", "Profile $name is ${profile.text("status")}")
        val key = keys.getValue(name)
        val signature = Signature.getInstance(key.algorithm).run {
            initSign(key.pair.private)
            update(Base64.getDecoder().decode(payload))
            sign()
        }
        return buildJsonObject {
            put("jobId", UUID.randomUUID().toString())
            put("jobOwner", profile.text("owner"))
            putJsonObject("metadata") {
                put("signingAlgorithm", key.algorithm)
                put("profileVersionArn", profile["profileVersionArn"] ?: JsonNull)
            }
            put("signature", Base64.getEncoder().encodeToString(signature))
        }
    }

    private fun getSigningProfile(exchange: HttpExchange): JsonObject {
        val owner = exchange.requestURI.rawQuery?.split('&')?.map { it.split('=', limit = 2) }
            ?.firstOrNull { it[0] == "profileOwner" }?.let { URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) }
        return JsonObject(find(exchange.requestURI.path.removePrefix("/signing-profiles/"), owner) - "owner")
    }

    private fun find(name: String, owner: String?): JsonObject {
        val profile = profiles[name] ?: throw Failure(404, "ResourceNotFoundException", "No signing profile named $name")
        if (owner != null && owner != profile.text("owner")) throw Failure(403, "AccessDeniedException", "Profile $name belongs to another account")
        return profile
    }

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> JsonElement) {
        val (status, body) = try {
            200 to handle(exchange)
        } catch (failure: Failure) {
            exchange.responseHeaders.add("X-Amzn-Errortype", failure.code)
            failure.status to buildJsonObject { put("message", failure.message) }
        }
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    /** EC P-256 unless the profile's overrides name RSA (2048 bits); SHA256 unless they name SHA1. */
    private class SigningKey(profile: JsonObject) {
        private val configuration = (profile["overrides"] as? JsonObject)?.get("signingConfiguration") as? JsonObject
        private val rsa = configuration?.text("encryptionAlgorithm") == "RSA"
        /**
         * Only RSA and SHA1 change the algorithm; any other value in the overrides falls back to
         * ECDSA with SHA256 here.
         */
        val algorithm = (if (configuration?.text("hashAlgorithm") == "SHA1") "SHA1" else "SHA256") + if (rsa) "withRSA" else "withECDSA"
        val pair: KeyPair = if (rsa) {
            KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        } else {
            KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        }
    }
}

private fun JsonObject.text(name: String): String? = (get(name) as? JsonPrimitive)?.takeIf { it.isString }?.content

/** Arguments: the port (0: any free port) and the profiles file. */
fun main(args: Array<String>) {
    val service = SignerService(args.getOrElse(0) { "0" }.toInt(), File(args.getOrElse(1) { "stubs/signer-service/profiles.json" }))
    println("Signing service stand-in listening at ${service.url}")
    service.publicKeys.forEach { (name, key) -> println("Public key of $name: $key") }
}
