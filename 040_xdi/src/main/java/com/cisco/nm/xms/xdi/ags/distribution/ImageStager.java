package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.swimjoboptions.Protocol;
import com.cisco.nm.xms.xdi.ags.swimjoboptions.StagingProtocolHelper;

/**
 * The abstract class ImageStager is defined for staging images on to the repository.
 * Implementations copy the image files from a source location to the repository
 * and report the outcome as a StageResult.
 * <p>
 * A single shared instance is registered with setInstance and retrieved with getInstance.
 *
 * @see StageResult
 */
public abstract class ImageStager  {
	
	/**
	 * Shared stager. Stays null until setInstance is called.
	 */
	private static ImageStager imgStagerInstance = null;
	/**
	 * Gives an instance of ImageStager for copying the image.
	 * @return instance of ImageStager
	 */
	public static synchronized ImageStager getInstance() {
		// May return null when no instance has been registered yet.
		return imgStagerInstance;
	}

	/**
	 * Replaces the shared instance for later getInstance calls. Callers already holding the old
	 * instance keep using it.
	 */
	public static void setInstance(ImageStager stagerInstance) {
		imgStagerInstance = stagerInstance;
	}

	/**
	 * Stages Image file from source to SWIM <br> 
     * repository or to a selected storage destination based on arguments 
     *
     * @param deviceCtx is to specify the device contexts under consideration 
     * @param swimLoc is for SWIM provided location 
     * @param repositoryLoc is for private repository location 
     * @param stagerHelper is for protocol and device type specific functionality 
     * @param storageType if specified is used to select the storage  location on the device that is an alternative <br> 
     * 		to SWIM-provided location in the repository. 
     * @param specificParams specifies params that are specific to the stagerHelper implementation. Can be null. 
     * @return StageResult that gives the SWIM systems information about the staged image. 
     * @throws StageImageException  
     */
    public abstract StageResult stageFile(DeviceContext deviceCtx, String swimLoc, 
                                          String repositoryLoc,
                                          StagingProtocolHelper stagerHelper, 
                                          String storageType,
                                          StageParams specificParams) throws StageImageException;

    /**
     * Removes the staged file from the given source location
     *
     * @param fileName is for the file that needs to be deleted
     * @param location is for location of the file
     * @param protocol is for the protocol to delete the file from the location
     * @param params implementation specific params
     * @return true if deletion is successful, false if it is not successful
     * @throws StageImageException
     *
     * @see com.cisco.nm.xms.xdi.ags.swimjoboptions.Protocol
     */
    public abstract boolean removeStageFile(String fileName, String location, Protocol protocol, 
                                                StageParams params) throws StageImageException;
    
    /**
     * Removes any temporary file that was created in the stage area while staging the image 
     * @param fileName - Name of the temporary file created
     * @param protocolOrder  - Protocol was used to copy up to the device
     * @return true if deletion is successful, false it is not successful
     * @throws StageImageException
     *   
     */
    public abstract boolean removeTempFile(String fileName, String protocolOrder) throws StageImageException;
    
    /**
     * Function to create an empty file in swim repository
     * @param deviceCtx - Device(s) for which the file needs to be created
     * @param swimLoc - SWIM Location
     * @param repositoryLoc - repo location
     * @param stagerHelper - For the specified protocol
     * @param specificParams - params
     * @return Staging result
     * @throws StageImageException 
     */
    public abstract StageResult createEmptyTempFile(DeviceContext deviceCtx, String swimLoc, String repositoryLoc,
				StagingProtocolHelper stagerHelper,	StageParams specificParams) throws StageImageException;

    /**
     * Checks whether the image already exists in the repository.
     * @param imgName name of the image
     * @param devicetype device type of the image
     * @return true if the image exists in the repository
     * @throws StageImageException
     */
    public abstract boolean isImgExistInRep(String imgName, String devicetype) throws StageImageException;
   
}
