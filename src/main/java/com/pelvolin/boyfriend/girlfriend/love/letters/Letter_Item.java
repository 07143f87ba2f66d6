/*
 * Holds one letter's text for display, with a second constructor that also takes a favourite
 * value. Only the text is exposed through getLetter_desc.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

public class Letter_Item {

    private String Letter_desc, Letter_fav;

    public Letter_Item(String letter_desc) {
        this.Letter_desc = letter_desc;
    }

    public Letter_Item(String letter_desc, String letter_favourite) {
        this.Letter_desc = letter_desc;
        this.Letter_fav = letter_favourite;
    }

    public String getLetter_desc() {
        return Letter_desc;
    }
}
