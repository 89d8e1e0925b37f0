/*
 * Holds one video's URL, its position in a play order, and whether it has been played; both
 * constructors leave isPlayed false.
 */
package com.dallevex.sdknavigation.poinative.enums;

public class VideoOrder {

    private int position;
    private String urlVideo;
    private boolean isPlayed;

    public VideoOrder(int position, String urlVideo){
        this.position=position;
        this.urlVideo=urlVideo;
    }
    /**
     * Leaves position at 0 and the URL null until the setters are called.
     */
    public VideoOrder(){

    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }
}
