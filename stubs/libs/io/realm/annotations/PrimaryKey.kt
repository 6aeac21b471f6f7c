// Stand-in for Realm Java 10 (io.realm:realm-annotations): marks the field that keys a stored class.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
