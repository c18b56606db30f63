// Stand-in for com.bytedance.retrofit2 (an HTTP client in the shape of Retrofit): a request
// method with the path it asks for. IRetrofit.create serves interfaces that use it.
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {
    String value() default "";
}
