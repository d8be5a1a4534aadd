/*
 * Gson type token capturing StoryIssueData as the story-issue reply type.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.StoryIssueData;

class StoryIssueContentToken extends TypeToken<StoryIssueData> {
}
