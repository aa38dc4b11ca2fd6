/*
 * Holds a Protocol and a Boolean isTempFileToBeCreated, which may be null.
 */
package com.cisco.nm.xms.xdi.ags.swimjoboptions;

public class StagingProtocolHelper
{
    public Protocol protocol;
    public Boolean isTempFileToBeCreated;

}
