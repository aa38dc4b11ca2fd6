/*
 * Stand-in for the license manager server that 022_clm's SDK (clm.sdk.LicenseManager) talks to:
 * a licence server, which is not rebuilt. It answers over RMI as "CiscoLicenseManager" and refuses
 * every request. See README.md, "Stand-ins".
 */
package stubs.clm;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import com.cisco.nm.clm.common.LicenseManagerInterface;

/**
 * Usage: LicenseManagerServer [port] (default 1099). It accepts the SDK's version and refuses
 * everything else, login included, with a RemoteException that says so.
 */
public class LicenseManagerServer {

    public static final String NAME = "CiscoLicenseManager";
    public static final String REFUSAL = "license manager stand-in: request refused";

    /** The exported servers, held so that the RMI runtime does not collect them. */
    private static final java.util.List<LicenseManagerInterface> SERVERS = new java.util.ArrayList<>();

    /** Binds the refusing server in a new registry on the port; returns the registry. */
    public static Registry start(int port) throws RemoteException {
        InvocationHandler refuse = (proxy, method, args) -> {
            if (method.getName().equals("isSDKVersionSupported"))
                return Boolean.TRUE;
            throw new RemoteException(REFUSAL + " (" + method.getName() + ")");
        };
        LicenseManagerInterface server = (LicenseManagerInterface) Proxy.newProxyInstance(
            LicenseManagerInterface.class.getClassLoader(), new Class<?>[] { LicenseManagerInterface.class }, refuse);
        SERVERS.add(server);
        Registry registry = LocateRegistry.createRegistry(port);
        registry.rebind(NAME, UnicastRemoteObject.exportObject(server, 0));
        return registry;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1099;
        start(port);
        System.out.println(NAME + " stand-in listening on port " + port + "; it refuses every request");
        Thread.currentThread().join();
    }
}
