// Stand-in for com.bytedance.ies.abmock: names the key of an experiment class.
package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ABKey {
    String value() default "";

    String a() default "";
}
