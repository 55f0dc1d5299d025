/*
 * Marks a type with a route path and an optional group, which is empty by default; the marker is
 * kept in class files but is not readable through runtime reflection.
 */
package com.fq.android.fangtai.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 标记路由
 * @param path 标记路由路径
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Router {
    String path();

    String group() default "";
}
