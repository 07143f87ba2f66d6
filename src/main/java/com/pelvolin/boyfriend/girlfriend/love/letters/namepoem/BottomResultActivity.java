package com.pelvolin.boyfriend.girlfriend.love.letters.namepoem;

/**
 * The name poem screen that NamePoemSecondActivity starts for templates with the margin extra
 * bottom, bottom50, bottom60 or bottom70. ResultActivity draws, saves and shares the poem at
 * that place.
 */
public class BottomResultActivity extends ResultActivity {
}
