package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Match condition on an FTP request command, typed for FTP application inspection.
 */
public class MatchCondition_L7_FTP_Appl_Inspection_request_command
	extends MatchCondition
{	

	/** Type of FTP inspection to perform on this activation */
	protected String _ftpType;

	/** L7_FTP_Appl_Inspection_request_command constructor */
	public MatchCondition_L7_FTP_Appl_Inspection_request_command(
		Integer seqNo, 
		String ftpType)
	{
		// This is needed since MatchCondition always needs it, 
		// even though the derived one generally implies the feature type.
		this._featureType = FeatureType.L7_FTP_Appl_Inspection;

		this._type = MatchConditionType
			.L7_FTP_Appl_Inspection_request_command;
	
		this._seqNo = seqNo;
	
		// Stored as a plain string; it is not checked against known inspection types here.
		this._ftpType = ftpType;
	}

	/** Allows printing */
	public void printMatchCondition(StringBuffer io_StringBuffer)
	{
		super.printMatchCondition(io_StringBuffer) ;
		io_StringBuffer.append("*********************************\n");
		io_StringBuffer.append("MatchCondition FTP Inspection Type: " + this._ftpType + "\n");
		io_StringBuffer.append("*********************************\n");		

	}	

	/** Set FTP Matchcondition (inspection) type */
	public void setFtpType(String _ftpType) {
		// Can replace the type after construction; printing shows the current value.
		this._ftpType = _ftpType;
	}

	/** Get FTP MatchCondition (inspection) type */
	public String getFtpType() {
		return this._ftpType;
	}

}
