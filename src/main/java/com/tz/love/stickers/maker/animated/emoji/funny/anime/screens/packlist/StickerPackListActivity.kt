/*
 * Shows a vertical list of sticker packs handed over through the launching intent, with banner and
 * native ads, a review prompt on back, and share and rate menu items. onCreate reads the pack
 * list, records lock state in the "MyPref" preferences, builds the adapter and starts loading a
 * rewarded ad. Each onResume starts a background task that refreshes every pack's whitelisted flag
 * and pushes the result into the adapter, and onPause cancels it. A layout listener fits the
 * number of preview images per row to the measured width of the first visible row.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.BannerAndNativeBanner
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.InterstitialFullScreenAd
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.RewardLockAds
import com.tz.love.stickers.maker.animated.emoji.funny.anime.fireAnalyticsEventTracking
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.AddStickerPackActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.CommonMV
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.WhitelistCheck
import java.lang.ref.WeakReference

class StickerPackListActivity : AddStickerPackActivity() {
    private val bannerAndNativeBanner = BannerAndNativeBanner()
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var packRecyclerView: RecyclerView
    private lateinit var act: Activity
    private lateinit var allStickerPacksListAdapter: StickerPackListAdapter
    private lateinit var packLayoutManager: LinearLayoutManager
    /**
     * Nullable, but onCreate and onResume dereference it with !!, so the launching intent must
     * carry the list under EXTRA_STICKER_PACK_LIST_DATA or the activity crashes.
     */
    private var stickerPackList: ArrayList<StickerPack>? = null
    private var whiteListCheckAsyncTask: WhiteListCheckAsyncTask? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker_pack_list)

        bannerAndNativeBanner.loadNativeANDBannerAds(this, findViewById(R.id.bannerlayout), findViewById(R.id.nativebannerlayout))

        CommonMV.checkToLoadReview(this)

        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE)
        editor = sharedPreferences.edit()

        packRecyclerView = findViewById(R.id.sticker_pack_list)
        stickerPackList = intent.getParcelableArrayListExtra<StickerPack>(EXTRA_STICKER_PACK_LIST_DATA)

        val category = intent.getStringExtra("category")

        // Stored in the companion object, so every instance shares one RewardLockAds and each
        // onCreate replaces it.
        rewardedAdsLocks = RewardLockAds()
        act = this
        rewardedAdsLocks.loadRewardedAd(this, "MyPref")

        // Runs before the adapter is built, so lock flags are already written when rows first
        // bind.
        stickerlockpreference(stickerPackList!!)

        showStickerPackList(stickerPackList!!)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_pack_list)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = category
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows right away with the current data; whitelisted flags change only later, when
        // the task's onPostExecute runs.
        allStickerPacksListAdapter.notifyDataSetChanged()
        // A fresh task is needed on every resume because an AsyncTask instance can execute only
        // once.
        whiteListCheckAsyncTask = WhiteListCheckAsyncTask(this)
        whiteListCheckAsyncTask!!.execute(*stickerPackList!!.toTypedArray<StickerPack>())
    }

    override fun onPause() {
        super.onPause()
        // cancel(true) may interrupt the worker, and a cancelled AsyncTask skips onPostExecute, so
        // a paused screen is never updated by it.
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask!!.isCancelled) {
            whiteListCheckAsyncTask!!.cancel(true)
        }
    }

    override fun onBackPressed() {
        val butPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // A counter above 6 or exactly 1 shows the review and keeps the activity open; values 0
        // and 2 through 6 show an interstitial and then finish normally.
        if (butPreferences.getInt("reviewtheapp", 0) > 6 || butPreferences.getInt("reviewtheapp", 0) == 1) {
            CommonMV.displayReview(this)
        } else {
            InterstitialFullScreenAd.displayInterstitial(this)
            super.onBackPressed()
        }
    }

    private fun showStickerPackList(stickerPackList: List<StickerPack>) {
        allStickerPacksListAdapter = StickerPackListAdapter(
            this, stickerPackList,
            onAddButtonClickedListener
        )
        packRecyclerView.adapter = allStickerPacksListAdapter
        packLayoutManager = LinearLayoutManager(this)
        packLayoutManager.orientation = RecyclerView.VERTICAL
        val dividerItemDecoration = DividerItemDecoration(packRecyclerView.context, DividerItemDecoration.VERTICAL)
        packRecyclerView.addItemDecoration(dividerItemDecoration)
        packRecyclerView.layoutManager = packLayoutManager
        // The listener is never removed, so the column count is recomputed after every layout
        // pass, not just the first.
        packRecyclerView.viewTreeObserver.addOnGlobalLayoutListener { this.recalculateColumnCount() }
    }

    /**
     * Unlocked packs always get false stored under their identifier. Locked packs are left as
     * stored, and a missing key reads as true; the commit in that branch writes no new value.
     */
    private fun stickerlockpreference(stickerPackList: List<StickerPack>) {
        for (i in 0 until stickerPackList.size) {
            val pack = stickerPackList[i]
            if (pack.isLockedStickerPack()) {
                val value = sharedPreferences.getBoolean(pack.identifier, true)
                if (value) {
                    editor.commit()
                }
            } else {
                editor.putBoolean(pack.identifier, false)
                editor.commit()
            }
        }
    }

    private val onAddButtonClickedListener = object : StickerPackListAdapter.OnAddButtonClickedListener {
        override fun onAddButtonClicked(stickerPack: StickerPack?) {
            // A null pack, identifier or name throws here, because of the !! operators.
            this@StickerPackListActivity.addStickerPackToWhatsApp(stickerPack?.identifier!!, stickerPack!!.name)
        }
    }

    private fun recalculateColumnCount() {
        val previewSize = resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size)
        val firstVisibleItemPosition = packLayoutManager.findFirstVisibleItemPosition()
        // Before the first row is laid out, or when the list is empty and the position is -1, no
        // holder is found and the row spec stays unchanged.
        val viewHolder = packRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition) as StickerPackListItemViewHolder?
        if (viewHolder != null) {
            val width = viewHolder.imageRowView.measuredWidth
            // Example: width 1000 px and previewSize 150 px give max 6, so numColumns is min(5, 6)
            // = 5 and padding is (1000 - 750) / 4 = 62. A width of 100 px gives max(0, 1) = 1
            // column and padding 0.
            val max = Math.max(width / previewSize, 1)
            val numColumns = Math.min(STICKER_PREVIEW_DISPLAY_LIMIT, max)
            // A single column has no gaps between previews
            val padding = if (numColumns > 1) (width - previewSize * numColumns) / (numColumns - 1) else 0
            allStickerPacksListAdapter.setImageRowSpec(numColumns, padding)
        }
    }

    class WhiteListCheckAsyncTask(stickerPackListActivity: StickerPackListActivity) : AsyncTask<StickerPack, Void, List<StickerPack>>() {
        /**
         * A weak reference lets the activity be collected while the task is still running.
         */
        private val stickerPackListActivityWeakReference: WeakReference<StickerPackListActivity> = WeakReference(stickerPackListActivity)

        override fun doInBackground(vararg stickerPackArray: StickerPack): List<StickerPack> {
            // If the activity is gone, the packs are returned without being checked.
            val stickerPackListActivity = stickerPackListActivityWeakReference.get() ?: return listOf(*stickerPackArray)
            for (stickerPack in stickerPackArray) {
                // The array holds the same StickerPack objects as the activity's list, so the
                // flags are set on those shared objects.
                stickerPack.setIsWhitelisted(WhitelistCheck.isWhitelisted(stickerPackListActivity, stickerPack.identifier))
            }
            return listOf(*stickerPackArray)
        }

        override fun onPostExecute(stickerPackList: List<StickerPack>) {
            // After the activity is collected, get() returns null and the result is dropped.
            val stickerPackListActivity = stickerPackListActivityWeakReference.get()
            stickerPackListActivity?.let {
                it.allStickerPacksListAdapter.setStickerPackList(stickerPackList)
                it.allStickerPacksListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_sticker, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sharetheapp -> {
                fireAnalyticsEventTracking("Settings", "clicked", "Share_The_App", true)
                val rootView = findViewById<View>(android.R.id.content).rootView
                CommonMV.shareTheApp(this, rootView)
                true
            }
            R.id.ratetheapp -> {
                fireAnalyticsEventTracking("Settings", "clicked", "Rate_The_App", true)
                // Opens MyApplication_Sticker.APPLINK with a generic VIEW intent, so whichever
                // installed app handles that URI takes over.
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(MyApplication_Sticker.APPLINK)))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    companion object {
        /**
         * Reading this before any instance has run onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var rewardedAdsLocks: RewardLockAds
        const val EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list"
        /**
         * The upper bound on the preview images per row in recalculateColumnCount, however wide
         * the row is.
         */
        private const val STICKER_PREVIEW_DISPLAY_LIMIT = 5
    }
}
