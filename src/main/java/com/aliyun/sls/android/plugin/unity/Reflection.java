/*
 * Reaches classes, fields, methods and constructors by name through Java reflection, so callers
 * need no compile-time reference to the target type. Each helper catches every Throwable, prints
 * its stack trace and returns null. A null result can therefore mean either a failure or a real
 * null value.
 */
package com.aliyun.sls.android.plugin.unity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Describe: 反射
 */
public final class Reflection {

    /**
     * Finds the field only among members declared on clsName itself, not inherited ones.
     * setAccessible lets private fields be read, and for a static field the instance argument is
     * ignored.
     */
    static Object getStaticField(String clsName, String fieldName, Object instance) {
        try {
            Class<?> cls = Class.forName(clsName);
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(instance);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes null as the receiver, so only static methods can succeed. A void method also yields
     * null.
     */
    static Object invokeStaticMethod(String clsName, String methodName, Object[] args, Class<?>... parameterTypes) {
        try {
            Class<?> cls = Class.forName(clsName);
            Method method = cls.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null args uses the no-argument constructor. Otherwise only a public constructor matching
     * parameterTypes is found.
     */
    static Object newInstance(String clsName, Object args[], Class<?>... parameterTypes) {
        try {
            Class<?> cls = Class.forName(clsName);
            if (args == null) {
                return cls.newInstance();
            } else {
                Constructor<?> con = cls.getConstructor(parameterTypes);
                return con.newInstance(args);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
