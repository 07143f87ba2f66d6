/*
 * Walks the relationship-advice path on a 360 by 640 dp screen. The tile on the home grid opens
 * BlogMainActivity, whose list must hold five articles in a fixed order with matching titles,
 * pictures and a subtitle. A tap on the fifth opens BlogSecondActivity with its heading, picture
 * and opening sentence. A second test opens the article screen twice and checks that the first
 * keeps the banner inside its own layout.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On Robolectric's default screen the home grid gets no room below its cards: a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BlogTest {

    @Test
    public void theAdviceTileListsTheArticlesInOrderAndOpensOne() {
        MainActivity home = Screens.home();
        RecyclerView grid = home.findViewById(R.id.categorygrid);
        // The tile is found by title in MainActivity.pgtitle, so reordering the home grid does not
        // break the test; a missing title gives -1.
        int tile = MainActivity.pgtitle.indexOf("Love & Relationship Advice And Tips");
        Screens.row(grid, tile).findViewById(R.id.img).performClick();
        BlogMainActivity blog = Screens.open(BlogMainActivity.class, Screens.next());

        RecyclerView articles = blog.findViewById(R.id.rclview);
        String[] titles = {"Little Things That Matter", "Arguing Kindly", "Love Across the Miles", "Dates on a Budget",
                "Together and Still Yourself"};
        assertEquals(titles.length, articles.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            ImageView image = Screens.row(articles, i).findViewById(R.id.img);
            assertEquals(titles[i], ((TextView) Screens.row(articles, i).findViewById(R.id.txttitle)).getText().toString());
            // getCreatedFromResId gives the drawable's resource id, which must be the entry of
            // BlogMainActivity.imgs at the same index as the title.
            assertEquals(BlogMainActivity.imgs[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals("How to disagree without hurting each other.",
                ((TextView) Screens.row(articles, 1).findViewById(R.id.txttitle2)).getText().toString());

        // Row 4 is the fifth article, so the screen opened must show titles[4] and blog_5.
        Screens.row(articles, 4).findViewById(R.id.root).performClick();
        BlogSecondActivity article = Screens.open(BlogSecondActivity.class, Screens.next());
        assertEquals(titles[4], ((TextView) article.findViewById(R.id.txthead)).getText().toString());
        assertEquals(R.drawable.blog_5, shadowOf(((ImageView) article.findViewById(R.id.imgv)).getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) article.findViewById(R.id.txtpara)).getText().toString().startsWith("A healthy couple is made of two whole people."));
    }

    @Test
    public void eachOpenArticleKeepsItsOwnBanner() {
        // The article screen is started directly with its para and head extras, skipping the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogSecondActivity.class)
                .putExtra("para", "Text.").putExtra("head", "Head");
        BlogSecondActivity first = Robolectric.buildActivity(BlogSecondActivity.class, intent).setup().get();
        // The second instance is only set up; its creation must not change which banner the first
        // one holds.
        Robolectric.buildActivity(BlogSecondActivity.class, intent).setup();
        // the banner the first one pauses, resumes and destroys is the one on its own screen
        assertSame(((ViewGroup) first.findViewById(R.id.layoutadd)).getChildAt(0), first.adView);
    }
}
