/*
 * Makes the inherited cancel tag available in this package without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class CancelTag extends com.cisco.nm.uii.taglib.html.CancelTag
{
}
