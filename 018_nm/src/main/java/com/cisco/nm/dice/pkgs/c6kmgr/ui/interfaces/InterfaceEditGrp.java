/*
 * Builds an edit panel for one Interface. One group holds the name (read-only), the description
 * and the admin status; the other holds speed, duplex, MTU, link negotiation, UDLD, CDP and
 * send/receive flow control. Every field is seeded from the interface's current values. Speed and
 * duplex are linked: choosing auto locks duplex to "auto" and disables it, and any other speed
 * restores the duplex capabilities. Callers run validateValues and then setValuesInIntfDM to write
 * the edited values back. Both MTU widgets are always built, but only one is shown: an integer
 * field for routed ports or a drop-down of the model's layer 2 MTU options for the rest.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.FlowConState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.UDLDState;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.util.Log;

public class InterfaceEditGrp extends GroupBD {

    InterfaceModel _im;
    public Interface _intf = null;

    GroupBD _grp1;
    StringFieldBD _intfName;
    StringFieldBD _descr;
    AdminStatusField _adminStatus;
    GroupBD _grp2;
    ComboFieldBD _speed;
    ComboFieldBD _duplex;
    ComboFieldBD _sndFlowCon;
    ComboFieldBD _rcvFlowCon;
    ComboFieldBD _udld;
    ComboFieldBD _mtu;
    BooleanFieldBD _linkNego;
    BooleanFieldBD _cdp;
    IntegerFieldBD _mtuIntFld;


    public InterfaceEditGrp(InterfaceModel im, Interface intf) {
        _im = im;
        _intf = intf;
        // Defining a group for General Interface Informations.
        _grp1 = new GroupBD() {

            public void adjustConstraints() {
                _layoutConstraints.setWeightx(0.0).setWeighty(0.0);
            };

        };
        _intfName = StringFieldBD.create("Name", _intf._name);
        _intfName._options.incl(FieldOption.READONLY);
        _descr = StringFieldBD.create("Description", _intf._description);
        _adminStatus = AdminStatusField.create("Admin Status",
                                               _intf._adminStatus);
        _adminStatus.setWidth("xdownx");

        _grp1.add(_intfName);
        _grp1.add(_descr);
        _grp1.add(_adminStatus);

        // Defining a group for convenience.
        // All of these go into one group. Total is _grp2
        _grp2 = new GroupBD() {
            public void adjustConstraints() {
                _layoutConstraints.setWeightx(0.0).setWeighty(0.0);
            }
        };

        // Get the Speed and Duplex Capabilities for an interface
        final String[] speedCap = _intf._speedCap;
        // The capability arrays are captured in final locals so that the anonymous speed and
        // duplex combos can read them later.
        final String[] duplexCap = _intf._duplexCap;

        // Speed drop down
        _speed = new ComboFieldBD() {
            // Rebuilds the duplex choices on each speed change. For example, "auto" leaves duplex
            // with the single choice "auto" and disabled, while "100" restores duplexCap and
            // enables it.
            public void g$onChange() {
                String currentSelection = getStringVal();
                if(currentSelection.equalsIgnoreCase("auto")){                        
                    _duplex.clear();
                    _duplex.add("auto");
                    _duplex.update();
                    _duplex.setEnabled(false);                        
                }
                else{
                    _duplex.clear();
                    _duplex.add(duplexCap);
                    _duplex.update();                        
                    _duplex.setEnabled(true);
                }
            }
        }; 
        _speed.setAlias("Speed");
        _speed.setWidth("1234567");
        _speed._options.incl(FieldOption.UNEDITABLE);

        // Without speed capabilities the combo stays empty and disabled, but it still receives the
        // interface's admin speed below.
        if (speedCap == null)
            _speed.setEnabled(false);
        else
            _speed.add(speedCap);

        _speed.setVal(_intf._speedAdmin);

        // Duplex drop down
        _duplex = new ComboFieldBD() {
            // Repeats the auto check each time the field is displayed. It selects the interface's
            // admin duplex when that value is among the capabilities, compared without regard to
            // case, and otherwise the first capability. For example, with caps {full, half} and
            // admin "auto" it selects "full".
            public void g$onDisplay() {
                if(_speed.getStringVal().equalsIgnoreCase("auto")){                        
                    _duplex.clear();
                    _duplex.add("auto");
                    _duplex.update();                        
                    setEnabled(false);
                }
                else{ 
                    if (duplexCap == null)
                        _duplex.setEnabled(false);
                    else{
                        _duplex.clear();
                        _duplex.add(duplexCap);
                        _duplex.update();

                        if (checkArray(_intf._duplexAdmin,duplexCap))
                            _duplex.setVal(_intf._duplexAdmin);
                        else
                            _duplex.setVal(duplexCap[0]);
                    }                       
                }

            }
        };
        _duplex.setAlias("Duplex");
        _duplex.setWidth("123456");
        _duplex._options.incl(FieldOption.UNEDITABLE);

        _duplex.add(duplexCap);

        // The stored duplex is preselected only when the admin speed is not auto. When it is auto,
        // the onDisplay handler replaces the choices.
        if(!_intf._speedAdmin.equalsIgnoreCase("auto"))
            _duplex.setVal(_intf._duplexAdmin); 


        // MTU drop down
        _mtu = createComboFieldBD("MTU ",
                                  _im.getLayer2MTUOptions(),
                                  Integer.toString(_intf.getMTU()),
                                  "xx9216xx");
        _mtu.setUnits("bytes");

        // MTU Field
        _mtuIntFld = IntegerFieldBD.create("MTU " + getValidMtuRangeStr(), _intf.getMTU());
        _mtuIntFld.setWidth(" 9216 ");
        _mtuIntFld.setUnits("bytes");


        // if Link Nego 
        if (_intf.isLinkNegotiationApplicable())
            _linkNego = BooleanFieldBD.create("Link Negotiation", _intf._linkNegotiation);


        // udld drop down
        _udld = createComboFieldBD("UDLD",
                                   _intf.getUDLDCapabilities(),
                                   _intf.getUDLD(),
                                   "xaggressivex");

        // CDP setting
        _cdp = BooleanFieldBD.create("Enable CDP", _intf._cdpEnable);

        // Flow Control drop down
        _sndFlowCon = createComboFieldBD("Send",
                                         _intf.getSndFlowConCap(),
                                         _intf.getSndFlowCon(),
                                         "xdesirablex");
        // The combo is disabled when the interface reports no capabilities or no current value.
        // setValuesInIntfDM then leaves send flow control unchanged, and the same holds for
        // receive below.
        if (_intf.getSndFlowConCap() == null || _intf.getSndFlowCon() == null)
            _sndFlowCon.setEnabled(false);


        _rcvFlowCon = createComboFieldBD("Receive",
                                         _intf.getRcvFlowConCap(),
                                         _intf.getRcvFlowCon(),
                                         "xdesirablex");
        if (_intf.getRcvFlowConCap() == null ||_intf.getRcvFlowCon() == null)
            _rcvFlowCon.setEnabled(false);


        GroupBD flowConGrp = new GroupBD() {

            public void adjustConstraints() {
                _layoutConstraints.setWeightx(0.0).setWeighty(0.0);
            };

        };
        flowConGrp.setLabel("Flow Control");
        flowConGrp.add(_sndFlowCon);
        flowConGrp.add(_rcvFlowCon);

        // add all the convenience components to _grp2. Total group for
        // convenience
        _grp2.add(_speed);
        _grp2.add(_duplex);
        // Routed ports get a free-form MTU field, others the drop down
        if (_intf instanceof RoutedPort)
            _grp2.add(_mtuIntFld);
        else
            _grp2.add(_mtu);
        _grp2.add(_linkNego);
        _grp2.add(_udld);
        _grp2.add(_cdp);
        _grp2.add(flowConGrp);
    }


    /**
     * A case-insensitive membership test. It returns false when either argument is null.
     */
    boolean checkArray(String s, String[] vals) {
        if (s == null || vals == null)
            return false;
        for (int i = 0; i < vals.length; i++) {
            if (s.equalsIgnoreCase(vals[i]))
				return true;
        }
        return false;
    }


    /**
     * Produces "(min-max)" from the RoutedPort limits. The result is appended to the routed-port
     * MTU field's label.
     */
    private String getValidMtuRangeStr() {
        return new String("("+RoutedPort.getMinMTUAllowed() + "-" + RoutedPort.getMaxMTUAllowed()+")");
    }
    /*
     * Validates the values entered in the GUI before they are written into the Interface
     */
    void validateValues() throws Exception {
        // The checks run in order, and the first failure throws, which stops the rest.
        String ds = _descr.getVal();
        Interface.validateDescription(ds);


        // validate MTU for Routed Port
        if (_intf instanceof RoutedPort) {
            // An empty integer field gives null. It is rejected here before unboxing, so the range
            // check always receives a value.
            Integer mtuVal = _mtuIntFld.getVal();
            if (mtuVal == null)
                throw new DiceException("Specify an MTU value.");
            int m = mtuVal;
            L3Interface.validateMTU(m);
        }

        // Both comparisons are exact and case-sensitive, so only the strings "1000" and "half"
        // trigger this error.
        if(_speed.getStringVal().equals("1000") && _duplex.getStringVal().equals("half")){ 
            throw new DiceException("You cannot select half duplex when speed is set to 1000Mbps.");
        }
        Log.println("User CDP setting: " + String.valueOf(_cdp.getVal()));
        _intf.validateCdp(_cdp.getVal());
    }


    /*
     * validateValues should be called before this method
     * @throws Exception
     */
    public void setValuesInIntfDM() throws Exception {
        // Writes the fields into the Interface in place. It performs no checks of its own, so any
        // validation is skipped unless validateValues ran first.
        _intf.setDescription(_descr.getVal());
        _intf.setAdminStatus(_adminStatus.getVal());

        _intf.setSpeed(_speed.getStringVal());

        // Duplex is disabled when speed is auto or there are no duplex capabilities. In those
        // cases the interface's duplex is left as it was.
        if (_duplex.isEnabled())
            _intf.setDuplex(_duplex.getStringVal());

        if (_intf instanceof RoutedPort)
            _intf.setMTU(_mtuIntFld.getVal());
        else {
            // Getting the value of MTU
            int m = Integer.parseInt(_mtu.getStringVal());
            _intf.setMTU(m);
        }

        if (_linkNego != null)
            _intf.setLinkNego(_linkNego.getVal());

        // The displayed UDLD and flow control strings are mapped back to their enum values by name
        // lookup.
        _intf.setUDLD(UDLDState.lookupEnum(_udld.getStringVal()));

        _intf.setCDP(_cdp.getVal());
        
        if (_sndFlowCon.isEnabled())
            _intf.setSndFlowCon(FlowConState.lookupEnum(_sndFlowCon.getStringVal()));

        if (_rcvFlowCon.isEnabled())
            _intf.setRcvFlowCon(FlowConState.lookupEnum(_rcvFlowCon.getStringVal()));
    }

    /**
     * Creates a read-only combo-box field with the following attributes:
     * @param alias A name to use for the field label for internal use.
     * @param elements An array of Strings from which you can select.
     * @param value A starting value to use for the component.
     * @param sampleStr A value use to represent sample string for the
     * component.
     */

    private ComboFieldBD createComboFieldBD(String alias, String[] elements, String value, String sampleStr) {
        ComboFieldBD c = new ComboFieldBD();
        c.setAlias(alias);
        c.add(elements);
        c.setVal(value);
        c.setWidth(sampleStr);
        c._options.incl(FieldOption.UNEDITABLE);

        return c;
    }


}
