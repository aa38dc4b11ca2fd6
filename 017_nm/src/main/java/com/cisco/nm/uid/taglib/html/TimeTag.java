package com.cisco.nm.uid.taglib.html;

/**
 * Renders a time format field.
 */
public class TimeTag extends com.cisco.nm.uii.taglib.datatype.TimeTag {
}
