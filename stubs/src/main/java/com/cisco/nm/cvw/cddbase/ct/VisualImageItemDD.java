package com.cisco.nm.cvw.cddbase.ct;

/** Stand-in for the device-view host program: a visual state drawn as an image of the package. */
public class VisualImageItemDD extends VisualItemDD {
    public final String _image;

    public VisualImageItemDD(int key, String image) {
        super(key);
        _image = image;
    }

    public VisualImageItemDD(String image) {
        this(DEFAULT, image);
    }
}
