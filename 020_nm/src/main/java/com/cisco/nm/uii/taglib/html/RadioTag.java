package com.cisco.nm.uii.taglib.html;

/**
 * UII's RadioTag: Struts' html tag of the same name, under the UII tag library.
 */
public class RadioTag extends org.apache.struts.taglib.html.RadioTag {
}
