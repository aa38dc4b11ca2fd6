package com.cisco.nm.uii.taglib.html;

/**
 * UII's TextareaTag: Struts' html tag of the same name, under the UII tag library.
 */
public class TextareaTag extends org.apache.struts.taglib.html.TextareaTag {
}
