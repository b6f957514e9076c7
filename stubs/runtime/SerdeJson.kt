// Stand-in for the SDK runtime's JSON serde: written from this library's callers only; JSON is
// read and written by kotlinx-serialization-json, base64 by java.util.Base64.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64

/** The member name a field has in JSON. */
class JsonSerialName(val name: String)

class JsonDeserializer(payload: ByteArray) : Deserializer {
    // The value the next read takes: the document first (an empty body reads as one with no
    // members), then each member or entry in turn.
    private var next: JsonElement = Json.parseToJsonElement(payload.decodeToString().ifEmpty { "{}" })

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        val members = next.jsonObject.entries.iterator()
        return object : Values(), Deserializer.FieldIterator {
            override fun findNextFieldIndex(): Int? {
                if (!members.hasNext()) return null
                val (name, value) = members.next()
                // A member that is null is read as one that is absent.
                if (value is JsonNull) return findNextFieldIndex()
                next = value
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: -1
            }

            override fun skipValue() {}
        }
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        val entries = next.jsonObject.entries.iterator()
        return object : Values(), Deserializer.EntryIterator {
            override fun hasNextEntry(): Boolean = entries.hasNext()
            override fun key(): String = entries.next().also { next = it.value }.key
            override fun nextHasValue(): Boolean = next !is JsonNull
        }
    }

    private open inner class Values : Deserializer.PrimitiveDeserializer {
        override fun deserializeString(): String = next.jsonPrimitive.content
        override fun deserializeInt(): Int = next.jsonPrimitive.int
        override fun deserializeByteArray(): ByteArray = Base64.getDecoder().decode(deserializeString())

        // Timestamps travel as epoch seconds, with a fraction where there is one.
        override fun deserializeInstant(): Instant = Instant.ofEpochMilli(Math.round(next.jsonPrimitive.double * 1000))
        override fun deserializeNull(): Nothing? = null
    }
}

class JsonSerializer : Serializer {
    private val members = mutableMapOf<String, JsonElement>()

    override fun serializeStruct(descriptor: SdkObjectDescriptor): StructSerializer = object : StructSerializer {
        override fun field(descriptor: SdkFieldDescriptor, value: String) {
            members[descriptor.serialName] = JsonPrimitive(value)
        }
    }

    fun toByteArray(): ByteArray = JsonObject(members).toString().encodeToByteArray()
}
