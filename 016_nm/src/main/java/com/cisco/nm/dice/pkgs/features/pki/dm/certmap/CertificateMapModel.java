/*
 * Holds the device's certificate maps, reading them from the running configuration and turning
 * edits into delivery commands. init waits for the other models, then either marks this model
 * constructed at once when the platform lacks certificate-map support, or queues one show-run
 * request whose stream accept parses into maps. certMaps keeps the order and certMapTab gives
 * lookup by name; every add or delete here updates both. generateDelivery compares the maps
 * against the _backup snapshot, which must be set before it runs.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.certmap;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.env.PKICapability;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Hashtable;
import java.util.Vector;

public class CertificateMapModel extends ModelController implements ShowRunResponseHandlerIf {

   /**
    * Snapshot of the earlier state; generateDelivery matches maps against it by name.
    */
   public transient CertificateMapModel     _backup;
   
   Vector                                   certMaps  = new Vector();
   Hashtable                                certMapTab  = new Hashtable();
   transient Env                            env;
   
   public CertificateMapModel(Env e) {
      env = e;
   }

   public Vector getCertificateMaps() {
      return (Vector) certMaps;
   }

   public CertificateMap getCertificateMap(String name) {
      return (CertificateMap) certMapTab.get(name);
   }

   public void addCertificateMap(CertificateMap map) {
      certMaps.addElement(map);
      certMapTab.put(map._name, map);
   }

   public void deleteCertificateMap(String name) {
      CertificateMap map = (CertificateMap) certMapTab.get(name); 
      certMaps.removeElement(map);
      certMapTab.remove(name);
      // Trustpoints that named the removed map have that reference cleared.
      removeDependencies(map);
   }

   @Override
   protected int nofInitialRequests() {
      // Matches the single request queued by init.
      return 1;
   }

   @Override
   public void init() throws Exception {

      env.waitForInitModels(ModelState.CONSTRUCTED);
      
      PKICapability capablity = env.getPlatform().getCapability();
      // Without the capability no request is queued, so the state changes here instead of in
      // accept.
      if (capablity == null || !capablity.isCertMapEnabled()) {
         changeState(ModelState.CONSTRUCTED);
         return;
      }
      
      _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
   }

   public void accept(CmdValuesStream cvs) throws Exception {
      CmdValues cmd = null;
      CertificateMap map = null;
      CertificateMapEntry entry = null;
      try {
         while ((cmd = cvs.read()) != null) {
            if (cmd.getCmdName().equals("crypto") && cmd.containsKey("certificate") && cmd.containsKey("map")) {
               entry = new CertificateMapEntry(cmd);
               // Entries with the same map name are grouped into one map, which is created the
               // first time that name appears, so list order follows first appearance.
               if ((map = (CertificateMap) certMapTab.get(entry._mapName)) == null) {
                  map = new CertificateMap(entry._mapName);
                  certMaps.addElement(map);
                  certMapTab.put(map._name, map);
               }
               map.addEntry(entry);
            }
         }
      } catch (Exception ex) {
         Log.printStackTrace(ex);
      }
      // Runs after the catch as well, so a failed read still leaves the model constructed with
      // whatever was parsed before the error.
      changeState(ModelState.CONSTRUCTED);
   }

   void removeDependencies(CertificateMap map) {
      Vector trustpoints = map.getTrustpoints();
      Trustpoint tp = null;
      int count = trustpoints.size();
      for (int i = 0; i < count; i++) {
         tp = (Trustpoint) trustpoints.elementAt(i);
         tp.certMapName = null;
      }
   }

   protected void generateDelivery() {
      int     i1, i2 = 0, count = 0;
      CertificateMap map = null, backup = null;

      Vector tmp = new Vector();
      Vector cmds = null;
      ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

      // tmp starts with every backup map; each one still present by name is removed in the loop
      // below, leaving only the maps to delete.
      tmp.addAll(_backup.getCertificateMaps());

      count = certMaps.size();
      for (i1 = 0; i1 < count; i1++) {
         map = (CertificateMap) certMaps.elementAt(i1);
         backup = _backup.getCertificateMap(map._name);
         // backup is null for a new map. Example: with backup maps A and B and current maps A and
         // C, A is compared with its backup, C with null, and B stays in tmp for a delete.
         cmds = map.generateCfg(backup);
         for (i2 = 0; i2 < cmds.size(); i2++) cfg.addCmdValues((CmdValues) cmds.elementAt(i2));
         if (backup != null) tmp.removeElement(backup);
      }
      // Delete commands are appended after all add and change commands.
      count = tmp.size();
      for (i1 = 0; i1 < count; i1++) {
         map = (CertificateMap) tmp.elementAt(i1);
         cmds = map.generateDeleteCfg();
         for (i2 = 0; i2 < cmds.size(); i2++) cfg.addCmdValues((CmdValues) cmds.elementAt(i2));
      }
   }

}
