package com.pelvolin.boyfriend.girlfriend.love.letters.namepoem;

/**
 * The name poem screen that NamePoemSecondActivity starts for templates with the margin extra
 * center. ResultActivity draws, saves and shares the poem at that place.
 */
public class CenterResultActivity extends ResultActivity {
}
