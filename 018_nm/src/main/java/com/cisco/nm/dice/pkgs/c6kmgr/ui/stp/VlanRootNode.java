/*
 * Tree node "VLANs" that shows the all-VLAN summary when activated and groups a leaf for each VLAN
 * that is not read-only into range folders of 500. constructVlanNodes runs once from the
 * constructor, so the folders reflect the VLAN model at that moment. Folders that would be empty
 * are never added.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.IntSet;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class VlanRootNode extends TreeNodeBD
{
    SplitPaneBD _mainSplitPane;
    StpModel    _stpModel;

    public VlanRootNode(SplitPaneBD splitPane, StpModel stpModel)
    {
        super();
        _mainSplitPane = splitPane;
        _stpModel      = stpModel;
        _alias         = "VLANs";
        _label         = "VLANs";
        _image         = Descr.getInstance().getResource("images/per_vlan.gif");

        constructVlanNodes();
    }

    public void m$action()
    {
        VlanSummaryGrp page = new VlanSummaryGrp(_stpModel);
        page.setHelpTag("stp_view_all_vlan");
        _mainSplitPane.setRight( page );
    }

    /**
     * Vlans are placed in bucket vlan / 500; for example VLAN 1200 goes to bucket 2 and VLAN 499
     * to bucket 0.
     */
    public void constructVlanNodes()
    {
        Hashtable bucket = new Hashtable();
    
        // Create the buckets
        for (int i=0; i<9; i++)
        {
            bucket.put(new Integer( i ), new Vector());
        }
    
        // Get the list of VLAN numbers
        int[] vlans    = _stpModel._vlanModel.getSortedVlanNoArray();
        IntSet readonly = _stpModel._vlanModel.getReadOnlyVlans();
        
        // Sorting makes each bucket's leaves come out in ascending VLAN order, since leaves are
        // appended in array order.
        Arrays.sort( vlans );
        
        for(int i=0; i< vlans.length; i++)
		{
            if (!readonly.contains( vlans[i] ))
			{
                int       folder = vlans[i] / 500;
                Vector v      = (Vector)bucket.get(new Integer( folder ));
                VlanLeafNode leaf   = new VlanLeafNode(_mainSplitPane, vlans[i], _stpModel);
                leaf.setImage( Descr.getInstance().getResource("images/vlan.gif") );
                v.add( leaf );
            }
        }
    
        // Now add the bucket treenodes
        for (int i=0; i<9; i++)
        {
            TreeNodeBD node = new TreeNodeBD();
            node.setSelectable(false);
            Vector v    = (Vector)bucket.get(new Integer(i));
            int    length  = v.size();
            
            if (length > 0)
			{
                // Bucket 0 is labelled "1-499" rather than "0-499"; bucket 1 gives "500-999".
                node.setAlias(""+((i * 500 == 0) ? "1" : "" + (i*500)) + "-" + (i * 500 + 499));
                node.setLabel(""+((i * 500 == 0) ? "1" : "" + (i*500)) + "-" + (i * 500 + 499));
                
                // With extended system ID off, bucket 2 gets the label "1000-1005" instead of
                // "1000-1499".
                if (!_stpModel._systemModel._extSysIDEnabled && i == 2)
                {
                    node.setAlias("1000-1005");
                    node.setLabel("1000-1005");
                }
                // The last bucket's label is fixed at "4000-4094" rather than the computed
                // "4000-4499".
                if (i==8)
                {
                    node.setAlias("4000-4094");
                    node.setLabel("4000-4094");
                }
                node.setImage( Descr.getInstance().getResource("images/per_vlan.gif") );
                
                for (int j=0; j<length; j++)
                    node.addChild( (VlanLeafNode)v.elementAt(j));
            
                addChild(node);
            }
        }
    }

}
