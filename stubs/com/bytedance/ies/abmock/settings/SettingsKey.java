// Stand-in for com.bytedance.ies.abmock: marks a settings class.
package com.bytedance.ies.abmock.settings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SettingsKey {
    String value() default "";
}
