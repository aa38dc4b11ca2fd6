package com.cisco.nm.cvw.cddbase.ct;

import com.cisco.nm.lib.snmp.lib.SnmpOid;

import java.util.Vector;

/**
 * Stand-in for the device-view host program: the chassis of a device. The host makes the class
 * that the package maps the agent's sysObjectID to, asks whether it applies (m$isApplicable, else
 * m$getNonapplicableReason), constructs it as a component and builds its views.
 */
public class DeviceDD extends ComponentDD {

    public ViewDD[] _views;

    protected boolean m$isApplicable(SnmpOid sysObjectID) throws Exception {
        return true;
    }

    protected String m$getNonapplicableReason() {
        return null;
    }

    protected void m$constructViews() throws Exception {
    }

    public boolean isApplicable(SnmpOid sysObjectID) throws Exception {
        return m$isApplicable(sysObjectID);
    }

    public String nonapplicableReason() {
        return m$getNonapplicableReason();
    }

    public void resetAllComponentsBorderColor() {
        reset(this);
    }

    private static void reset(ComponentDD c) {
        c._borderColor = null;
        for (int i = 0; i < c._subs.size(); i++)
            reset((ComponentDD) c._subs.elementAt(i));
    }

    /**
     * The components of port (counted from 1 among the selectable components) of the card in
     * slot card (the subcomponent named "card" and its number).
     */
    public Vector getComponentsByIndex(int[] cards, int[] ports) {
        Vector found = new Vector();
        for (int i = 0; i < cards.length; i++)
            found.addAll(getComponentsByIndex(cards[i], ports[i]));
        return found;
    }

    public Vector getComponentsByIndex(int card, int port) {
        Vector found = new Vector();
        for (int i = 0; i < _subs.size(); i++) {
            ComponentDD c = (ComponentDD) _subs.elementAt(i);
            if (("card" + card).equals(c._name))
                collect(c, new int[] {port}, found);
        }
        return found;
    }

    private static void collect(ComponentDD c, int[] port, Vector found) {
        if (c._isSelectable && --port[0] == 0)
            found.addElement(c);
        for (int i = 0; i < c._subs.size() && port[0] > 0; i++)
            collect((ComponentDD) c._subs.elementAt(i), port, found);
    }

    /** Shows the variant at index of a component with variants. */
    public void switchComponentView(VariantDD variant, int index) {
        variant._shown = index;
    }

    /** Constructs the chassis and everything in it, builds its views and polls it once. */
    public void open() throws Exception {
        _dc.loadGroup();
        construct();
        m$constructViews();
        poll();
    }
}
