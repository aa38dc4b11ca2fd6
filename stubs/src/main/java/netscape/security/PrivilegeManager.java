/*
 * Stand-in for the browser's privilege manager of signed applets (netscape.security), which is
 * not served: the stand-in browser (stubs.browser.AppletFrame) runs its applets with the
 * privileges of the program itself, so a privilege is enabled and reverted without a prompt.
 * See README.md, "Stand-ins".
 */
package netscape.security;

public class PrivilegeManager {

    public static void enablePrivilege(String target) {
    }

    public static void revertPrivilege(String target) {
    }
}
