package com.cisco.nm.uii.taglib.html;

/**
 * UII's HtmlTag: Struts' html tag of the same name, under the UII tag library.
 */
public class HtmlTag extends org.apache.struts.taglib.html.HtmlTag {
}
