// Stand-in for the SDK runtime's byte body: written from this library's callers only.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(private val bytes: ByteArray) : HttpBody() {
    override fun readAll(): ByteArray = bytes
}
