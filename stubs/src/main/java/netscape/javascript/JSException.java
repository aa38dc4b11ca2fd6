/*
 * Stand-in for the browser's LiveConnect error (netscape.javascript): see JSObject.
 */
package netscape.javascript;

public class JSException extends RuntimeException {

    public JSException(String message) {
        super(message);
    }
}
