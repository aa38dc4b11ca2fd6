/*
 * Stand-in for the cajo library (gnu.cajo, not served by a registry): objects exported over RMI
 * and called by method name. See README.md, "Stand-ins".
 */
package gnu.cajo.invoke;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Exports a local object over RMI; a remote caller calls its public methods by name. config
 * sets the port (and the host named in the references) the objects exported next use.
 */
public class Remote implements RemoteInvoke {

    private static String clientHost;
    private static int clientPort = 0;

    private final Object item;

    public Remote(Object item) throws RemoteException {
        this.item = item;
        UnicastRemoteObject.exportObject(this, clientPort);
    }

    /** Sets the host and port the objects exported next are reached at. */
    public static synchronized void config(String serverHost, int serverPort, String clientHost, int clientPort) {
        if (serverHost != null)
            System.setProperty("java.rmi.server.hostname", serverHost);
        Remote.clientHost = clientHost != null ? clientHost : serverHost;
        Remote.clientPort = serverPort;
    }

    /** The host remote callers reach the exported objects at. */
    public static synchronized String getClientHost() throws java.net.UnknownHostException {
        if (clientHost != null)
            return clientHost;
        String h = System.getProperty("java.rmi.server.hostname");
        return h != null ? h : InetAddress.getLocalHost().getHostName();
    }

    /** The port the objects exported next listen on. */
    public static synchronized int getClientPort() {
        return clientPort;
    }

    public Object invoke(String method, Object args) throws Exception {
        Object[] a = args == null ? new Object[0] : args instanceof Object[] ? (Object[]) args : new Object[] { args };
        for (Method m : item.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == a.length)
                return m.invoke(item, a);
        }
        throw new NoSuchMethodException(method);
    }
}
