// Stand-in for the SDK runtime's timestamp: hands on to java.time.
package aws.smithy.kotlin.runtime.time

typealias Instant = java.time.Instant
