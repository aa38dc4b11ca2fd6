package com.cisco.nm.uid.taglib.html;

/**
 * Tag for input fields of type "select".
 */
public class SelectTag extends com.cisco.nm.uii.taglib.html.SelectTag {
}
