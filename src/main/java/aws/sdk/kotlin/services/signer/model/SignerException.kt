package aws.sdk.kotlin.services.signer.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for every error of the signing service; thrown as it is for codes that are not modelled.
 */
open class SignerException : ServiceException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
