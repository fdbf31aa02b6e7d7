package com.renratix.outings.objects;

/**
 * One stream of a YouTube video found by the newsletters screen: its container (e.g. "MP4"), its
 * quality label (e.g. "Medium Quality - 480x360") and its URL.
 */
public class Video {
    public String ext;
    public String type;
    public String url;

    public Video(String ext, String type, String url) {
        this.ext = ext;
        this.type = type;
        this.url = url;
    }
}
