/*
 * Holds a title, a project id and an int type, filled either by the three-argument constructor or
 * through setters after the empty constructor.
 */
package com.lanvaza.model.request;

public class CreateEntryCategoryRequest {

  String title;
  String _projectId;
  /**
   * The fields are package-private, so other classes in this package can also read and write them
   * directly.
   */
  int type;

  public CreateEntryCategoryRequest(){

  }

  public CreateEntryCategoryRequest(String title, String id, int type) {
    this.title = title;
    _projectId = id;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String get_projectId() {
    return _projectId;
  }

  public void set_projectId(String _projectId) {
    this._projectId = _projectId;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
