/*
 * Exposes a fixed subset of java.lang.String methods as expression functions. It hands
 * JavaObjectConversions the String class, a converter from Value to String, the registry set, a
 * string. prefix and an allow list of method signatures. Only the signatures listed here are
 * offered for exposure; how they are matched, named and registered is decided inside
 * JavaObjectConversions.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.system.JavaObjectConversions;
import com.cisco.nm.util.types.Value;

public class JavaStringConversions
{
    /**
     * Entries follow the text form of java.lang.reflect.Method.toString(): modifiers, return type,
     * declaring class, method name and fully qualified parameter types with no space after commas.
     * Overloads are listed one by one, for example indexOf with and without a start index. Every
     * listed method returns an int, a boolean or a String.
     */
    private static final String[] allowedMethods = {
        "public int java.lang.String.hashCode()",
        "public int java.lang.String.compareTo(java.lang.String)",
        "public int java.lang.String.indexOf(java.lang.String,int)",
        "public int java.lang.String.indexOf(java.lang.String)",
        "public int java.lang.String.codePointAt(int)",
        "public int java.lang.String.codePointBefore(int)",
        "public int java.lang.String.codePointCount(int,int)",
        "public int java.lang.String.compareToIgnoreCase(java.lang.String)",
        "public boolean java.lang.String.endsWith(java.lang.String)",
        "public boolean java.lang.String.equalsIgnoreCase(java.lang.String)",
        "public boolean java.lang.String.isEmpty()",
        "public int java.lang.String.lastIndexOf(int)",
        "public int java.lang.String.lastIndexOf(java.lang.String,int)",
        "public int java.lang.String.length()",
        "public int java.lang.String.offsetByCodePoints(int,int)",
        "public boolean java.lang.String.regionMatches(boolean,int,java.lang.String,int,int)",
        "public boolean java.lang.String.regionMatches(int,java.lang.String,int,int)",
        "public java.lang.String java.lang.String.replace(java.lang.CharSequence,java.lang.CharSequence)",
        "public java.lang.String java.lang.String.replaceAll(java.lang.String,java.lang.String)",
        "public java.lang.String java.lang.String.replaceFirst(java.lang.String,java.lang.String)",
        "public boolean java.lang.String.startsWith(java.lang.String,int)",
        "public boolean java.lang.String.startsWith(java.lang.String)",
        "public java.lang.String java.lang.String.substring(int,int)",
        "public java.lang.String java.lang.String.substring(int)",
        "public java.lang.String java.lang.String.toLowerCase()",
        "public java.lang.String java.lang.String.toUpperCase()",
        "public java.lang.String java.lang.String.trim()"
    };

    /**
     * Only delegates; the functions it produces are added to the registry set passed in, so this
     * call must come before that set is used to resolve string. functions.
     */
    public static void createFunctions(FunctionRegistrySet registrySet)
    {
        JavaObjectConversions.createFunctions(
                String.class,
                new JavaObjectConversions.JavaConversionFunctionObject() {
                        // Each Value is turned into a String through asString, so values of other
                        // types are handled in their text form.
                        public Object getObject(Value value) {
                            return value.asString();
                        }
                    },
                registrySet,
                "string.",
                allowedMethods
                );
    }
}
