package com.cisco.nm.uii.taglib.html;

/**
 * UII's ButtonTag: Struts' html tag of the same name, under the UII tag library.
 */
public class ButtonTag extends org.apache.struts.taglib.html.ButtonTag {
}
