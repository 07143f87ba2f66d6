/*
 * Receives the reply text, or an "Error: " message, once a like, letter or comment post ends.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

import android.widget.TextView;

public interface ApiPostCallback {
    void onApiPostRequestComplete(String responseBody);
    void onApiCommentPostRequestComplete(String responseBody, StoryModel storyModel, TextView comText);
}
