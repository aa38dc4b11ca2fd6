package com.cisco.nm.uii.taglib.html;

/**
 * UII's CheckboxTag: Struts' html tag of the same name, under the UII tag library.
 */
public class CheckboxTag extends org.apache.struts.taglib.html.CheckboxTag {
}
