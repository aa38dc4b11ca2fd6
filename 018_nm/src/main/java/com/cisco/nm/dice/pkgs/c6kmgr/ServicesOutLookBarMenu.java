/*
 * Submenu item type that adds nothing to SubmenuItemBD and behaves like it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.uid.base.SubmenuItemBD;

public class ServicesOutLookBarMenu extends SubmenuItemBD {
}
