/*
 * Declares a table type that adds nothing to its TableBD base.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage;

import com.cisco.nm.uid.base.TableBD;

public class ServiceTableBD extends TableBD {
}
