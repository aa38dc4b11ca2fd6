package com.cisco.nm.uid.taglib.html;

/**
 * Renders an href to a hyperlink.
 */

public class RewriteTag extends com.cisco.nm.uii.taglib.html.RewriteTag {
}
