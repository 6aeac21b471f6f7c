// Stand-in for Realm Java 10 (io.realm:realm-android-library): the base types of stored model classes.
package io.realm

interface RealmModel

abstract class RealmObject : RealmModel
