/*
 * Describes a file-valued handler property with an expected file extension and no default value.
 */
package com.cisco.nm.pal.handler;

public class HandlerPropertyDescriptorFile extends HandlerPropertyDescriptor {

    private String fileExtension;
    /**
     * False unless set through the three-argument constructor.
     */
    private boolean ignoreDifferentExtensions;

    public HandlerPropertyDescriptorFile( String name, String fileExtension ) {
        this(name, fileExtension, false);
    }

    public HandlerPropertyDescriptorFile( String name, String fileExtension, boolean ignoreDifferentExtensions ) {
        super(name);

        this.fileExtension = fileExtension;
        this.ignoreDifferentExtensions = ignoreDifferentExtensions;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public boolean getIgnoreDifferentExtensions() {
        return ignoreDifferentExtensions;
    }

    @Override
    public Object getDefaultValue() {
        return null;
    }
}
