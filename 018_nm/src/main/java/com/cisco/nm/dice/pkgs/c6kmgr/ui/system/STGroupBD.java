/*
 * Subclass of GroupBD that adds no members and behaves as GroupBD.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.uid.base.GroupBD;

public class STGroupBD extends GroupBD
{              
}
