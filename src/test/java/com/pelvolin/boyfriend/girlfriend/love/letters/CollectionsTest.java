/*
 * Follows one letter from the collections screen to the favourites screen. The third of six cards
 * opens Display_Letters, whose first letter must match the database, background and font. The
 * letter is then marked favourite, copied and shared, and the favourites screen, reached through
 * the options menu, must list it.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void aCollectionShowsItsLettersToFavouriteCopyAndShare() {
        MainActivity home = Screens.home();
        home.findViewById(R.id.blog).performClick();
        CollectionsCategoryActivity collections = Screens.open(CollectionsCategoryActivity.class, Screens.next());
        RecyclerView list = collections.findViewById(R.id.recyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        // The third card is the "Why do I love you" collection, cid 0.
        Screens.row(list, 2).findViewById(R.id.cardView).performClick();
        Display_Letters letters = Screens.open(Display_Letters.class, Screens.next());

        TextView letter = letters.findViewById(R.id.lblLetterText);
        // The expected text comes from the database for cid 0, not from a fixed string.
        String first = new DatabaseHelper(letters, letters.getString(R.string.dbname), "en").getCollectionMsgUsingCid(0).get(0).getMsg();
        assertEquals(first, letter.getText().toString());
        // The first look listed for collection 0 sets the letter's background resource and
        // typeface.
        BgItem1 look = GetImagesAndFonts.INSTANCE.getImagesAndFontsForCollection(0).get(0);
        assertEquals(look.getBg(), shadowOf(letter.getBackground()).getCreatedFromResId());
        assertEquals(ResourcesCompat.getFont(letters, look.getFont()), letter.getTypeface());

        letters.findViewById(R.id.favimg).performClick();
        letters.findViewById(R.id.copytext).performClick();
        ClipboardManager clipboard = letters.getSystemService(ClipboardManager.class);
        // startsWith leaves room for text the copy may add after the letter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(first));
        letters.findViewById(R.id.shareimg).performClick();
        // The started intent carries the share intent under EXTRA_INTENT, as a chooser does.
        Intent share = Screens.next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());

        // A MenuBuilder lets the test inflate and select the menu without an action bar.
        MenuBuilder menu = new MenuBuilder(collections);
        collections.onCreateOptionsMenu(menu);
        collections.onOptionsItemSelected(menu.findItem(R.id.action_fav));
        FavoriteActivity favourites = Screens.open(FavoriteActivity.class, Screens.next());
        // Passes only because the favourite was set on the letter screen above.
        assertTrue(Screens.texts(favourites.getWindow().getDecorView()).contains(first));
    }
}
