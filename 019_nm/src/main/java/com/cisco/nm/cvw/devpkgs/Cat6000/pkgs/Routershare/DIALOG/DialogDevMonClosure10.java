/*
 * Builds the environment-monitoring element group: one array slot per temperature or voltage
 * reading, each filled with a property element or left null. It reaches the dialog through the
 * owning DialogDevMonClosure9, reading owner.dialog.sysid to choose between the inlet/outlet
 * temperature pair and the two generic sensor temperatures, and reading owner.dialog.EnvInfo to
 * include each voltage element only when its matching inst value is non-zero. Elements are created
 * with _thisElement as parent and handed to h$setElements as one array. The labelled ones are also
 * stored in public fields, which stay null when their condition fails.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Group whose element list is decided on each m$construct call from the dialog reached through
 * owner. Apart from the owner, its only state is the public element fields.
 */
class DialogDevMonClosure10 extends GroupDD
{
	/**
	 * Inlet temperature element, assigned only when sysid equals none of the three excluded
	 * strings, built with chart 0x0001 and the single argument 1. It is null otherwise, and before
	 * m$construct has run.
	 */
	public Property_ciscoEnvMonInTemperatureStatusValueprop    
                                            ciscoEnvMonInTemperatureStatusValueprop;
	/**
	 * Outlet counterpart, gated by the same three-way sysid test but built with argument 3 instead
	 * of 1, so after construction the two in/out temperature fields are either both set or both
	 * null.
	 */
	public Property_ciscoEnvMonOutTemperatureStatusValueprop   
                                            ciscoEnvMonOutTemperatureStatusValueprop;
	/**
	 * Holds the "Sensor 1 Temp" element, built with chart 0x0000 and last argument 1 only when
	 * sysid equals the first or second of the three strings. The matching "Sensor 2 Temp" element,
	 * with last argument 2, goes into the array but into no field. Example: when sysid equals the
	 * third string, neither this pair nor the in/out pair is built, so all four temperature slots
	 * are null.
	 */
	public Property_GenericEnvMonTempStatusValueprop           
                                            GenericEnvMonTempStatusValueprop;
	/**
	 * Set only when EnvInfo is non-null and its inst12 is non-zero. Like each dedicated voltage
	 * element, it receives the whole EnvInfo object rather than a single instance value.
	 */
	public Property_Env12VoltageValueprop           Env12VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst2_5 being non-zero. Like every dedicated voltage field, it is labelled
	 * with its own name and built with chart 0x0001.
	 */
	public Property_Env2_5VoltageValueprop          Env2_5VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst24. When that value is zero, both the array slot and this field stay
	 * null.
	 */
	public Property_Env24VoltageValueprop           Env24VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst_12, the field with a leading underscore, not inst12.
	 */
	public Property_Env_12VoltageValueprop          Env_12VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst5.
	 */
	public Property_Env5VoltageValueprop            Env5VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst3_5.
	 */
	public Property_Env3_5VoltageValueprop          Env3_5VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst5_15.
	 */
	public Property_Env5_15VoltageValueprop         Env5_15VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst12_15.
	 */
	public Property_Env12_15VoltageValueprop        Env12_15VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst_11.
	 */
	public Property_Env_11VoltageValueprop          Env_11VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst2__5 (double underscore), a separate field from the inst2_5 that gates
	 * Env2_5VoltageValueprop.
	 */
	public Property_Env2__5VoltageValueprop         Env2__5VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst3_3.
	 */
	public Property_Env3_3VoltageValueprop          Env3_3VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst12_3.
	 */
	public Property_Env12_3VoltageValueprop         Env12_3VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst12__3 (double underscore), distinct from the inst12_3 used just above.
	 */
	public Property_Env12__3VoltageValueprop        Env12__3VoltageValueprop;
	/**
	 * Gated by EnvInfo.inst12_5.
	 */
	public Property_Env_12_5VoltageValueprop        Env_12_5VoltageValueprop;
	/**
	 * Holds only the first generic voltage element, the one gated by EnvInfo.inst1_8CPU and
	 * labelled "+1.8 V (PXF)". The ten generic entries after it, gated by inst1_8PXF through
	 * inst1_25, are built without a label() call and kept in no field.
	 */
	public Property_GenericEnvVoltageValueprop      GenericEnvVoltageValueprop;

