package com.cisco.nm.uii.taglib.html;

/**
 * UII's ImageTag: Struts' html tag of the same name, under the UII tag library.
 */
public class ImageTag extends org.apache.struts.taglib.html.ImageTag {
}
