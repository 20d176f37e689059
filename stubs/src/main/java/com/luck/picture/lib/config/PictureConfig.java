// Stand-in for PictureSelector's PictureConfig (library not served on the registries here).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
