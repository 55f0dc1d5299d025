// Stand-in for the xUtils 2 DbUtils API: @Table names an entity's table (default: the class name with '.' as '_').
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name() default "";

    /** SQL run once right after the table is created (e.g. an index). */
    String execAfterTableCreated() default "";
}
