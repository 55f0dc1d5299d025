/*
 * Type-level marker annotation kept only in source, so it is gone from compiled classes; its
 * string value defaults to empty.
 */
package com.cyvevan.packetparser.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)//指定使用范围
public @interface ParsePacket  {
    String value() default "";
}
