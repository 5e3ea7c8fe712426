/*
 * Stand-in for the base library's Streaming marker (com.ahzy.base.net.convert, not served by any
 * registry): a service method whose response body is read as a stream.
 */
package com.ahzy.base.net.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Streaming {
}
