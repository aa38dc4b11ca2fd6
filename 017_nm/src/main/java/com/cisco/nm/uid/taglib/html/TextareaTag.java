package com.cisco.nm.uid.taglib.html;

/**
 * Tag for input fields of type "textarea".
 */
public class TextareaTag extends com.cisco.nm.uii.taglib.html.TextareaTag {
}
