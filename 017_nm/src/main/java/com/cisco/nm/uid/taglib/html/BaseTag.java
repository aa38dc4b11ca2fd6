/*
 * Exposes the inherited base tag in this package, adding no members of its own.
 */
package com.cisco.nm.uid.taglib.html;

public class BaseTag extends com.cisco.nm.uii.taglib.html.BaseTag
{
}
