/*
 * Group type with no members of its own; it behaves like GroupBD.
 */
package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.uid.base.GroupBD;

public class TemplateSetup extends GroupBD
{
}
