package lmy.com.utilslib.glide.config;

/**
 * Glide缓存目录
 */

public class GlideCatchConfig {

    /**
     * Name of the intermediate disk cache folder
     */
    public static final String GLIDE_CARCH_DIR = "image_catch";

    /**
     * Size (in bytes) of the intermediate disk cache
     */
    public static final int GLIDE_CATCH_SIZE = 1500 * 100000;//约150m

}
