package com.cisco.mspring.util.cli;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Arg is an annotation for arguments. It can be either a field or
 * a method. In either a field or method descriptions are used in
 * automatically generated documentation. If shortName or longName
 * is omitted, the name of the annotated field or method is used.
 * For methods <b>defaultValue</b> is not applied.
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface Arg {
    /**
     * An empty value makes the annotated member's own name the short name; longName follows the
     * same rule.
     */
    public String shortName() default ""; // e.g., max
    public String longName() default ""; // e.g., maxvalue
    public String description() default ""; 
    /**
     * Only consumeArgs applies this, converting it with the field's type the first time it scans
     * an instance; methods ignore it.
     */
    public String defaultValue() default ""; // applies to fields only
}
