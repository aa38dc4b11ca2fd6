/*
 * Builds the dialog group for IP device tracking settings, made of three properties: the enabled
 * flag, the probe count and the probe interval. create builds the group with a null constructor
 * argument and registers it on the category. Unlike the authorization groups, it defines no
 * buttons and no write logic of its own, so it only puts the three properties in place.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * This Group has the properties for the IP device tracking configuration.
 *
 */
public class Group_cnnIpDeviceTrackingConfigGrp extends GroupDD implements GeneratedIf
{   
  
	private static final boolean isADP = false;

    public  Property_cnnIpDeviceTrackingEnabledProp cnnIpDeviceTrackingEnabledProp;
 	public  Property_cnnIpDeviceTrackingProbeCountProp cnnIpDeviceTrackingProbeCountProp;
 	public  Property_cnnIpDeviceTrackingProbeIntervalProp cnnIpDeviceTrackingProbeIntervalProp;

  public static void create(CategoryDD c  ) throws Exception {
      c.h$setNamedGroup( new Group_cnnIpDeviceTrackingConfigGrp(c, null)._$acceptCArgs(	  ));
    }

  	public Group_cnnIpDeviceTrackingConfigGrp(ElementDD m__parent, ElmtConstrArg _elmtConstrArg) {
  	    super(m__parent, _elmtConstrArg);
  			_descriptor = Descriptor._Object;
  			_label = "cnnIpDeviceTrackingConfigGrp";
  	}



  	public Group_cnnIpDeviceTrackingConfigGrp _$acceptCArgs(  ) throws Exception {
  	
  	    m$construct();
  	    return this;
  	}


        /**
         * Each property gets a label used to identify it and an alias, such as "Tracking Probe
         * Count", that gives its display text. The fields are assigned only here, so they stay
         * null until _$acceptCArgs has run.
         */
        protected void m$construct() throws Exception {
                        h$setElements( new ElementDD[] {

                        cnnIpDeviceTrackingEnabledProp  = new Property_cnnIpDeviceTrackingEnabledProp
							(_thisElement,
							 new ElmtConstrArg().label( "cnnIpDeviceTrackingEnabledProp") 
							.alias("Tracking Enabled"))._$acceptCArgs( ),
                cnnIpDeviceTrackingProbeCountProp = new Property_cnnIpDeviceTrackingProbeCountProp
							( _thisElement,
							  new ElmtConstrArg().label( "cnnIpDeviceTrackingProbeCountProp")
 							 .alias("Tracking Probe Count"))._$acceptCArgs( ),
                 cnnIpDeviceTrackingProbeIntervalProp = new Property_cnnIpDeviceTrackingProbeIntervalProp
							( _thisElement,
							new ElmtConstrArg() .label( "cnnIpDeviceTrackingProbeIntervalProp")
							.alias("Tracking Probe Interval"))._$acceptCArgs( ),

                        });

    }


	}
