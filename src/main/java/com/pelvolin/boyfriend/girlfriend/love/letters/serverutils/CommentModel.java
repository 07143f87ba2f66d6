/*
 * Holds one comment's text and the id of the letter it belongs to, as parsed from a comment row;
 * only the text can change later.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

public class CommentModel {
    private String letterid;
    private String comment;

    public CommentModel(String letterid, String comment) {
        this.letterid = letterid;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public String getLetterid() {
        return letterid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
