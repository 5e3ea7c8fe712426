// Stands in for the service framework's network kit REST annotation (com.huawei.hms.network.restclient.anno.POST):
// marks an interface method as an HTTP POST; the value is an optional relative path.
package com.huawei.hms.network.restclient.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {
    String value() default "";
}
