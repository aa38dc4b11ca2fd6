/*
 * Adds nothing to GroupBD; it is a separately named group subclass.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.uid.base.GroupBD;

public class SystemGroupBD extends GroupBD {
}
