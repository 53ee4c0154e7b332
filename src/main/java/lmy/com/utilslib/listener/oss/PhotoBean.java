/*
 * Plain data holder that pairs an image id with either a path string or an int, depending on which
 * constructor is used.
 */
package lmy.com.utilslib.listener.oss;

public class PhotoBean {
    public String imagePath;
    public int imageInt;
    public int imageId;

    public PhotoBean() {
    }

    public PhotoBean(String imagePath, int imageId) {
        this.imagePath = imagePath;
        this.imageId = imageId;
    }

    public PhotoBean(int imageInt, int imageId) {
        this.imageInt = imageInt;
        this.imageId = imageId;
    }
}
