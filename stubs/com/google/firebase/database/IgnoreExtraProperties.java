// Stand-in for the Firebase Realtime Database annotation of the same name (firebase-database is
// not served by the registries reached here). The app never talks to the Realtime Database; the
// quiz models keep the annotation only as a marker.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
