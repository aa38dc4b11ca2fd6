package com.cisco.nm.uii.taglib.html;

/**
 * UII's PasswordTag: Struts' html tag of the same name, under the UII tag library.
 */
public class PasswordTag extends org.apache.struts.taglib.html.PasswordTag {
}
