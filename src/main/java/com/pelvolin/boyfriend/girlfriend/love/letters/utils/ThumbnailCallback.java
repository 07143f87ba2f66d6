package com.pelvolin.boyfriend.girlfriend.love.letters.utils;

/**
 * Told which filter the user tapped in the thumbnail grid.
 */
public interface ThumbnailCallback {

    void onThumbnailClick(Filter filter);
}
