package com.cisco.nm.uii.taglib.html;

/**
 * UII's TextTag: Struts' html tag of the same name, under the UII tag library.
 */
public class TextTag extends org.apache.struts.taglib.html.TextTag {
}
