package com.cisco.nm.uii.taglib.html;

/**
 * UII's HiddenTag: Struts' html tag of the same name, under the UII tag library.
 */
public class HiddenTag extends org.apache.struts.taglib.html.HiddenTag {
}
