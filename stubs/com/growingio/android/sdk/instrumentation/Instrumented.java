// Stand-in for the GrowingIO SDK marker annotation that its Gradle plugin puts on instrumented listeners.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
