package com.cisco.nm.uii.taglib.html;

/**
 * UII's OptionTag: Struts' html tag of the same name, under the UII tag library.
 */
public class OptionTag extends org.apache.struts.taglib.html.OptionTag {
}
