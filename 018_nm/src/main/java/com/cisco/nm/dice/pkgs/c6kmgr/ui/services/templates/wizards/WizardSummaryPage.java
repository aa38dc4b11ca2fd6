/*
 * Builds the HTML text shown on the wizard's summary page. It has three parts: VLANs newly created
 * through a page's VLAN selection panel, the ports that will be brought up along with their
 * assignments, and each content page's per-module summaries grouped by slot. load resets the
 * per-slot store and its order list, then builds the text through showSummary, which calls
 * getVLANSummary and getPortSummary. getPortSummary also writes the resolved interfaces onto the
 * wizard's _updatedInterfaces field as a side effect.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.WizardPageBD;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class WizardSummaryPage extends DiceWizardSummaryPage {

    /**
     * Maps an Integer slot number to a Vector of strings: a "<br>" spacer, a coloured blade-type
     * heading, then one module summary per page that reported that slot.
     */
    Hashtable _summaryStore;
    /**
     * Slot numbers in the order they were first seen. Hashtable iteration order is unspecified, so
     * this list fixes the order in which slot blocks are emitted.
     */
    Vector _serialOrder;

    public void load() {

        // Fresh containers on every load, so showing the page again does not add the same module
        // summaries a second time.
        _summaryStore = new Hashtable();
        _serialOrder = new Vector();
        // On the first load the text is built and then the page is constructed. Later loads only
        // replace the text through setSummary.
        if (_summary == null) {

            _summary = new String();
            String summ = showSummary();
            _summary = summ;
            constructPage();

        } else {
            setSummary(showSummary());
        }
    }

    public String showSummary() {

	    // Casts to AbstractTopoWizard; showSummary expects the owning wizard to be one.
	    AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();
	    StringBuffer contentSummary = new StringBuffer();

	    // get vlan summary
	    String vlanSummary = getVLANSummary();
            // The "Supervisor" heading is written only when at least one new VLAN line exists; an
            // empty result adds nothing.
            if (vlanSummary != null && vlanSummary.length()>0) {
              contentSummary.append("<b><font color=0066CC>Supervisor</font></b><br>");
              contentSummary.append(getVLANSummary());
              contentSummary.append("<br>");
            }
           
	    String portSummary = getPortSummary();
            if (portSummary != null && portSummary.length()>0) {
              contentSummary.append(getPortSummary());
              contentSummary.append("<br><br>");
            }

        // Each content page is cast to AbstractTopoWizardPage; pages whose getSummary returns null
        // add no module entries.
        WizardPageBD[] wpages = tpwiz.getContentPages();
        for (int i = 0; i < wpages.length; i++) {
            PageSummary pgs = ((AbstractTopoWizardPage) wpages[i]).getSummary();
	   
            if (pgs != null) {
                ModuleSummary[] ms = pgs.getModuleSummary();
                for (int j = 0; j < ms.length; j++) {

		            // create a hashtable using slot-No. as a key
		            // each slot-no entry in the hashtable is a Vector
                    int slotNum = ms[j].getSlotNumber();
                    Vector summaryVec;
		            // Example: pages A and B both report slot 3, so the vector becomes "<br>",
		            // heading, A's summary, B's summary. The heading takes its blade type from the
		            // first module summary seen for that slot.
		            if (_summaryStore.containsKey(new Integer(slotNum))) {
		                summaryVec = (Vector) _summaryStore.get(new Integer(slotNum));
		            } else {
               			summaryVec = new Vector();
		                summaryVec.add("<br>");
               			summaryVec.add("<b><font color=0066CC>" + ms[j].getBladeType() + "</font></b>");
            		}

		            // now add the module summary for the current page
            		summaryVec.add(ms[j].getSummary());
		            Integer iSlotNum = new Integer(slotNum);
		            // put returns null only when the slot key was absent, so each slot enters
		            // _serialOrder exactly once.
		            Object o = _summaryStore.put(iSlotNum, summaryVec);
            		if (o == null) {
		                _serialOrder.add(iSlotNum);
		            }
                }
            }
        }

        Enumeration e = _serialOrder.elements();
        while (e.hasMoreElements()) {
            Vector v = (Vector) _summaryStore.get(e.nextElement());
            Enumeration e1 = v.elements();
            while (e1.hasMoreElements()) {
                String tempStr = (String) e1.nextElement();

		/* add to contentSummary only when there is some summary to add */
		if (tempStr != null && tempStr.length() > 4) {
	        	// "<br>" is 4 characters and fails the length > 4 test, so the spacer entry is not
	        	// appended. Null or very short summaries are dropped too, and each kept string
	        	// gets a trailing "<br>".
	        	contentSummary.append(tempStr + "<br>");
		}
            }
        }
        return contentSummary.toString();
    }

    /**
     * For each content page with a VLAN selection panel, adds a line only when the selected VLAN
     * is a key in that panel's _newCreatedVLANs. Existing VLANs add nothing. Returns an empty
     * string when no page qualifies.
     */
    private String getVLANSummary() {

	String vlanSummary = new String();
        
	WizardPageBD[] contentPages = getWizard().getContentPages();
        VLANSelectionPanel lastVSP = null; 
        for(int  i = 0 ,  n = contentPages.length ; i < n; i++) {
            if(((AbstractTopoWizardPage)contentPages[i])._vsp != null) {
              String vlan = ((AbstractTopoWizardPage)contentPages[i])._vsp.getSelectedVLAN();
              if (vlan != null && vlan.length() > 0 && 
                  ((AbstractTopoWizardPage)contentPages[i])._vsp._newCreatedVLANs.containsKey(vlan)) {
              // The selected VLAN string must be numeric; otherwise Integer.parseInt throws
              // NumberFormatException.
              int vlanId = Integer.parseInt(vlan);
              String vlanName =(String) ((AbstractTopoWizardPage)contentPages[i])._vsp._newCreatedVLANs.get(vlan);
              vlanSummary= vlanSummary + "Create new VLAN " + "with id : " + vlanId + " and name : " + vlanName + "<br>";
              }
            }
        }

	return vlanSummary;
    }

    /**
     * Starts with one "administratively up" line covering all selected ports as a shortened range.
     * It then adds an "Assign <name> to" line per port, completed by IP details for routed ports,
     * allowed VLANs for trunks or the access VLAN for access ports.
     */
    private String getPortSummary() {
	    String portSummary = new String();

	    getWizard().getContentPages();

	    // cache the selected interfaces in the wizard
	    Interface[] updatedInterfaces = getPrevIntfs();
	    ((AbstractTopoWizard)getWizard())._updatedInterfaces = updatedInterfaces;

        if (updatedInterfaces != null && updatedInterfaces.length > 0) {
            portSummary = portSummary + "Make port(s) " + 
                IfName.createShortenIntfRange(updatedInterfaces) +
                " administratively up<br><br>";
        }

	    // getPrevIntfs always returns an array, possibly empty, so this loop needs no null check.
	    // A port matching none of the three types leaves "Assign <name> to" without a line break.
	    for(int j = 0; j < updatedInterfaces.length; j++) {
	        portSummary = portSummary + "Assign " + updatedInterfaces[j]._name + " to";
           	if(updatedInterfaces[j] instanceof RoutedPort) {
	            if(((RoutedPort)updatedInterfaces[j]).getPrimIpAddrMask() != null) {
        	        portSummary = portSummary + " IP" + ((RoutedPort)updatedInterfaces[j]).getPrimIpAddrMask().toString() + "<br>";
	    	        } else {
                    		portSummary = portSummary + " No IP Address <br>";
                	}
        	}

	        // try to differentiate L2 trunk and L2 access
        	if(updatedInterfaces[j] instanceof L2Trunk) {
	            portSummary = portSummary + " VLAN(s) " + ((L2Trunk)updatedInterfaces[j]).getAllowedVlansAsStr() + "<br>";
        	}

	        if(updatedInterfaces[j] instanceof L2Access) {
        	    portSummary = portSummary + " VLAN " + ((L2Access)updatedInterfaces[j]).getAccessVlanAsStr() + "<br>";
	        }
	     }

	     return portSummary;
    }

   /**
    * Gathers the selected ports from every page that has a port selector, in page order, keeping
    * duplicates across pages. It then replaces each one with the interface of the same name from
    * the wizard's _cloneIm model.
    */
   private Interface[] getPrevIntfs() {
      InterfaceModel im =  ((AbstractTopoWizard)getWizard())._cloneIm;
      Vector v = new Vector();
      WizardPageBD[] wpgs = getWizard().getContentPages();
      for(int  i = 0 ,  n = wpgs.length; i < n; i++) {
         if(((AbstractTopoWizardPage)wpgs[i])._portSelector != null) {
            Interface[] intfs = ((AbstractTopoWizardPage)wpgs[i])._portSelector.getSelectedPorts();
            if(intfs != null) {
               for(int  j = 0; j < intfs.length; j++)
                  v.add(intfs[j]);
            }
         }
      }


      // The returned array has one slot per selected port. Each element is whatever im.getIntf
      // returns for that port's _name.
      Interface[] retIntfs = new Interface[v.size()];
      for(int  j = 0; j < v.size(); j++)
         retIntfs[j] = im.getIntf(((Interface)v.elementAt(j))._name);


      return retIntfs;
   }
}
