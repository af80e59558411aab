/*
 * Holds one message's title, content, time and status as strings, plus a nullable Long id, set
 * through the constructor or setters.
 */
package com.ixvifen.epassplus.db.table;

/**
 * A pushed message. status is "unread" until the user opens it.
 */
public class NotifyMessage {

    /**
     * Null until assigned; it is a Long rather than long so that "no id" can be represented.
     */
    private Long id;

    private String title;

    private String content;

    /**
     * Kept as text; no format is checked here.
     */
    private String time;

    private String status;

    /**
     * Fills all five fields as given, including a null id.
     */
    public NotifyMessage(Long id, String title, String content, String time, String status) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.time = time;
        this.status = status;
    }

    public NotifyMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
