/*
 * Holds whether a post is liked, through a public field or its setter.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

public class Post {
    public boolean isLiked;

    public Post(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLiked(boolean liked) {
        this.isLiked = liked;
    }
}
