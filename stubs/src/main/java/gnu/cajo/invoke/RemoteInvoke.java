/*
 * Stand-in for the cajo library (gnu.cajo, not served by a registry): objects exported over RMI
 * and called by method name. See README.md, "Stand-ins".
 */
package gnu.cajo.invoke;

/** An object that can be called remotely by method name. */
public interface RemoteInvoke extends java.rmi.Remote {
    Object invoke(String method, Object args) throws Exception;
}
