// Stand-in for the SDK runtime's format-neutral serde contracts: written from this library's
// callers only.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

enum class SerialKind { String, Integer, Timestamp, Blob, Enum, Map, Struct }

/** One member of a structure; [index] is its place in the [SdkObjectDescriptor] that holds it. */
class SdkFieldDescriptor(val kind: SerialKind, trait: JsonSerialName) {
    val serialName: String = trait.name
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }

        fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields)
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

/** Reads values in document order; a nested structure or map is read through the same instance. */
interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    /** Reads the value the iterator stands at. */
    interface PrimitiveDeserializer {
        fun deserializeString(): String
        fun deserializeInt(): Int
        fun deserializeByteArray(): ByteArray
        fun deserializeInstant(): Instant
        fun deserializeNull(): Nothing?
    }

    interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next member, -1 for one the descriptor lacks, null at the end. */
        fun findNextFieldIndex(): Int?
        fun skipValue()
    }

    interface EntryIterator : PrimitiveDeserializer {
        fun hasNextEntry(): Boolean
        fun key(): String
        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()

interface Serializer {
    fun serializeStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    serializeStruct(descriptor).block()
}
