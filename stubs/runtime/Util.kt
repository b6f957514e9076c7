// Stand-in for the SDK runtime's base64 helper: hands on to java.util.Base64.
package aws.smithy.kotlin.runtime.util

import java.util.Base64

fun ByteArray.encodeBase64String(): String = Base64.getEncoder().encodeToString(this)
