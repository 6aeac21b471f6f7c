// Stand-in for Realm Java 10 (io.realm:realm-android-library): the migration types. The schema is a
// record of the classes and fields a migration declares; stored objects are the app's own classes.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class DynamicRealm internal constructor(val schema: RealmSchema)

/**
 * Realm's FieldAttribute also has INDEXED and PRIMARY_KEY; this stub has only REQUIRED.
 */
enum class FieldAttribute { REQUIRED }

class RealmSchema internal constructor() {
    private val classes = HashMap<String, RealmObjectSchema>()

    fun get(className: String): RealmObjectSchema? = classes[className]

    fun create(className: String): RealmObjectSchema {
        require(className !in classes) { "Class already exists: $className" }
        return RealmObjectSchema().also { classes[className] = it }
    }

    fun remove(className: String) {
        classes.remove(className)
    }
}

class RealmObjectSchema internal constructor() {
    private val fields = LinkedHashMap<String, Any>()
    private val required = HashSet<String>()
    private var primaryKey: String? = null

    /**
     * Any class is taken as a field type here, whereas Realm throws IllegalArgumentException for a
     * type it cannot store.
     */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute) =
        add(fieldName, fieldType).also { if (FieldAttribute.REQUIRED in attributes) required.add(fieldName) }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema) = add(fieldName, objectSchema)

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema) = add(fieldName, listOf(objectSchema))

    fun removeField(fieldName: String) = apply {
        checkNotNull(fields.remove(fieldName)) { "Field name doesn't exist on object '$fieldName'" }
        required.remove(fieldName)
        if (primaryKey == fieldName) primaryKey = null
    }

    fun addPrimaryKey(fieldName: String) = apply {
        check(fieldName in fields && primaryKey == null) { "Cannot add primary key '$fieldName'" }
        primaryKey = fieldName
    }

    private fun add(fieldName: String, type: Any) = apply {
        require(fieldName !in fields) { "Field already exists: $fieldName" }
        fields[fieldName] = type
    }
}
