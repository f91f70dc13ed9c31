/*
 * Holds a project id, a parent id, a visibility, involved members and a list of FileUploadResponse
 * entries. works starts as an empty ArrayList, so getWorks returns a non-null list unless setWorks
 * is given null. visible defaults to "members".
 */
package com.lanvaza.model.request;

import com.lanvaza.model.response.FileUploadResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkData implements Serializable, Cloneable {
  private String _projectId;
  private String _parentId;
  private String visible = MEMBERS;
  private String[] involveMembers;
  private List<FileUploadResponse> works = new ArrayList<>();
  private static final String MEMBERS = "members";
  private static final String INVOLVES = "involves";

  public WorkData() {

  }

  public List<FileUploadResponse> getWorks() {
    return works;
  }

  public void setWorks(List<FileUploadResponse> works) {
    this.works = works;
  }

  public String get_projectId() {
    return _projectId;
  }

  public void set_projectId(String _projectId) {
    this._projectId = _projectId;
  }

  public String get_parentId() {
    return _parentId;
  }

  public void set_parentId(String _parentId) {
    this._parentId = _parentId;
  }

  public String getVisible() {
    return visible;
  }

  public void setVisible(String visible) {
    this.visible = visible;
  }

  public String[] getInvolveMembers() {
    return involveMembers;
  }

  public void setInvolveMembers(String[] involveMembers) {
    this.involveMembers = involveMembers;
  }

  /**
   * Only _parentId and works appear in the text; project id, visibility and involved members are
   * left out.
   */
  @Override
  public String toString() {
    return "WorkData{"
        + "_parentId='" + _parentId + '\''
        + ", works=" + works
        + '}';
  }

  /**
   * Type 1 maps to "involves", and any other value, including 0, maps to "members".
   */
  public static String getVisibility(int type) {
    switch (type) {
      case 1:
        return INVOLVES;
      default:
        return MEMBERS;

    }
  }

  /**
   * Object.clone makes a shallow copy, so the works list and the involveMembers array are shared
   * with the original. Adding to getWorks() on the copy also changes the source.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
