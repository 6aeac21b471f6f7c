// Stand-in for Realm Java 10 (io.realm:realm-android-library): the Rx factory handed to
// RealmConfiguration.Builder.rxFactory. The app asks it for no observables, so it only keeps its flag.
package io.realm.rx

class RealmObservableFactory(internal val emitFrozenObjects: Boolean)
