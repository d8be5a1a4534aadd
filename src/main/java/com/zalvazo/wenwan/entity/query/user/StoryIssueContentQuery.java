/*
 * Holds a user id and story text for a story content request. It also has a type field of 4 that
 * no constructor or setter changes.
 */
package com.zalvazo.wenwan.entity.query.user;

public class StoryIssueContentQuery {
  private String userId = "";
  private String storyContent = "";
  private int type = 4;

  /**
   * The no-argument constructor keeps both strings empty rather than null.
   */
  public StoryIssueContentQuery() {
  }

  public StoryIssueContentQuery(String userId, String storyContent) {
    this.userId = userId;
    this.storyContent = storyContent;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getStoryContent() {
    return storyContent;
  }

  public void setStoryContent(String storyContent) {
    this.storyContent = storyContent;
  }
}
