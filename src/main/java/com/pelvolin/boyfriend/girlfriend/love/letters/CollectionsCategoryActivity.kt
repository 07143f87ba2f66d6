/*
 * Shows a list of six fixed letter-collection categories in a vertical RecyclerView, under a
 * custom action bar whose title uses a font loaded from assets. Before onCreate runs,
 * attachBaseContext wraps the base context using the saved language preference. onCreate builds
 * the list and hands it to CollectionCatAdapter, starts banner and native ad loading into the
 * layout's ad containers, and wires the bottom navigation to the main and note screens. The ad
 * helper created in onCreate receives the resume, pause and destroy calls. onResume re-selects the
 * blog tab each time the screen returns.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.ActivityCollectionsCategoryBinding

import java.util.Locale

class CollectionsCategoryActivity : AppCompatActivity() {
    private var adBannerAndNativeBanner: Ads_BannerAndNativeBanner? = null
    private var binding: ActivityCollectionsCategoryBinding? = null
    private lateinit var collectionCatList: ArrayList<CollectionCategoryModel>
    private lateinit var nexa: Typeface
    /**
     * Language code of the default locale, such as "en". It stays empty until onCreate sets it and
     * is appended to the analytics label, giving "category_en".
     */
    private var trans: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionsCategoryBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)

        trans = Locale.getDefault().language
        Log.e("Device Locale", "$trans")

        // The font is loaded once here and applied in bold to the action bar title below.
        nexa = Typeface.createFromAsset(this.assets, "fonts/josefinsans.ttf")

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = ""

        val mInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the view is handed to the action bar, which is why the
        // lint warning about a null root is suppressed.
        @SuppressLint("InflateParams")
        val mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null)
        supportActionBar?.customView = mCustomView
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The custom view only shows once this flag is on. The standard title was set to empty
        // above, so it adds no text beside the custom one.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        val actionBarTitle = mCustomView.findViewById<TextView>(R.id.action_bar_title)
        actionBarTitle.text = "Collections"
        actionBarTitle.setTypeface(nexa, Typeface.BOLD)
        // The list is filled before setList, so the adapter receives all six entries at once.
        collectionCatList = ArrayList()
        addDataToCollectionList()
        val adapter = CollectionCatAdapter(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = adapter
        // Tells the RecyclerView that its own size does not change with adapter content, so it can
        // skip re-measuring itself.
        binding!!.recyclerView.setHasFixedSize(true)
        adapter.setList(collectionCatList)


        // Kept in a field because onResume, onPause and onDestroy forward to it. onResume
        // dereferences it with !!, which relies on onCreate having run first, as the activity
        // lifecycle ensures.
        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()

        adBannerAndNativeBanner!!.LoadNativeANDBannerAds(
            this@CollectionsCategoryActivity,
            binding!!.adsLayout,
            binding!!.flAdplaceholder,
            binding!!.shimmer
        )


        // The listener returns true for every item, including blog, so the tapped item is shown as
        // selected.
        binding!!.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {

                R.id.home -> {
                    val intent = Intent(this@CollectionsCategoryActivity, MainActivity::class.java)
                    // With CLEAR_TOP, if MainActivity is already in the task, the activities above
                    // it (this one included) are finished and that instance comes forward instead
                    // of a new one being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)

                    // Zero for both animations means the switch happens with no transition.
                    overridePendingTransition(0, 0)
                }

                R.id.chatBot -> {
                    MyApplication.eventAnalytics.trackEvent(
                        "New_Main_Category",
                        "category_$trans",
                        "LoveNote",
                        true,
                        false
                    )
                    startActivity(Intent(this@CollectionsCategoryActivity, LoveNoteActivity::class.java))
                    overridePendingTransition(0, 0)
                    // This screen is finished, so Back from the note screen does not return here.
                    finish()
                }

                // This is this screen's own tab, so selecting it does nothing.
                R.id.blog -> {

                }
            }
            true
        }
    }

    /**
     * Rows appear in insertion order, not by the numeric id. For example, position 0 carries id 5
     * and position 2 carries id 0.
     */
    private fun addDataToCollectionList() {
        collectionCatList.add(
            CollectionCategoryModel(
                5,
                "100 Cute Ways to say 'I Love You'",
                "A diverse collection that celebrates the beauty of expressing love in creative and heartwarming ways. These cute ways to say 'I love you' will inspire you to connect on a deeper level and strengthen the bond with your beloved.",
                R.drawable.cute_ways_img
            )
        )

        collectionCatList.add(
            CollectionCategoryModel(
                2,
                "Love Across the Miles: 20 Adorable Messages for Long Distance Couples",
                "Collection of affectionate messages designed to bridge the gap and keep the love alive in long-distance relationships. Overflowing with warmth and sincerity, this delightful compilation expresses unwavering love and longing for your partner!",
                R.drawable.ques1
            )
        )

        collectionCatList.add(
            CollectionCategoryModel(
                0,
                "Say it with love: Why do I love you love letters",
                "A heartwarming and deeply sentimental collection that delves into the timeless art of expressing love through heartfelt letters.",
                R.drawable.why_do_i_love
            )
        )

        collectionCatList.add(
            CollectionCategoryModel(
                1,
                "Heartfelt Letters of Confession to your Best Friend or Crush",
                "Whether it's a heartfelt confession to your long-time best friend or an endearing letter to your crush, each letter radiates authenticity, love, and the courage to open up one's heart.",
                R.drawable.confession_to_your_crush
            )
        )

        collectionCatList.add(
            CollectionCategoryModel(
                3, "Timeless Love: 10 Historic Love Letters Penned by Famous Hearts",
                "This captivating collection offers a glimpse into the passionate emotions and enduring romances transcending time. These letters will inspire and remind us of the enduring power of love.",
                R.drawable.historic_love
            )
        )

        collectionCatList.add(
            CollectionCategoryModel(
                4,
                "Heartwarming Texts That'll Light Up Their Day in Seconds",
                "Share these heartwarming messages with your significant other, and witness how a few words of kindness and affection can make a significant difference, fostering a deeper connection and spreading positivity and love all around.",
                R.drawable.heartwarming_text
            )
        )

    }


    public override fun onBackPressed() {
        super.onBackPressed()
        // super runs first, so the activity is already finishing when it is passed to the
        // interstitial call.
        Ads_Interstitial.displayInterstitial(this@CollectionsCategoryActivity)
    }


    public override fun onResume() {
        super.onResume()
        adBannerAndNativeBanner!!.adsOnResume()
        Ads_Interstitial.adsOnResume(this@CollectionsCategoryActivity)
        // The blog tab is re-marked on every return, because tapping home or note moved the
        // selection. If this fires the listener, the blog branch does nothing.
        binding?.bottomNav?.selectedItemId = R.id.blog

    }

    override fun onPause() {
        super.onPause()
        adBannerAndNativeBanner?.adsOnPause()
        Ads_Interstitial.adsOnPause(this@CollectionsCategoryActivity)
    }

    public override fun onDestroy() {
        super.onDestroy()
        adBannerAndNativeBanner?.adsOnDestroy()

    }
    //For menu on ActionBar

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.favorite_resource, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    // Menu itemView
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow behaves like the back button, including the interstitial call in
                // onBackPressed.
                onBackPressed()
            }

            R.id.action_fav -> {
                val intent = Intent(this, FavoriteActivity::class.java)
                // Opens the favourites screen with an empty "valentine" extra and "is_collection"
                // set to true.
                intent.putExtra("valentine", "")
                intent.putExtra("is_collection", true)
                startActivity(intent)

            }
        }
        // Every branch falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate. It uses "en" when no language has been saved, and the context
        // returned by Utils.newchangeLang becomes this activity's base context.
        val prefs = newBase.applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
        val language = prefs.getString("languagetoload", "en")
        val contextWrapper = Utils.newchangeLang(newBase, language)
        super.attachBaseContext(contextWrapper)
    }
}
