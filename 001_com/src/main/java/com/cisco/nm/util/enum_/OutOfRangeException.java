/*
 * Unchecked exception that both ranged setters throw when a value falls outside its limits.
 */
package com.cisco.nm.util.enum_;

public class OutOfRangeException extends RuntimeException
{
    public OutOfRangeException() { }
    public OutOfRangeException(String msg) { super(msg); }
}
