/*
 * Shows a device's source groups in a table, split into two views: groups with a redundant index
 * set, each marked Active or Suspended, and groups without one that are inactive, always marked
 * Suspended. The constructor gets the source group controller from the device and waits for it to
 * reach CONSTRUCTED before building the columns. Each update clears every column, reads the group
 * array from the controller, appends one value per column for each matching group, then refreshes.
 * Reading a selection maps the selected row back to its group name.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ASRSourceGroupTable extends TableBD
{
	Device               device;
	/**
	 * Looked up once in the constructor and read again on every update, so each update reflects
	 * the controller's current groups.
	 */
	SourceGroupController   sdm;

    StringColumnBD       rIndex  ;
    StringColumnBD       name  ;
    StringColumnBD       vipAddress   ;
    StringColumnBD       vipRange;
    StringColumnBD       flowTimeout     ;
    ImgTxtColumnBD       status ;
    /**
     * When false, the Redundant Index column is left out of the table, but rIndex is still built,
     * cleared and filled by the updates.
     */
    boolean withRIndex;
    /**
     * Picked by position: the updates use entry 0 for Active and entry 3 for Suspended.
     */
    private final String[] imageNames = new String[]
    {       "images/status/active16.gif",            // 0
            "images/status/down16.gif",           // 1
            "images/status/dying16b.gif",            // 2
            "images/status/suspend16.gif"            // 3
    };

    public ASRSourceGroupTable( Device device , boolean withRIndex)
    {
	  this.device = device;
	  this.withRIndex = withRIndex;
      sdm = (SourceGroupController)device.getModel( SourceGroupController.class );
      // Any exception from the wait is swallowed, so the columns are built even if the controller
      // never reaches CONSTRUCTED.
      try {sdm.waitForState( ModelState.CONSTRUCTED );} catch( Exception e ) {}
      construct();
    }


    void construct()
    {
       name  = new StringColumnBD();
       name.setAlias("Name");
       name.setLabel("Name");

       vipAddress  = new StringColumnBD();
       vipAddress.setAlias("VIP Address");
       vipAddress.setLabel("VIP Address");

       vipRange  = new StringColumnBD();
       vipRange.setAlias("VIP Range");
       vipRange.setLabel("VIP Range");

       flowTimeout  = new StringColumnBD();
       flowTimeout.setAlias("Flow Timeout Multiplier");
       flowTimeout.setLabel("Flow Timeout Multiplier");

       rIndex  = new StringColumnBD();
       rIndex.setAlias("Redundant Index");
       rIndex.setLabel("Redundant Index");
       
       status = new ImgTxtColumnBD();
       // The width is given as sample text; "Suspended" is the longer of the two status labels the
       // updates write.
       status.setWidth("Suspended");
       status._options.incl(ColumnOption.IMAGE_LEADING);
       status.setAlias("Oper Status");
       status.setLabel("Oper Status");

       // When present, the index column comes first, ahead of Name.
       if(withRIndex)
    	   add( rIndex );
      
       add( name );
       add( vipAddress );
       add( vipRange );
       add( flowTimeout );
       add( status );
    }

    void clearTable()
    {
       name.clear();
       vipAddress.clear();
       vipRange.clear();
       flowTimeout.clear();
       rIndex.clear();
       status.clear();
    }

    public void updateSourceGrpTable()
    {
    	
    }
    
	// for NonASR Groups shows groups which do not belong to the ASR session and are not active
	public void updateNonASRGroups()
	{
		// Clearing first stops a repeated call from appending rows after the previous ones.
		clearTable();
		SourceGroup srcGrps[] = sdm.getSourceGroups();
		// A null array leaves the table empty but still refreshed.
		if( null == srcGrps )
		{
			refresh();
			return;
		}

		int size = srcGrps.length;

		for( int i=0;i<size;i++)
		{
			SourceGroup srcGrp = srcGrps[i];				
			// A group is kept only if its index is unset and it is inactive. For example, an
			// inactive group with an index set is skipped here, and so is an active group without
			// one.
			if( !srcGrp.isRedundantIndexSet() )
			{
				if( !srcGrp.isActive())
				{
				  name.appVal(  srcGrp.getName() );
				  vipAddress.appVal(  srcGrp.getVipAddress().toString() );
				  vipRange.appVal( ""+  srcGrp.getVIPRange() );
				  flowTimeout.appVal(""+  srcGrp.getFlowTimeOut());
		          // Every column gets exactly one value per kept group, so row i holds the same
		          // group in each column.
		          rIndex.appVal(""+  srcGrp.getRedundantIndex() );

				  status.appVal( Util.getImageTxt( "Suspended", imageNames[3]) );
				}
			}
		}//for
		refresh();
	}
	public void updateASRGroups()
	{
		clearTable();
		SourceGroup srcGrps[] = sdm.getSourceGroups();
		if( null == srcGrps )
		{
			refresh();
			return;
		}

		int size = srcGrps.length;

		for( int i=0;i<size;i++)
		{
			SourceGroup srcGrp = srcGrps[i];				
			// Every group with an index set is shown, active or not.
			if( srcGrp.isRedundantIndexSet())
			{
	          name.appVal(  srcGrp.getName() );
	          vipAddress.appVal(  srcGrp.getVipAddress().toString() );
	          vipRange.appVal( ""+  srcGrp.getVIPRange() );
	          flowTimeout.appVal(""+  srcGrp.getFlowTimeOut());
	          rIndex.appVal(""+  srcGrp.getRedundantIndex() );

	          // Only the status text and icon depend on the active flag.
	          if( srcGrp.isActive())
	          {
	        	  status.appVal( Util.getImageTxt( "Active", imageNames[0]) );
	          }		    
	          else
	          {
	        	  status.appVal( Util.getImageTxt( "Suspended", imageNames[3]) ) ;
	          }	          
	        }

		}//for
		refresh();
	}
	
	public String getSelectedSourceGroup()
	{
		// The name column is always added, so its row index matches the table's selected row.
		int index = this.getSelectedRow();
		return( name.getVal(index) );
	}
}
