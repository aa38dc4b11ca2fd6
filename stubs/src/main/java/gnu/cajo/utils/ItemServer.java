/*
 * Stand-in for the cajo library (gnu.cajo, not served by a registry): objects exported over RMI
 * and called by method name. See README.md, "Stand-ins".
 */
package gnu.cajo.utils;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

import gnu.cajo.invoke.Remote;

/** Binds exported objects by name in an RMI registry on the port Remote.config set. */
public class ItemServer {
    private static final Map<Integer, Registry> registries = new HashMap<Integer, Registry>();

    /** Exports the item and binds it under the name; returns the exported object. */
    public static synchronized Remote bind(Object item, String name) throws RemoteException {
        int port = Remote.getClientPort();
        Registry registry = registries.get(port);
        if (registry == null) {
            registry = LocateRegistry.createRegistry(port);
            registries.put(port, registry);
        }
        Remote remote = item instanceof Remote ? (Remote) item : new Remote(item);
        registry.rebind(name, remote);
        return remote;
    }
}
