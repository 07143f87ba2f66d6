package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

/**
 * One story as the stories API sends it. Every field is kept as a string, likes and comments
 * included; only the two counts have setters.
 */
public class StoryModel {
    private String id;
    private String title;
    private String story;
    private String likes;
    private String comments;

    public StoryModel(String id, String title, String story, String likes, String comments) {
        this.id = id;
        this.title = title;
        this.story = story;
        this.likes = likes;
        this.comments = comments;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStory() {
        return story;
    }

    public String getLikes() {
        return likes;
    }

    public String getComments() {
        return comments;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
