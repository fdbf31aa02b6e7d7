package com.renratix.outings.objects;

/**
 * What a YouTube stream format (itag) is: its file type ("MP4", "3GP"...) and its quality label
 * ("Medium Quality - 480x360"...).
 */
public class Meta {
    public String num;
    public String ext;
    public String type;

    public Meta(String num, String ext, String type) {
        this.num = num;
        this.ext = ext;
        this.type = type;
    }
}
