/*
 * Upgrades the app's Realm database schema in ordered steps up to CURRENT_SCHEMA_VERSION, working
 * on the DynamicRealm schema that Realm hands to migrate. migrate picks steps only by the stored
 * oldVersion, so a version-1 database runs step 1→2 and then step 2→3 on the same schema. Step 1→2
 * drops a field and a class. Step 2→3 adds guide, video and category classes plus three
 * localized-detail classes, creating each class before any class that links to it.
 */
package app.renrario.persistence.realm

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema

/**
 * Highest version the steps below reach; migrate has no check for anything above this, so a new
 * step also needs its own oldVersion check there.
 */
const val CURRENT_SCHEMA_VERSION = 3L

class DBRealmMigrationHelper : RealmMigration {

    /**
     * newVersion is only logged and steps are chosen solely from oldVersion: oldVersion 1 runs
     * both steps, 2 runs only the second, and 3 or higher runs none.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        logD(LogCategory.System, "migration: old version: $oldVersion new version: $newVersion")
        val schema = realm.schema

        // go through version migrations if required
        if (oldVersion < 2) {
            // 1 -> 2
            migrateFromVersion1To2(schema)
        }
        // A separate if rather than else-if lets steps chain, and it must stay after the first
        // check because step 2→3 expects the schema that step 1→2 leaves.
        if (oldVersion < 3) {
            // 2 -> 3
            migrateFromVersion2To3(schema)
        }
    }

    private fun migrateFromVersion1To2(schema: RealmSchema) {
        logD(LogCategory.System, "migrateFromVersion1To2 doing migration for version less than 2 to 2")

        // remove not needed field 'weatherData' from treatment model
        schema.get("TreatmentDataRealm")?.removeField("weatherData")

        schema.remove("WeatherDataRealm")
    }

    private fun migrateFromVersion2To3(schema: RealmSchema) {
        logD(LogCategory.System, "migrateFromVersion2To3 doing migration for version less than 3 to 3")

        // guide
        val guideRealm = schema.create("GierGuideRealm")
        // FieldAttribute.REQUIRED makes these String fields non-nullable.
        guideRealm.addField("id", String::class.java, FieldAttribute.REQUIRED)
        guideRealm.addField("name", String::class.java, FieldAttribute.REQUIRED)
        guideRealm.addField("fileUrl", String::class.java, FieldAttribute.REQUIRED)
        guideRealm.addField("imgUrl", String::class.java, FieldAttribute.REQUIRED)
        // The primary key makes id unique across GierGuideRealm objects.
        guideRealm.addPrimaryKey("id")
        // The class just created is looked up again to serve as the link target for the video's
        // guide field below.
        val gierGuideRealmObjectSchema = schema.get("GierGuideRealm")

        // video
        if (null != gierGuideRealmObjectSchema) {
            val gierVideoRealm = schema.create("GierVideoRealm")
            gierVideoRealm.addField("id", String::class.java, FieldAttribute.REQUIRED)
            gierVideoRealm.addField("name", String::class.java, FieldAttribute.REQUIRED)
            gierVideoRealm.addField("fileUrl", String::class.java, FieldAttribute.REQUIRED)
            gierVideoRealm.addField("imgUrl", String::class.java, FieldAttribute.REQUIRED)
            // Without REQUIRED this String is nullable, so a video may have no next video.
            gierVideoRealm.addField("nextVideoId", String::class.java)
            // This is a single-object link to a guide, so it depends on GierGuideRealm existing
            // first.
            gierVideoRealm.addRealmObjectField("guide", gierGuideRealmObjectSchema)
            gierVideoRealm.addField("active", Boolean::class.java, FieldAttribute.REQUIRED)
            // Kotlin's Int::class.java is the primitive int class, which together with REQUIRED
            // gives a non-null integer.
            gierVideoRealm.addField("order", Int::class.java, FieldAttribute.REQUIRED)
            gierVideoRealm.addPrimaryKey("id")
        }

        // category
        val gierVideoRealmObjectSchema = schema.get("GierVideoRealm")
        // The category class is only created when the video class exists, because its videos list
        // needs that schema as its element type.
        if (null != gierVideoRealmObjectSchema) {
            val gierCategoryRealm = schema.create("GierCategoryRealm")
            gierCategoryRealm.addField("name", String::class.java, FieldAttribute.REQUIRED)
            gierCategoryRealm.addField("active", Boolean::class.java, FieldAttribute.REQUIRED)
            gierCategoryRealm.addField("order", Int::class.java, FieldAttribute.REQUIRED)
            gierCategoryRealm.addRealmListField("videos", gierVideoRealmObjectSchema)
            // Categories are keyed by name and have no separate id field.
            gierCategoryRealm.addPrimaryKey("name")
        }

        // category localized details
        val gierCategoryRealmLocalizedDetail = schema.create("GierCategoryLocalizedDetailRealm")
        // None of the three localized-detail classes gets a primary key, and each refers to its
        // parent by a plain String id rather than a Realm link; languageCode marks which language
        // a row holds.
        gierCategoryRealmLocalizedDetail.addField("categoryId", String::class.java, FieldAttribute.REQUIRED)
        gierCategoryRealmLocalizedDetail.addField("languageCode", String::class.java, FieldAttribute.REQUIRED)
        gierCategoryRealmLocalizedDetail.addField("nameText", String::class.java, FieldAttribute.REQUIRED)
        // descriptionText is nullable, while every field of the video and guide detail classes is
        // required.
        gierCategoryRealmLocalizedDetail.addField("descriptionText", String::class.java)

        // video localized details
        val gierVideoRealmLocalizedDetail = schema.create("GierVideoLocalizedDetailRealm")
        gierVideoRealmLocalizedDetail.addField("videoId", String::class.java, FieldAttribute.REQUIRED)
        gierVideoRealmLocalizedDetail.addField("languageCode", String::class.java, FieldAttribute.REQUIRED)
        gierVideoRealmLocalizedDetail.addField("nameText", String::class.java, FieldAttribute.REQUIRED)
        gierVideoRealmLocalizedDetail.addField("fullInformation", String::class.java, FieldAttribute.REQUIRED)
        gierVideoRealmLocalizedDetail.addField("shortInformation", String::class.java, FieldAttribute.REQUIRED)
        gierVideoRealmLocalizedDetail.addField("learning", String::class.java, FieldAttribute.REQUIRED)
        gierVideoRealmLocalizedDetail.addField("duration", String::class.java, FieldAttribute.REQUIRED)

        // guide localized details
        val gierGuideRealmLocalizedDetail = schema.create("GierGuideLocalizedDetailRealm")
        gierGuideRealmLocalizedDetail.addField("guideId", String::class.java, FieldAttribute.REQUIRED)
        gierGuideRealmLocalizedDetail.addField("languageCode", String::class.java, FieldAttribute.REQUIRED)
        gierGuideRealmLocalizedDetail.addField("nameText", String::class.java, FieldAttribute.REQUIRED)
        gierGuideRealmLocalizedDetail.addField("fullInformation", String::class.java, FieldAttribute.REQUIRED)
        gierGuideRealmLocalizedDetail.addField("shortInformation", String::class.java, FieldAttribute.REQUIRED)
        gierGuideRealmLocalizedDetail.addField("author", String::class.java, FieldAttribute.REQUIRED)
    }
}
