package com.cisco.nm.uii.taglib.html;

/**
 * UII's BaseTag: Struts' html tag of the same name, under the UII tag library.
 */
public class BaseTag extends org.apache.struts.taglib.html.BaseTag {
}
