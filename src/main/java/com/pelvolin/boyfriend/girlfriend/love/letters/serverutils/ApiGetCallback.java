/*
 * Receives the filled story or comment list once a fetch's reply has been parsed.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

import java.util.ArrayList;

public interface ApiGetCallback {
    void onApiRequestComplete(ArrayList<StoryModel> storyModelList);
    void onApiCommentRequestComplete(ArrayList<CommentModel> commentModelList);
}
