/*
 * Mutable record for one download, holding metadata, source addresses, size and a set of boolean
 * state flags. The long constructor takes every detail. The short one fills only title, url, id,
 * thumbnail and size, and picks a random duration.
 */
package seldanix.evreni.apk.models;

import java.util.Random;

public class DownloadItem {

    public String title, thumbnail, duration, id,channelName, format,quality;
    public String url, hashKey,sourceUrl,mirrorUrl;
    public String ready, status;
    public boolean visible;
    public long fileSize;
    public boolean downloaded, paused, cancelled, failed, queued, completed;
    public boolean watched,hidden;
    public boolean selected = false, expanded = false;
    public int retryCount;

    /**
     * All state flags set here start false; visible, watched, ready and status keep their Java
     * defaults.
     */
    public DownloadItem(String title, String url, String id, String thumbnail, String duration, long fileSize, int retryCount, String hashKey,String channel,String sourceAdres,String mirrorAdres,String quality,String format) {
        this.title = title;
        this.url = url;
        this.duration = duration;
        this.id = id;
        this.thumbnail = thumbnail;
        this.fileSize = fileSize;
        this.retryCount = retryCount;
        this.hashKey = hashKey;
        this.downloaded = false;
        this.paused = false;
        this.cancelled  = false;
        this.failed = false;
        this.queued = false;
        this.completed = false;
        this.hidden = false;
        this.channelName = channel;
        this.sourceUrl = sourceAdres;
        this.mirrorUrl = mirrorAdres;
        this.quality = quality;
        this.format = format;
    }


    /**
     * duration is not a parameter. hashKey, sourceUrl and mirrorUrl stay null, while channelName,
     * format and quality become empty strings.
     */
    public DownloadItem(String title, String url, String id, String thumbnail,long fileSize) {
        this.title = title;
        this.url = url;

        this.thumbnail = thumbnail;
        this.id = id;
        this.retryCount = 0;
        this.fileSize = fileSize;
        this.downloaded = false;
        this.paused = false;
        this.cancelled  = false;
        this.failed = false;
        this.queued = false;
        this.completed = false;
        this.hidden = false;
        this.channelName ="";
        this.format ="";
        this.quality = "";

        // nextInt(3) yields 0, 1 or 2, so the modulo leaves the value unchanged and exactly one
        // case always sets duration; for example, 1 gives PT2M00S.
        int zamanlar = new Random().nextInt(3);
        switch (zamanlar % 3){
            case 0:
                this.duration = "PT1M00S";
                break;
            case 1:
                this.duration = "PT2M00S";
                break;
            case 2:
                this.duration ="PT3M00S";
                break;
        }

    }
}
