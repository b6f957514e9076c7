// Stand-in for the SDK runtime's operation context: written from this library's callers only.
package aws.smithy.kotlin.runtime.operation

/** What one operation call carries from its serializer to its deserializer; nothing yet. */
class ExecutionContext
