/*
 * Builds a post body. One constructor copies a Post, clone makes a shallow copy, and
 * getComplementPost compares two instances and returns a new one holding only the fields that
 * changed. visible defaults to "members" and postMode to "html".
 */
package com.lanvaza.model.request;

import com.lanvaza.model.Post;
import com.lanvaza.utils.StringUtil;

import java.util.Arrays;

public class PostData {

  private String _projectId;
  private String title;
  private String content;
  /**
   * MEMBERS is a static constant, so it already has its value when this instance initializer runs,
   * even though it is declared further down.
   */
  private String visible = MEMBERS;
  private String postMode = "html";
  private String[] attachments;
  private String[] involveMembers;
  private static final String MEMBERS = "members";
  private static final String INVOLVES = "involves";

  public PostData() {

  }

  public PostData(Post post) {
    if (post != null) {
      this._projectId = post.get_projectId();
      this.title = post.getTitle();
      this.content = post.getContent();
      // visible is copied as is, so a null from the Post replaces the "members" default.
      this.visible = post.getVisible();
      // Unlike visible, postMode falls back to "html" when the Post returns null.
      this.postMode = post.getPostMode() != null ? post.getPostMode() : "html";
      this.attachments = post.getAttachmentIds();
      this.involveMembers = post.getInvolveMembers();
    }
  }

  /**
   * Shallow copy: the attachments and involveMembers arrays are shared with src, so changing an
   * element through either object changes both.
   */
  public static PostData clone(PostData src){
    PostData dest = new PostData();
    dest._projectId = src._projectId;
    dest.title = src.title;
    dest.content = src.content;
    dest.visible = src.visible;
    dest.postMode = src.postMode;
    dest.attachments = src.attachments;
    dest.involveMembers = src.involveMembers;
    return dest;
  }

  /**
   * Returns a PostData whose fields stay null except where postData differs from data. Strings are
   * compared with equalWithNull and arrays deeply. For example, if only the titles differ, only
   * title is set, while visible keeps its "members" default and postMode stays "html". _projectId
   * and postMode are never compared or copied.
   */
  public static PostData getComplementPost(PostData data, PostData postData) {
    PostData result = new PostData();
    if (!StringUtil.equalWithNull(data.title, postData.title)) {
      result.title = postData.title;
    }
    if (!StringUtil.equalWithNull(data.content, postData.content)) {
      result.content = postData.content;
    }
    if (!postData.visible.equals(data.visible)) {
      result.visible = postData.visible;
    }

    if (!Arrays.deepEquals(data.involveMembers, postData.involveMembers)) {
      result.involveMembers = postData.involveMembers;
    }
    if (!Arrays.deepEquals(data.attachments, postData.attachments)) {
      result.attachments = postData.attachments;
    }
    return result;
  }

  public String get_projectId() {
    return _projectId;
  }

  public void set_projectId(String _projectId) {
    this._projectId = _projectId;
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

  public String getVisible() {
    return visible;
  }

  public void setVisible(String visible) {
    this.visible = visible;
  }


  public String[] getAttachments() {
    return attachments;
  }

  public void setAttachments(String[] attachments) {
    this.attachments = attachments;
  }

  public String[] getInvolveMembers() {
    return involveMembers;
  }

  public void setInvolveMembers(String[] involveMembers) {
    this.involveMembers = involveMembers;
  }

  /**
   * Type 1 maps to "involves". Every other value, including 0 and negative numbers, maps to
   * "members".
   */
  public static String getVisibility(int type) {
    switch (type) {
      case 1:
        return INVOLVES;
      default:
        return MEMBERS;

    }
  }
}
