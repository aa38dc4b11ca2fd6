/*
 * Models the device's hardware containment tree: a chassis whose children are the modules in each
 * slot, with any sub-modules nested beneath them. When connected, init sends a "show module" CLI
 * request and a show-running request, waits for both to complete, and then marks the model
 * constructed. The CLI output comes back through accept(InputStream), whose parse step turns its
 * fixed-width tables into Module objects keyed by slot. The running config comes back through
 * accept(CmdValuesStream), which only reads it through. Query methods then read either the slot
 * table or the tree, and test helpers graft random components onto the tree.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public class Containment extends ModelController
                         implements
                            CliResponseHandlerIf,
                            ShowRunResponseHandlerIf,
                            Serializable {

   public transient Containment _backup;


   /**
    * Not serialized; init reads both this and the version model, so they must be set before init
    * runs.
    */
   transient AbstractConnectionModel _connectionModel;
   transient AbstractVersionModel _abstractVersionModel;
   /**
    * Chassis whose direct children are the slot modules; null until a show module response has
    * been parsed, and replaced wholesale on each parse.
    */
   public Component _root;
   /**
    * Slot number to Module; replaced at the start of each parse, so lookups see only the latest
    * response.
    */
   private Hashtable _modTab = new Hashtable();
   /**
    * Modules in the order their slot was first seen; non-null only while parse runs, which is why
    * lookupModule works only from there.
    */
   private Vector _modVec;


   /**
    * Matches the two requests init enqueues.
    */
   protected int nofInitialRequests () {
      return 2;
   }


   public void init ()  throws Exception {
      // With no connection the model is marked constructed without issuing requests, leaving _root
      // as it was.
      if (!_connectionModel.isConnected()) {
         changeState (ModelState.CONSTRUCTED);
         return;
      }

      _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

      // Both requests are enqueued before either is awaited, so they can be outstanding together;
      // the state changes only after both have completed.
      Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show module", 400).setHandler(this));
      Request rq2 = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
      rq1.waitForCompletion();
      rq2.waitForCompletion();

      changeState (ModelState.CONSTRUCTED);
   }


   public String toAscii () {

      StringBuffer sb = new StringBuffer();
      if (_root == null)
         sb.append("   null\n");
      else
         _root.toAscii(sb, "   ");
      return sb.toString();
   }


   /**
    * Bytes are decoded with the platform default charset, since no charset is given.
    */
   public void accept(InputStream in) throws Exception {

      BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
      parse(rdr);
   }


   /**
    * Builds the containment tree from the show module data.
    */
   private void parse(BufferedReader rdr) throws Exception {

      // Rows for the same slot in the card, status and sub-module tables all meet in one Module
      // through lookupModule, so each slot ends up as a single node.
      _modTab = new Hashtable();
      _modVec = new Vector();

      while (true) {

        // Tables are read until none remain; each is recognised by a column header it carries, and
        // a table with none of the three headers is skipped.
        Table table = Scope.parseFixedWidthTable(rdr);
        if (table == null)
           break;

        if (table.getColumnHeader("card_type") != null) {

           int n = table.length();
           for (int i = 0; i < n; i++) {

              Row row = table.getRow(i);
              // A non-numeric mod or ports cell throws NumberFormatException out of parse.
              int slotNo          = Integer.parseInt(row.getElement("mod"   ));
              Module m = lookupModule(slotNo);
              String model        = row.getElement("model");
              m._slotNumber = slotNo;
              m._portCount        = Integer.parseInt(row.getElement("ports" ));
              m._descr            = row.getElement("card_type");
              m._model            = model;
              m._serialNo         = row.getElement("serial_no_");
              /* '-' is replaced by '_' before the blade type lookup */
              m._bladeType        = BladeType.lookupEnum(model.replace('-', '_'));
           }

        } else if (table.getColumnHeader("mac_addresses") != null) {

           int n = table.length();
           for (int i = 0; i < n; i++) {

              Row row = table.getRow(i);
              Module m = lookupModule(Integer.parseInt(row.getElement("mod"   )));
              m._hwVersion = row.getElement("hw");
              m._fwVersion = row.getElement("fw");
              m._swVersion = row.getElement("sw");
              // lookupEnum returns null for a status label it does not know, so _status can end up
              // null.
              m._status    = ModuleStatusType.lookupEnum(row.getElement("status"));
           }

        } else if (table.getColumnHeader("sub_module") != null) {

           // A sub-module (such as the supervisor's MSFC daughterboard) is kept under its slot's
           // module, where the services scan finds its blade.
           int n = table.length();
           for (int i = 0; i < n; i++) {

              Row row = table.getRow(i);
              Module sm = new Module();
              sm._slotNumber = Integer.parseInt(row.getElement("mod"));
              sm._descr      = row.getElement("sub_module");
              sm._model      = row.getElement("model");
              sm._serialNo   = row.getElement("serial");
              sm._hwVersion  = row.getElement("hw");
              sm._status     = ModuleStatusType.lookupEnum(row.getElement("status"));
              // Sub-modules are not entered in _modTab; the parent slot is created here if its
              // card row has not been seen. The child array grows by one per row, keeping row
              // order.
              Module pm = lookupModule(sm._slotNumber);
              Component[] cs = new Component[pm._subComponents == null ? 1 : pm._subComponents.length + 1];
              if (pm._subComponents != null)
                 System.arraycopy(pm._subComponents, 0, cs, 0, pm._subComponents.length);
              cs[cs.length - 1] = sm;
              pm._subComponents = cs;
           }
        }
      }

      // Top-level children follow the order in which each slot was first seen.
      Component[] modules = new Component[_modVec.size()];
      _modVec.copyInto(modules);

      _root = new Chassis();
      _root._subComponents = modules;

      _modVec = null;
   }

   /**
    * Returns the Module for a slot, creating it and registering it in both collections on first
    * request.
    */
   private Module lookupModule (int slotNo) {

      Integer key = new Integer(slotNo);
      Object existing = _modTab.get(key);
      if (existing != null)
         return (Module)existing;

      Module m = new Module();
      _modTab.put(key, m);
      _modVec.addElement(m);
      return  m;
   }

   public Module getModule(int slotNo) {

      return (Module)_modTab.get(new Integer(slotNo));
   }


   /**
    * Only _modTab is updated; the _root tree, and with it toAscii and getModuleSlotNumbers, still
    * shows the parsed module. Returns the replaced module, or null if the slot was empty.
    */
   public Module setModule(int slotNo, Module m) {

      Module previous = (Module)_modTab.put(new Integer(slotNo), m);

      notifyChange();

      return previous;
   }

   /**
    * True when any module whose model contains "720" sits in slot 1, 2, 5, 6, 7 or 8; for example,
    * such a model in slot 5 gives true, and in slot 3 gives false. Hashtable order does not
    * matter, because the loop stops on the first match.
    */
   public boolean isSup720() {

      boolean c720 = false;

      for (Enumeration en = _modTab.keys(); en.hasMoreElements();) {

         Module m = (Module)_modTab.get(en.nextElement());
         if((m._model.indexOf("720") != -1 ) && (m._slotNumber == 1 || m._slotNumber == 2) ||
            ((m._model.indexOf("720") != -1 ) && (m._slotNumber == 5 || m._slotNumber == 6)))
         {
            c720 = true;
            break;
         }
         else if((m._model.indexOf("720") != -1 ) &&
            (m._slotNumber == 7 || m._slotNumber == 8))
         {
            c720 = true;
            break;
         }
      }
      return c720;
   }


   /**
    * Uses a substring match, so any model string containing that part number counts.
    */
   public boolean isWLSMPresent() {

      boolean wlsm = false;
      for (Enumeration en = _modTab.keys(); en.hasMoreElements();) {

         Module m = (Module)_modTab.get(en.nextElement());
         if(m._model.indexOf("WS-SVC-WLAN-1-K9") != -1)
         {
            wlsm = true;
            break;
         }
      }
      return wlsm;
   }

   /**
    * Reads the running-config stream to its end; only firewall commands are printed, and only when
    * Env.showModelData is set.
    */
   public void accept (

         CmdValuesStream cvs)
   throws Exception {

      while (true) {

         CmdValues cv = cvs.read();
         if (cv == null)
            break;

         if (cv.getCmdName().equals("firewall") &&
             Env.showModelData)
            System.out.println(cv);
      }

      if (Env.verbose)
         Log.println("running config parsed.");
   }


   /**
    * @return the slot numbers of the containment tree returned by the box.
    */
   public int[] getModuleSlotNumbers () {

      // Returns an empty array rather than null when nothing has been parsed.
      if (_root == null || _root._subComponents == null)
         return new int[0];

      Component cs[] = _root._subComponents;
      int slots[] = new int[cs.length];
      int dst = 0;
      for (int i = 0; i < cs.length; i++) {
         Component c = cs[i];
         // Non-Module children are skipped; for example, children [slot 1 module, plain Component,
         // slot 3 module] yield {1, 3} after the trim below.
         if (c instanceof Module)
            slots[dst++] = ((Module)c)._slotNumber;
      }

      if (dst < cs.length) {
         int[] tmp = slots;
         slots = new int[dst];
         System.arraycopy(tmp, 0, slots, 0, dst);
      }
      return slots;
   }


   /////////////////////////////////////////////
   //
   //   test support methods
   //
   /////////////////////////////////////////////


   Random _rnd = new Random();

   /**
    * Picks one of three kinds with equal chance; only the module kind uses the number, for its
    * slot and in each text field.
    */
   Component createDummyComponent (int no) {

      switch (_rnd.nextInt(3)) {

         case 0:
            Chassis chassis = new Chassis();
            chassis._modelNumber = "dummy modelNumber";
            chassis._partNumber  = "dummy partNumber";
            chassis._swVersion   = "dummy swVersion";
            chassis._hwVersion   = "dummy hwVersion";
            return chassis;

         case 1:
            return new Component();

         case 2:
            Module m = new Module();
            m._slotNumber = no;
            m._descr    = "descr "    + no;
            m._model    = "model "    + no;
            m._serialNo = "serialNo " + no;
            m._hwVersion    = "hwVersion " + no;
            m._fwVersion    = "fwVersion " + no;
            m._swVersion    = "swVersion " + no;
            m._status       = ModuleStatusType.Ok;
            m._portCount    = 0;
            return m;

         default:
            return null;
      }
   }


   /**
    * Inserts n random components in the containment tree.
    */
   void addDummyComponents (int n) {

      System.currentTimeMillis();

      // Needs _root to be non-null. Each insertion descends from the root through 0 to 3 randomly
      // chosen children. A childless node reached on the way gets the new component as its only
      // child; otherwise the component is appended at the node where the depth runs out.
      for (int j = 0; j < n; j++) {

         Component node = _root;

         for (int i = 0, depth = _rnd.nextInt(4); ;) {

            if (node._subComponents == null) {
               node._subComponents = new Component[] { createDummyComponent(j) };
               node = node._subComponents[0];
               break;
            }
            if (i >= depth) {
               Component[] cs = new Component[node._subComponents.length+1];
               System.arraycopy(node._subComponents, 0, cs, 0, node._subComponents.length);
               cs[node._subComponents.length] = createDummyComponent(j);
               node._subComponents = cs;
               break;
            }

            node = node._subComponents[_rnd.nextInt(node._subComponents.length)];
            i++;
         }
      }
   }
}
