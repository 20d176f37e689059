// Stand-in for PictureSelector's PictureMimeType (library not served on the registries here).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
