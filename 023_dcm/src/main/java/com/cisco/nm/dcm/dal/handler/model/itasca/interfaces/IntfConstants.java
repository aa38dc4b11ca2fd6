/*
 * Operation names passed to entry2ARP, which treats only DELETION_OP specially.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

interface IntfConstants
{
    String CREATION_OP = "create";
    String MODIFICATION_OP = "modify";
    String DELETION_OP = "delete";
}
