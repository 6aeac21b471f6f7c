// Stand-in for the AWS AppSync Android runtime (com.amazonaws:aws-android-sdk-appsync), which no
// registry here serves: operation variables written as JSON values, and a reply's JSON read back
// through the generated mappers (ResponseReader).
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseReader
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.json.JsonDataException
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** Writes null values too, as the marshallers ask for them. */
internal val gson = GsonBuilder().serializeNulls().create()

internal fun variablesOf(operation: Operation<*, *, *>): Map<String, Any?> =
    JsonInputWriter().also { operation.variables().marshaller().marshal(it) }.fields

/** The key of an operation's reply in the cache: its id and its variables. */
internal fun cacheKey(operation: Operation<*, *, *>) = operation.operationId() + gson.toJson(variablesOf(operation))

private fun objectOf(marshaller: InputFieldMarshaller?) = marshaller?.let { JsonInputWriter().also(it::marshal).fields }

private class JsonInputWriter : InputFieldWriter {
    val fields = LinkedHashMap<String, Any?>()

    override fun writeString(fieldName: String, value: String?) = fields.set(fieldName, value)
    override fun writeInt(fieldName: String, value: Int?) = fields.set(fieldName, value)
    override fun writeLong(fieldName: String, value: Long?) = fields.set(fieldName, value)
    override fun writeDouble(fieldName: String, value: Double?) = fields.set(fieldName, value)
    override fun writeBoolean(fieldName: String, value: Boolean?) = fields.set(fieldName, value)
    override fun writeCustom(fieldName: String, scalarType: ScalarType, value: Any?) = fields.set(fieldName, value)
    override fun writeObject(fieldName: String, marshaller: InputFieldMarshaller?) = fields.set(fieldName, objectOf(marshaller))
    override fun writeList(fieldName: String, listWriter: InputFieldWriter.ListWriter?) =
        fields.set(fieldName, listWriter?.let { JsonListWriter().also(it::write).items })
}

private class JsonListWriter : InputFieldWriter.ListItemWriter {
    val items = ArrayList<Any?>()

    override fun writeString(value: String?) { items += value }
    override fun writeInt(value: Int?) { items += value }
    override fun writeLong(value: Long?) { items += value }
    override fun writeDouble(value: Double?) { items += value }
    override fun writeBoolean(value: Boolean?) { items += value }
    override fun writeCustom(scalarType: ScalarType, value: Any?) { items += value }
    override fun writeObject(marshaller: InputFieldMarshaller?) { items += objectOf(marshaller) }
}

private fun JsonElement.toObject(): JsonObject =
    if (isJsonObject) asJsonObject else throw JsonDataException("Expected an object but was $this")

@Suppress("UNCHECKED_CAST")
private fun <T> JsonElement.toCustom(scalarType: ScalarType): T = gson.fromJson(this, scalarType.javaType()) as T

/** Reads the fields of one JSON object; a missing or null field reads as null. */
internal class JsonResponseReader(private val json: JsonObject) : ResponseReader {

    private fun value(field: ResponseField) = json.get(field.responseName())?.takeUnless { it.isJsonNull }

    override fun readString(field: ResponseField) = value(field)?.asString
    override fun readInt(field: ResponseField) = value(field)?.asInt
    override fun readLong(field: ResponseField) = value(field)?.asLong
    override fun readDouble(field: ResponseField) = value(field)?.asDouble
    override fun readBoolean(field: ResponseField) = value(field)?.asBoolean

    override fun <T> readObject(field: ResponseField, objectReader: ResponseReader.ObjectReader<T>): T? =
        value(field)?.let { objectReader.read(JsonResponseReader(it.toObject())) }

    override fun <T> readList(field: ResponseField, listReader: ResponseReader.ListReader<T>): List<T>? =
        value(field)?.asJsonArray?.map { listReader.read(JsonListItemReader(it)) }

    override fun <T> readCustomType(field: ResponseField.CustomTypeField): T? = value(field)?.toCustom(field.scalarType())

    /** Hands this object to [conditionalTypeReader] with its __typename. */
    override fun <T> readConditional(field: ResponseField, conditionalTypeReader: ResponseReader.ConditionalTypeReader<T>): T? =
        json.get("__typename")?.takeUnless { it.isJsonNull }?.let { conditionalTypeReader.read(it.asString, this) }
}

private class JsonListItemReader(item: JsonElement) : ResponseReader.ListItemReader {
    private val value = item.takeUnless { it.isJsonNull }

    override fun readString() = value?.asString
    override fun readInt() = value?.asInt
    override fun readLong() = value?.asLong
    override fun readDouble() = value?.asDouble
    override fun readBoolean() = value?.asBoolean
    override fun <T> readCustomType(scalarType: ScalarType): T? = value?.toCustom(scalarType)

    override fun <T> readObject(objectReader: ResponseReader.ObjectReader<T>): T? =
        value?.let { objectReader.read(JsonResponseReader(it.toObject())) }

    override fun <T> readList(listReader: ResponseReader.ListReader<T>): List<T>? =
        value?.asJsonArray?.map { listReader.read(JsonListItemReader(it)) }
}
