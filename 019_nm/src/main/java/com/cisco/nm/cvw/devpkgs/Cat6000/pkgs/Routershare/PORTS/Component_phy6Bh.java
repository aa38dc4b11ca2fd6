/*
 * Fetches a per-port integer status and passes it to a visual. _$acceptCArgs records portNo and
 * smtindex and creates the shadow object they address. m$evalPAttrs then fills status from it, and
 * m$passPArgs hands status to the visual that m$constructVisual creates, so _visual must exist by
 * that point.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_phy6Bh extends ComponentDD implements GeneratedIf {
   private static final boolean isADP = false;
   public int $scBaseIdx;
   public int portNo;
   public transient ShadowObject $so0;
   public int smtindex;
   public int status;

   public Component_phy6Bh() {
      this._descriptor = Descriptor._Object;
   }

   public void _$acceptCArgs(int p$portNo, int p$smtindex) throws Exception {
      // The instance suffix appends smtindex first and portNo second, and swapping them changes
      // the identifier that is built.
      this.portNo = p$portNo;
      this.smtindex = p$smtindex;
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.10.15.73.5.2.1.20").inst(this.smtindex).inst(this.portNo));
   }

   private int _$catch0() {
      try {
         // Exceptions from the read become -1.
         return this.$so0.scalar().intVal();
      } catch (Exception exception) {
         return -1;
      }
   }

   public void _$acceptPArgs() throws Exception {
   }

   protected void m$evalPAttrs() throws Exception {
      this.status = this._$catch0();
   }

   protected void m$passPArgs() throws Exception {
      this._visual.m$acceptPArgs(this.status);
   }

   public void m$constructVisual() {
      this._visual = new VisualDD(this, Visual_phy6Bh_Visual.descr);
   }
}
