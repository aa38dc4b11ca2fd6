package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils;

import java.io.Serializable;

/**
 * Shared static flag recording whether OK was pressed.
 */

public class Ok_flag  implements Serializable {
 /**
  * Static, so every Ok_flag instance shares one value, and constructing a new one resets it to
  * false.
  */
 public static boolean ok_press;

    /**
     * Creates a new Ok_flag object.
     */
    public Ok_flag() {
		ok_press = false;
    }

    public void setValue(boolean x) {
		ok_press = x;
    }

    public boolean getValue() {
		return ok_press;
    }
}
