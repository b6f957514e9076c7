// Stand-in for the SDK runtime's core types: written from this library's callers only.
package aws.smithy.kotlin.runtime

/** Marks the model builders, so nested builder blocks cannot reach an outer receiver. */
@DslMarker
annotation class SdkDsl

/** Base of every error the service answers with; [sdkErrorMetadata] says what is known of it. */
open class ServiceException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()

    enum class ErrorType { Client, Server }
}

/** Attributes of a service error, under the keys of the companion. */
class ServiceErrorMetadata {
    val attributes: MutableMap<String, Any?> = mutableMapOf()

    companion object {
        const val ErrorType = "ErrorType"
        const val ErrorCode = "ErrorCode"
        const val ErrorMessage = "ErrorMessage"
        const val ProtocolResponse = "ProtocolResponse"
    }
}
