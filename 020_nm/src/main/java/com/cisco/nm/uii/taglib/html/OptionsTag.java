package com.cisco.nm.uii.taglib.html;

/**
 * UII's OptionsTag: Struts' html tag of the same name, under the UII tag library.
 */
public class OptionsTag extends org.apache.struts.taglib.html.OptionsTag {
}
