/*
 * Builds the app's built-in catalogue: lists of image addresses for the home sections and ringtone
 * lists for four categories, each address made by joining a number to ApiConfig.baseUrl. Each
 * getter builds fresh objects, so nothing is shared between calls. ring fills the public fields
 * directly, while setImg is the way in for paths set from outside.
 */
package charge.woefao.chongdian.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One image or ringtone. Every address derives from ApiConfig.baseUrl, where the app's server
 * keeps the images under content/img and the audio under content/audio.
 */
public class DataModel {
    public String title;
    /**
     * Short name that a downloaded ringtone's file takes, as name + ".mp3".
     */
    public String name;
    /**
     * Fixed text such as "00:02", not measured from the audio.
     */
    public String duration;
    public String img;
    /**
     * Address of the audio file, under content/audio.
     */
    public String url;

    public DataModel() {
    }

    public String getImg() {
        return img;
    }

    /**
     * A relative path, as data.db stores it, is resolved against ApiConfig.baseUrl.
     */
    public void setImg(String img) {
        // For "content/img/3.png" the result is baseUrl + "content/img/3.png", while a value
        // starting with "http" is kept as is; a null argument throws.
        this.img = img.startsWith("http") ? img : ApiConfig.baseUrl + img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private static String image(int number) {
        // No slash is added, so baseUrl must end with one; image(3) gives baseUrl +
        // "content/img/3.png".
        return ApiConfig.baseUrl + "content/img/" + number + ".png";
    }

    /**
     * A new list on every call, so callers may add to it.
     */
    private static List<String> images(int... numbers) {
        List<String> list = new ArrayList<>();
        for (int number : numbers) {
            list.add(image(number));
        }
        return list;
    }

    /**
     * Audio and cover numbers are independent: ring(..., 2, "00:03", 7) plays content/audio/2.mp3
     * under image 7.
     */
    private static DataModel ring(String title, String name, int audio, String duration, int cover) {
        DataModel model = new DataModel();
        model.title = title;
        model.name = name;
        model.duration = duration;
        model.url = ApiConfig.baseUrl + "content/audio/" + audio + ".mp3";
        model.img = image(cover);
        return model;
    }

    public static List<String> getHomeMain() {
        // The home lists reorder the same images 1 to 8; this one and getHomeMore hold all eight,
        // the others six.
        return images(1, 2, 3, 4, 5, 6, 7, 8);
    }

    public static List<String> getHomeFengjing() {
        return images(1, 3, 5, 7, 2, 4);
    }

    public static List<String> getHomeDouyin() {
        return images(2, 4, 6, 8, 1, 3);
    }

    public static List<String> getHomeDm() {
        return images(5, 6, 7, 8, 3, 4);
    }

    public static List<String> getHomeMore() {
        return images(8, 7, 6, 5, 4, 3, 2, 1);
    }

    public static ArrayList<DataModel> getTab3() {
        ArrayList<DataModel> list = new ArrayList<>();
        list.add(ring("清晨鸟鸣", "qingchen", 1, "00:02", 1));
        list.add(ring("雨后彩虹", "caihong", 2, "00:03", 2));
        list.add(ring("夏夜蝉鸣", "chanming", 3, "00:01", 3));
        list.add(ring("钢琴小夜曲", "gangqin", 4, "00:02", 4));
        list.add(ring("风铃叮当", "fengling", 5, "00:03", 5));
        list.add(ring("海浪轻拍", "hailang", 6, "00:01", 6));
        return list;
    }

    /**
     * Categories share audio files: 经典来电 plays audio 2 like 雨后彩虹 in getTab3, but its own name
     * gives its download a different file name.
     */
    public static ArrayList<DataModel> getIncomingCall() {
        ArrayList<DataModel> list = new ArrayList<>();
        list.add(ring("经典来电", "laidian", 2, "00:03", 7));
        list.add(ring("欢快来电", "huankuai", 1, "00:02", 8));
        list.add(ring("温柔来电", "wenrou", 5, "00:03", 1));
        list.add(ring("复古电话", "fugu", 4, "00:02", 2));
        return list;
    }

    public static ArrayList<DataModel> getWakeUp() {
        ArrayList<DataModel> list = new ArrayList<>();
        list.add(ring("早安闹钟", "zaoan", 5, "00:03", 3));
        list.add(ring("元气起床", "yuanqi", 2, "00:03", 4));
        list.add(ring("公鸡打鸣", "gongji", 1, "00:02", 5));
        list.add(ring("阳光早晨", "yangguang", 4, "00:02", 6));
        return list;
    }

    public static ArrayList<DataModel> getMsg() {
        ArrayList<DataModel> list = new ArrayList<>();
        list.add(ring("叮咚短信", "dingdong", 3, "00:01", 7));
        list.add(ring("清脆提示", "qingcui", 6, "00:01", 8));
        list.add(ring("水滴提示", "shuidi", 3, "00:01", 1));
        list.add(ring("消息来了", "xiaoxi", 6, "00:01", 2));
        return list;
    }
}