        /**
         * Source of the dialog. Every condition reads owner.dialog afresh instead of caching sysid
         * or EnvInfo, so the values seen are those present when m$construct runs.
         */
        private final DialogDevMonClosure9 owner;

	/**
	 * Only stores the owner. No elements exist until m$construct runs, so every public element
	 * field is null until then.
	 */
	DialogDevMonClosure10(final DialogDevMonClosure9 owner,
			final ElementDD parent
	) throws Exception
	{
            // The superclass constructor must come first in Java, so owner is not yet set while it
            // runs.
            super(parent);
            this.owner = owner;
            
	}

	/**
	 * Rebuilds the whole element array on every call and reassigns each public field whose test
	 * passes. A field set by an earlier call is not cleared if its test fails later, because the
	 * null branch never assigns it.
	 */
	protected void m$construct() throws Exception
	{
		// The array has 29 fixed positions: four temperature slots, fourteen dedicated voltage
		// slots, then eleven generic voltage slots. Positions never shift; a missing reading
		// leaves a null in its slot. Elements are built left to right, so fields are assigned in
		// array order. Each voltage test checks EnvInfo for null before reading its inst field.
		// sysid has no such check, so a null sysid would throw NullPointerException. Generic
		// entries get EnvInfo, a display string twice and the inst value itself; for example,
		// inst3_30 = 4 yields an element built from "+3.30 V" and 4.
		h$setElements( new ElementDD[] {

                   owner.dialog.sysid.equals(".1.3.6.1.4.1.9.1.403")
                         ||  owner.dialog.sysid.equals(".1.3.6.1.4.1.9.1.476")
                         ||  owner.dialog.sysid.equals(".1.3.6.1.4.1.9.1.439")
                         ? null
                         : ( ciscoEnvMonInTemperatureStatusValueprop =
                                 new Property_ciscoEnvMonInTemperatureStatusValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("ciscoEnvMonInTemperatureStatusValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(1)),
                   owner.dialog. sysid.equals(".1.3.6.1.4.1.9.1.403")
                          ||  owner.dialog. sysid.equals(".1.3.6.1.4.1.9.1.476")
                          ||  owner.dialog. sysid.equals(".1.3.6.1.4.1.9.1.439")
                         ? null
                         : ( ciscoEnvMonOutTemperatureStatusValueprop =
                                 new Property_ciscoEnvMonOutTemperatureStatusValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("ciscoEnvMonOutTemperatureStatusValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
										3

									)),
                   (owner.dialog. sysid.equals(".1.3.6.1.4.1.9.1.403")
                          ||  owner.dialog.sysid.equals(".1.3.6.1.4.1.9.1.476"))
                         ? ( GenericEnvMonTempStatusValueprop =
                                 new Property_GenericEnvMonTempStatusValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("GenericEnvMonTempStatusValueprop").
						chart(
                                                      0x0000


                                                )
                                        )._$acceptCArgs(
						"Sensor 1 Temp",
						"Sensor 1 Temp",
						1

									)):(null),
                   owner.dialog. sysid.equals(".1.3.6.1.4.1.9.1.403")
							||  owner.dialog. sysid.equals(".1.3.6.1.4.1.9.1.476")
                                                    ? new Property_GenericEnvMonTempStatusValueprop
                                        ( _thisElement,
										new ElmtConstrArg().
						chart(
                                                      0x0000


                                                )
                                        )._$acceptCArgs(
						"Sensor 2 Temp",
						"Sensor 2 Temp",
						2

									) : null,

                                      (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst12!=0) ?

                                                    ( Env12VoltageValueprop =
                                 new Property_Env12VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env12VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
				      (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst2_5!=0) ?
                                            ( Env2_5VoltageValueprop =
                                 new Property_Env2_5VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env2_5VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,

								      (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst24!=0) ?
                                            ( Env24VoltageValueprop =
                                 new Property_Env24VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env24VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst_12!=0) ?
                                            ( Env_12VoltageValueprop =
                                 new Property_Env_12VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env_12VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst5!=0) ?
                                            ( Env5VoltageValueprop =
                                 new Property_Env5VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env5VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst3_5!=0) ?
                                            ( Env3_5VoltageValueprop =
                                 new Property_Env3_5VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env3_5VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst5_15!=0) ?
                                           ( Env5_15VoltageValueprop =
                                 new Property_Env5_15VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env5_15VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst12_15!=0) ?
                                            ( Env12_15VoltageValueprop =
                                 new Property_Env12_15VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env12_15VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst_11!=0) ?
                                            ( Env_11VoltageValueprop =
                                 new Property_Env_11VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env_11VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst2__5!=0) ?
                                           ( Env2__5VoltageValueprop =
                                 new Property_Env2__5VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env2__5VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									

									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst3_3!=0) ?
                                            ( Env3_3VoltageValueprop =
                                 new Property_Env3_3VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env3_3VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst12_3!=0) ?
                                            ( Env12_3VoltageValueprop =
                                 new Property_Env12_3VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env12_3VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst12__3!=0) ?
                                            ( Env12__3VoltageValueprop =
                                 new Property_Env12__3VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env12__3VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									
									(owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst12_5!=0) ?
                                            ( Env_12_5VoltageValueprop =
                                 new Property_Env_12_5VoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
						label("Env_12_5VoltageValueprop").
						chart(
                                                      0x0001


                                                )
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo

									)):null,
									

                          (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst1_8CPU!=0) ?
                                                    ( GenericEnvVoltageValueprop =
                                 new Property_GenericEnvVoltageValueprop
                                        ( _thisElement,
                                          new ElmtConstrArg().
							label("GenericEnvVoltageValueprop").
							chart(
							  0x0000
							
							
							
							)
                                        )._$acceptCArgs(
                                           owner.dialog.EnvInfo,
                                           "+1.8 V (PXF)",
                                           "+1.8 V (PXF)",
					   owner.dialog.EnvInfo.inst1_8CPU

									)):null,

                    (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst1_8PXF!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+1.8 V (CPU)",
							     "+1.8 V (CPU)",
							     owner.dialog.EnvInfo.inst1_8PXF   	) : null,


                 (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst3_30!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+3.30 V",
							     "+3.30 V",
							     owner.dialog.EnvInfo.inst3_30    	) : null,

                           (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst2_50!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+2.50 V",
							     "+2.50 V",
							      owner.dialog.EnvInfo.inst2_50   	) : null,

                            (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst12_25!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+12.25 V",
							     "+12.25 V",
					     owner.dialog.EnvInfo.inst12_25	) : null,

                             (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst5_00!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+5.00 V",
							     "+5.00 V",
							      owner.dialog.EnvInfo.inst5_00   	) : null,

                             (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst_12_00!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "-12.00 V",
							     "-12.00 V",
							     owner.dialog.EnvInfo.inst_12_00  	) : null,

                             (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst5_20!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+5.20 V",
							     "+5.20 V",
							         owner.dialog.EnvInfo.inst5_20     	) : null,

                              (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst1_5!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+1.50 V",
							     "+1.50 V",
                                                             owner.dialog.EnvInfo.inst1_5	) : null,

                              (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst1_2!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							     owner.dialog.EnvInfo,
							     "+1.20 V",
							     "+1.20 V",
							     owner.dialog.EnvInfo.inst1_2	) : null,

                        (owner.dialog.EnvInfo != null) &&
									(owner.dialog.EnvInfo.inst1_25!=0) ?
					  new Property_GenericEnvVoltageValueprop
							( _thisElement, new ElmtConstrArg().
                                                              chart(
                                                              0x0000
                                                              
							      
							      
							      )
							)._$acceptCArgs(
							       owner.dialog.EnvInfo,
							      "+1.25 V",
							      "+1.25 V",
							       owner.dialog.EnvInfo.inst1_25	) : null,

                    });
	}
}
