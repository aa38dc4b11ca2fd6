/*
 * Re-exposes the datatype date tag in this html package, adding no members.
 */
package com.cisco.nm.uid.taglib.html;

public class DateTag extends com.cisco.nm.uii.taglib.datatype.DateTag
{

}
