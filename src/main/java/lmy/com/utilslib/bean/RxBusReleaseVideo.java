/*
 * Event object carrying a video file path, its duration as a string and a cover image path, all
 * passed to the constructor in that order. The fields stay public and can be reassigned after
 * construction.
 */
package lmy.com.utilslib.bean;

public class RxBusReleaseVideo {

    public String fileVideoPath;//视频文件路径
    public String duration;//视频时长
    public String pathImage;//视频封面路径

    public RxBusReleaseVideo(String fileVideoPath, String duration, String pathImage) {
        this.fileVideoPath = fileVideoPath;
        this.duration = duration;
        this.pathImage = pathImage;
    }
}
