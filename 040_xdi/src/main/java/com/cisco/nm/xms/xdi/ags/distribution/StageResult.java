package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.ags.swimjoboptions.Protocol;
import com.cisco.nm.xms.xdi.lib.msghandler.Message;

/**
 * This is a class that is used as a repository to hold the details that
 * are returned by the stageFile method.
 *
 * @see ImageStager
 */
public class StageResult {
    public String repAddress;           // Address of the repository the file is staged to
    public String fileName;             // Name of the Image File staged
    public String completeFilePath;     // Complete Path ( storage + filename )
    /**
     * -1 until the size of the staged file is known.
     */
    public long fileSize = -1;          // Size of the file
    public String fileChecksum;         // Checksum of the image staged
    public String protocolPortNum;      // Protocol port number used for staging file
    public Protocol protocolUsed;	    // Protocol used for staging file
    public Message errMsg;              // Error Message
    public String errorCode;
    /**
     * Parameters handed back alongside the result. May be null when none were set.
     */
    public StageParams stageParams;
}
