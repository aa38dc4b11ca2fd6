/*
 * Shows the device's service VLANs in a sortable three-column table inside a labelled group. The
 * constructor fetches the VlanModel from the device, then construct builds the group and the
 * table. Each time the table is displayed it is cleared, refilled from the model's service VLAN
 * list, sorted by VLAN ID and given back any stored selection. The three columns stay row-aligned
 * because every VLAN appends exactly one value to each.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

public class ServiceVlansGrp extends GroupBD
{
    public Device _device;

    VlanModel _vm;
    ServiceVlansTbl _tbl;

    public ServiceVlansGrp(Device device)
    {
        _device = device;
        // The model must be looked up before construct, since the table reads _vm on every
        // refresh.
        _vm = (VlanModel)_device.lookupModel(VlanModel.class);
        construct();
    }

    public void construct()
    {
        GroupBD tblGrp = new GroupBD();

        tblGrp.setLabel("Service VLANs");
        _tbl = new ServiceVlansTbl();
        tblGrp.add(_tbl);
        setHelpTag("vlan_service");
        add(tblGrp);
    }

    class ServiceVlansTbl extends TableBD
    {
        IntegerColumnBD _vlanNoCol;
        StringColumnBD _vlanNameCol;
        StringColumnBD _bladeNameCol;

        // selected vlans, reselected after a refresh on display
        Vector _selectedVlans = new Vector();

        ServiceVlansTbl()
        {
            _vlanNoCol = new IntegerColumnBD();
            _vlanNoCol.setLabel("VLAN ID");
            _vlanNoCol.setWidth("VLAN ID");
            _vlanNoCol._options.incl(ColumnOption.SORTABLE);

            _vlanNameCol = new StringColumnBD();
            _vlanNameCol.setLabel("Name");
            _vlanNameCol._options.incl(ColumnOption.SORTABLE);

            _bladeNameCol = new StringColumnBD();
            _bladeNameCol.setLabel("Services");
            _bladeNameCol._options.incl(ColumnOption.SORTABLE);

            add(_vlanNoCol);
            add(_vlanNameCol);
            add(_bladeNameCol);
        }

        /**
         * Refresh runs first so the rows exist and are sorted before the selection is applied. One
         * stored ID is matched by value, while several are mapped to their current row indexes,
         * because sorting can move a VLAN to a different row.
         */
        public void g$onDisplay() throws Exception
        {
            refresh();

            int count = _selectedVlans.size();

            if (count == 1)
            {
                Integer vlan = (Integer)_selectedVlans.elementAt(0);
                setSelectedRow(_vlanNoCol, vlan);
            }
            else if (count > 1)
            {
                int [] rows = new int [count];
                for(int i=0; i< count; i++)
                {
                    rows[i] = _vlanNoCol.getRowIndex(_selectedVlans.elementAt(i));
                }

                setSelectedRows(rows);
            }
        }


        /**
         * Columns are cleared before reloading; otherwise each display would append a second copy
         * of every VLAN.
         */
        public void refresh()
        {
            clearAllCols();

            updateDataFromVM();

            // Sort by vlan-number by default
            _vlanNoCol.sort(this, true);
            super.refresh();

            return;
        }

        private void clearAllCols()
        {
            _vlanNoCol.clear();
            _vlanNameCol.clear();
            _bladeNameCol.clear();
        }

        /**
         * A null array and null entries are skipped. Each remaining VLAN adds its number, its name
         * and the model's blade names for that number.
         */
        private void updateDataFromVM()
        {
            Vlan[] vlans = _vm.getServiceVlans();
            if (vlans != null)
            {
                for(int i=0; i<vlans.length; i++)
                {
                    Vlan vlan = vlans[i];
                    if (vlan != null)
                    {
                        int vlanId = vlan._number;
                        _vlanNoCol.appVal(new Integer(vlan._number));
                        _vlanNameCol.appVal(vlan._name);
                        _bladeNameCol.appVal(_vm.getBladeNames(vlanId));
                    }
                }
            }
        }
    }
}
