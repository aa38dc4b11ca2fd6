/*
 * Empty class with no fields or methods.
 */
package com.cisco.nm.util.parsetypes;

public class ParseItemType
{
}
