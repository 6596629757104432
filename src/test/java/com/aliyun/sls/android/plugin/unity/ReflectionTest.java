/*
 * Exercises Reflection's name-based helpers against the nested Target class: reading a private
 * static field, calling a private static method chosen by its parameter types, and constructing
 * with or without arguments. It also checks that each helper gives null instead of throwing when
 * the class, member or signature does not match.
 */
package com.aliyun.sls.android.plugin.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ReflectionTest {
    /**
     * getName gives the binary name of a nested class, with '$' between outer and inner, so the
     * helpers receive the form that class lookup by name expects.
     */
    private static final String TARGET = Target.class.getName();

    public static class Target {
        private static String secret = "hidden";
        final String value;

        public Target() {
            this("none");
        }

        public Target(String value) {
            this.value = value;
        }

        private static int twice(int number) {
            return 2 * number;
        }
    }

    @Test
    public void readsStaticFieldsInvokesStaticMethodsAndMakesInstances() {
        assertEquals("hidden", Reflection.getStaticField(TARGET, "secret", null));
        assertEquals(42, Reflection.invokeStaticMethod(TARGET, "twice", new Object[] {21}, int.class));
        // Null arguments are expected to pick the no-argument constructor, which delegates with
        // "none".
        assertEquals("none", ((Target) Reflection.newInstance(TARGET, null)).value);
        assertEquals("given", ((Target) Reflection.newInstance(TARGET, new Object[] {"given"}, String.class)).value);
    }

    @Test
    public void failuresGiveNull() {
        assertNull(Reflection.getStaticField("no.such.Class", "secret", null));
        assertNull(Reflection.getStaticField(TARGET, "missing", null));
        // twice takes an int, so asking for a long parameter finds no method and is expected to
        // give null rather than an exception.
        assertNull(Reflection.invokeStaticMethod(TARGET, "twice", new Object[] {21}, long.class));
        // Target has no constructor taking an int, so this lookup fails as well.
        assertNull(Reflection.newInstance(TARGET, new Object[] {1}, int.class));
    }
}
