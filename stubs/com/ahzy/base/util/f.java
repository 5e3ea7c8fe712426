/*
 * Stand-in for the ahzy base library's binding helper (com.ahzy.base.util.f): inflates the ViewBinding
 * named by a page's generic type argument through its generated static inflate method.
 */
package com.ahzy.base.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class f {
    private f() {
    }

    /** Inflates the first ViewBinding type argument found up the page's class hierarchy. */
    @SuppressWarnings("unchecked")
    public static <VB> VB b(Object page, LayoutInflater inflater, ViewGroup container) {
        Class<?> cls = page.getClass();
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                    .invoke(null, inflater, container, false);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("no ViewBinding type argument on " + page.getClass());
    }
}
