/*
 * Holds a post's _projectId, title, content, visible and postMode strings plus two arrays of ids.
 * Only title has a setter. The array getters return the stored arrays themselves, so a caller that
 * changes an element changes this post.
 */
package com.lanvaza.model;

public class Post {
    private String _projectId;
    private String title;
    private String content;
    private String visible;
    private String postMode;
    private String[] attachmentIds;
    private String[] involveMembers;

    public String get_projectId() {
        return _projectId;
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

    public String getVisible() {
        return visible;
    }

    public String getPostMode() {
        return postMode;
    }

    public String[] getAttachmentIds() {
        return attachmentIds;
    }

    public String[] getInvolveMembers() {
        return involveMembers;
    }
}
