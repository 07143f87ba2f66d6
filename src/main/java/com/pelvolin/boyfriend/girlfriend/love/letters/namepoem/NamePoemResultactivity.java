package com.pelvolin.boyfriend.girlfriend.love.letters.namepoem;

/**
 * The name poem screen that NamePoemSecondActivity starts for templates with the margin extra
 * left or right (the imgname extra repeats it). ResultActivity draws, saves and shares the poem
 * at that place.
 */
public class NamePoemResultactivity extends ResultActivity {
}
