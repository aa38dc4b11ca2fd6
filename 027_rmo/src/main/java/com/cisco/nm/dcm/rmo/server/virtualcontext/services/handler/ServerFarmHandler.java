/*
 * Before a server farm is created or updated, checks and adjusts its real servers against the
 * global real server objects, then hands the farm to the generic ServiceHandler. Host farms match
 * each real server to a global server by IP address and take that server's name. Redirect farms
 * force the port to zero and create any global redirect server that is missing. Both kinds reject
 * duplicate real servers, and global objects are read and created through the inherited adapter.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceObjectHelper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ServerFarmHandler extends ServiceHandler  {

    public void create( ServiceObject obj ) throws VCServiceObjectException {
        fixRealServers(obj);
        super.create(obj); 
    }

    public void update( ServiceObject obj ) throws VCServiceObjectException {
        fixRealServers(obj);
        super.update(obj);
    }

    
    /**
     * A farm with no real servers passes without checks, even if it has no type; a type that is
     * neither host nor redirect is accepted with its servers unchanged.
     */
    private void fixRealServers(ServiceObject obj) throws VCServiceObjectException {
        ServerFarm sf = (ServerFarm)obj;
        RealServer[] realServers = sf.getRealServers();
        if (realServers == null || realServers.length == 0) {
            return;
        }
        ServerFarm.Type sfType = sf.getType();
        
        if (sfType == null) {
            throw new VCServiceObjectException("Server farm \"" + sf.getName() +"\" does not specify type");
        }
        if (sfType == ServerFarm.Type.host) {
            fixHostRealServers(realServers);
        } else if (sfType == ServerFarm.Type.redirect) {
            fixRedirectServers(realServers);
        }
    }

    private GlobalRealServer getGlobalRealServer(String name) {
        try { 
            // Any lookup failure is treated as "not found" and gives null.
            GlobalRealServer grs = (GlobalRealServer)ServiceObjectHelper.get(
                    GlobalRealServer.class, new String[] { name }, adapter);
            return grs;
        } catch (VCServiceObjectException e) {
            return null;
        }
    }

    private void createGlobalRealServer(String name, GlobalRealServer.Type type, String ipAddr)
        throws VCServiceObjectException {
        GlobalRealServer grs = new GlobalRealServer();
        grs.setName(name);
        grs.setType(type);
        // Redirect servers are created with no address, so setIpAddr is skipped for them.
        if (ipAddr != null) {
            grs.setIpAddr(ipAddr);
        }
        ServiceObjectHelper helper = new ServiceObjectHelper(grs);
        helper.create(adapter);
    }

    /**
     * For example, a global server of type redirect that is used in a host farm is rejected, as is
     * a global server with no type.
     */
    private void checkType(GlobalRealServer.Type type, GlobalRealServer grs) throws VCServiceObjectException {
        if (grs.getType() == null) {
            throw new VCServiceObjectException("Global real server " + grs.getName() +
                                               " has unspecified type");
        }
        if (grs.getType() != type) {
            throw new VCServiceObjectException("Global real server " + grs.getName() + 
                                               " type " + grs.getType() +
                                               " does not match server farm type " + type);
        }
    }

    /**
     * A new checker is made for each call, so duplicates are detected only within one farm's list;
     * the first occurrence of a key always passes.
     */
    private static class DupChecker {

        private Set<String> set = new HashSet();

        void check(String name) throws VCServiceObjectException {
            if (set.contains(name)) {
                throw new VCServiceObjectException("Duplicate real server: " + name);
            }
            set.add(name);          
        }
    }
    
    private void fixRedirectServers(RealServer[] realServers)
        throws VCServiceObjectException {
        DupChecker dups = new DupChecker();
        // Redirect duplicates are detected by name alone, since every port is forced to 0.
        for (RealServer rs : realServers) {
            dups.check(rs.getName());
            rs.setPort(0); 
            GlobalRealServer grs = getGlobalRealServer(rs.getName());
            if (grs != null) {
                checkType(GlobalRealServer.Type.redirect, grs);
            } else {
                // The global server is created right away, one entry at a time, before the farm
                // itself is written.
                createGlobalRealServer(rs.getName(), GlobalRealServer.Type.redirect, null);
            }
        }
    }

    private void fixHostRealServers(RealServer[] realServers) throws VCServiceObjectException {
        // All global servers are read once and indexed by name and by address; if two share an
        // address, the later one in the list wins.
        GlobalRealServer[] grss = (GlobalRealServer[]) ServiceObjectHelper.list(
            GlobalRealServer.class, adapter);
        HashMap<String, GlobalRealServer> map = new HashMap();
        HashMap<String, GlobalRealServer> byName = new HashMap();
        for (GlobalRealServer grs : grss) {
            byName.put(grs.getName(), grs);
            if (grs.getIpAddr() != null) {
                map.put(grs.getIpAddr(), grs);
            }
        }
        DupChecker dups = new DupChecker();
        for (RealServer rs : realServers) {
            // Fields that apply only to redirect servers are cleared.
            rs.setWebHostRedirection(null);
            rs.setRedirectCode(null);
            // A server without an address gets no global check at all. It names the global server
            // of that name, whose address its shared Globalrealserver row is written with again.
            if (rs.getIpAddr() == null) {
                GlobalRealServer grs = byName.get(rs.getName());
                if (grs != null) {
                    rs.setIpAddr(grs.getIpAddr());
                }
                dups.check(rs.getName() + ":" + rs.getPort());
                continue;
            }
            // When the address matches, the real server takes the global server's name. For
            // example, two entries with the same address and port 80 but different names both
            // become that name and are then rejected as duplicates.
            GlobalRealServer grs = map.get(rs.getIpAddr());
            if (grs != null) {
                checkType(GlobalRealServer.Type.host, grs);
                rs.setName(grs.getName());
            } else {
                // A new address whose name is already taken by a global server is refused;
                // otherwise nothing is created here for host servers.
                grs = getGlobalRealServer(rs.getName());
                if (grs != null) {
                    throw new VCServiceObjectException("Real server \"" + rs.getName() +
                                                       "\" already exists");
                }
            }
            // Duplicates are detected by name plus port, so one server on ports 80 and 8080 is
            // allowed.
            dups.check(rs.getName() + ":" + rs.getPort());
        }
    }
}
