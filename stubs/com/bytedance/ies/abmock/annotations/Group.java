// Stand-in for com.bytedance.ies.abmock: marks a group (value) of an experiment or setting; the
// group marked true (under any of the three names) is the one a key answers by default.
package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Group {
    boolean value() default false;

    boolean a() default false;

    boolean isDefault() default false;
}
