/*
 * Builds a dialog group holding one unlabeled table with two property elements and no buttons.
 * create constructs the group, _$acceptCArgs runs m$construct to build the table, and the finished
 * group is registered on the category as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Implements the CDD group {@code IPPoolContGrp}.
 */
public class Group_IPPoolContGrp extends GroupDD implements GeneratedIf
{
///////////////////////////// Miscellaneous Constants & Data Items

  private static final boolean isADP = false;

///////////////////////////// Member Variables


 /// BEGIN - Generated - Placed here by generator
        public      Property_cIpLocalPoolGroupNameProp cIpLocalPoolGroupNameProp;
        /**
         * Both property fields stay null until m$construct assigns them while it builds the table.
         */
        public      Property_cIpLocalPoolChildIndexProp cIpLocalPoolChildIndexProp;
/// END - Generated

///////////////////////////// Constructors

 public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc) throws Exception
        {
                dc.h$setNamedGroup((new Group_IPPoolContGrp(
                                        dc,null)._$acceptCArgs()));
        }

        public Group_IPPoolContGrp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent,
                                                                com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg p_cargs)
        {
                // Only sets descriptor and label; the content is added later by m$construct
                // through _$acceptCArgs.
                super(parent,p_cargs);
                _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;// generated
                _label="IPPoolContGrp"; // generated
        }// constructor

        public Group_IPPoolContGrp _$acceptCArgs() throws Exception
        {
                // Returns this so that create can pass the built group straight to
                // h$setNamedGroup.
                m$construct();
                return this;
        }

/// BEGIN - Generated - Placed here by generator
  protected void m$construct() throws Exception
  {
                // Unlike the other groups, this table is not kept in a field, and its construction
                // argument carries no label.
                h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]{
                new com.cisco.nm.cvw.cddbase.dlg.TableDD(_thisElement,new
                        com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()){
                // m$init sets the table's descriptor to the same package Descriptor object that
                // the group uses.
                protected void m$init() throws Exception { _descriptor=
                        com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object; }}
                .h$set(new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[]{
                cIpLocalPoolGroupNameProp=(new
                Property_cIpLocalPoolGroupNameProp(_thisElement,new
                com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cIpLocalPoolGroupNameProp"))._$acceptCArgs()),
                cIpLocalPoolChildIndexProp=(new
                Property_cIpLocalPoolChildIndexProp(_thisElement,new
                com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cIpLocalPoolChildIndexProp"))._$acceptCArgs())})});// element

   }
   /// END - Generated

}// class
