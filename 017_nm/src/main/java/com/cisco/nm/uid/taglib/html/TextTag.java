package com.cisco.nm.uid.taglib.html;

/**
 * Tag for input fields of type "text".
 */
public class TextTag extends com.cisco.nm.uii.taglib.html.TextTag {
}
