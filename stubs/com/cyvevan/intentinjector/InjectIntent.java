// Stand-in for com.cyvevan.intentinjector: a field that IntentInjector fills from the intent extra of this key.
package com.cyvevan.intentinjector;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectIntent {
    String value();
}
