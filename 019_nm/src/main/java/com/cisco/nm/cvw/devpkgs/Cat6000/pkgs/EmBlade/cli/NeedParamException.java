/*
 * Bare checked exception; only its type tells callers what happened.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli;

import java.io.Serializable;

public class NeedParamException extends Exception implements Serializable {

}
