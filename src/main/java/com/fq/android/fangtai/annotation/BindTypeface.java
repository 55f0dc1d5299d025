package com.fq.android.fangtai.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定字体，将字体文件放置在assets子目录下,请在字体tv上添加注解
 * 例如:
 * <pre>
 *     {@link BindTypeface(value = R.id.xxx,path = ExtraTypeface.FZLTH__GB1_4)}
 *     @BindView(R.id.xxx)
 *     TextView xxxTv;
 *
 * <pre>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindTypeface {
    /**
     * Resource id of the annotated view, e.g. R.id.xxx as in the example.
     */
    int value();

    /**
     * Defaults to SYSTEM, whose asset path is empty.
     */
    ExtraTypeface path() default ExtraTypeface.SYSTEM;
}
