package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageType;

/**
 * A software package typically corresponds to a single image file.
 */
                
                
//  Attribute Group SoftwarePackage
//  -----------------------------------------------------------------------
public class SoftwarePackage
{
                public              String              family;
                public              String              version;
                public              String              imageName;
                public              ImageType        packageType;
                public              Attributes        attributes;
                public              Requirements   requirements;
                private            String              _fileName;            // image file name
                /**
                 * Stays null when the one-argument constructor is used.
                 */
                private            Long                 _fileSize;

    /**
     * Only the file name is set. The public fields stay null until assigned by the caller.
     */
    public SoftwarePackage(String name)
    {
        _fileName = name;
    }
    public SoftwarePackage(String name, Long size)
    {
        _fileName = name;
        _fileSize = size;
    }


    /**
     * 
     * @return filename of the image file
     */
    public String getFilename()
    {
        return _fileName;
    }
    /**
     *
     * @return file size
     */
    public Long getFileSize()
    {
        // May be null, so callers must check before unboxing.
        return _fileSize;
    }
}
