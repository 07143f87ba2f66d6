/*
 * Binds a list of sticker packs into RecyclerView rows, each with the pack name, sticker count, a
 * row of preview images loaded through Fresco, an animated marker, an add button and a lock
 * overlay. onBindViewHolder fills a StickerPackListItemViewHolder, hands the add button to
 * setAddButtonAppearance, and decides the lock from SharedPreferences plus the pack's whitelisted
 * flag. The row click reads that lock overlay back: locked rows start a rewarded ad, and unlocked
 * ones open StickerPackDetailsActivity. Preview images appear only after setImageRowSpec gives a
 * positive count, and setStickerPackList swaps data without refreshing.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.fireAnalyticsEventTracking
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity
import android.content.Intent

@SuppressLint("NotifyDataSetChanged")
class StickerPackListAdapter(
    val context: Activity,
    private var stickerPacks: List<StickerPack>,
    private val onAddButtonClickedListener: OnAddButtonClickedListener
) : RecyclerView.Adapter<StickerPackListItemViewHolder>() {
    /**
     * Preview images per row; it stays 0 until setImageRowSpec, so rows bound before then show no
     * previews.
     */
    private var maxNumberOfStickersInARow = 0
    /**
     * Target spacing between preview images, compared against the inflated side margins of each
     * image.
     */
    private var minMarginBetweenImages = 0
    /**
     * Per-pack lock flags keyed by pack identifier; a missing key reads as true, which counts as
     * locked.
     */
    private var sharedPreferences: SharedPreferences =context.getSharedPreferences("MyPref", Activity.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor = sharedPreferences.edit()
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StickerPackListItemViewHolder {
        val packRow = LayoutInflater.from(context).inflate(R.layout.sticker_packs_list_item, viewGroup, false)
        return StickerPackListItemViewHolder(packRow)
    }

    override fun onBindViewHolder(viewHolder: StickerPackListItemViewHolder, index: Int) {
        val stickerPack = stickerPacks[index]
        viewHolder.stickerCountView.text =
            stickerPack.totalStickers.toString() + " " + context.resources.getString(R.string.sticker_count_title)

        viewHolder.titleView.text = stickerPack.name
        // The listener checks the lock overlay when tapped, not when bound, so it sees the
        // visibility set further down in this method.
        viewHolder.container.setOnClickListener {
            // Suffix for the analytics label and the details extra; for example, identifier abc_12
            // gives abc_12_animated.
            val catName=if (stickerPack.animatedStickerPack) "animated" else "non-animated"
            // Locked packs open a rewarded ad instead of the details screen
            if (viewHolder.locklayoutsticker.visibility == View.VISIBLE) {
                Log.e("Visibility222", "" + ((if (viewHolder.locklayoutsticker.visibility == View.VISIBLE) true else false)))
                // Hands the pack identifier to the shared rewarded-ad helper held on
                // StickerPackListActivity.
                StickerPackListActivity.rewardedAdsLocks.showRewardedAd(
                    context, stickerPack.identifier
                )
            } else {
                fireAnalyticsEventTracking(
                    "Category", "Sub_Category", stickerPack.identifier+"_"+catName, true)
                Log.i("MyTag1122", "Category, Sub_Category, " + stickerPack.identifier+"_"+catName)

                // The details screen gets the whole pack plus the same analytics label under
                // EVENT_VALUE.
                val intent = Intent(context, StickerPackDetailsActivity::class.java)
                intent.putExtra("show_up_button", true)
                intent.putExtra( "sticker_pack", stickerPack)
                intent.putExtra("EVENT_VALUE", stickerPack.identifier+"_"+catName)
                context.startActivity(intent)
            }
        }
        // Recycled holders still hold the previous pack's images, so the row is cleared before
        // refilling.
        viewHolder.imageRowView.removeAllViews()
        // Shows at most maxNumberOfStickersInARow previews, or fewer if the pack is smaller, and
        // stickers must be non-null here; for example, max 5 with 3 stickers gives 3 images.
        val numberOfExtraImages: Int = Math.min(maxNumberOfStickersInARow, stickerPack.stickers!!.size)
        for (stickerIndex in 0 until numberOfExtraImages) {

            val imageView = LayoutInflater.from(context)
                .inflate(R.layout.sticker_packs_list_image_item, viewHolder.imageRowView, false) as SimpleDraweeView
            // Text after the first underscore of the identifier, or the whole identifier if it has
            // none; for example, abc_12 gives 12.
            val bd_Version = stickerPack.identifier.substringAfter("_")
            // Path order is base URL, that suffix, the identifier, then the file name, as in base
            // + 12/abc_12/file.
            val imageUri= MyApplication_Sticker.BASE_STICKER_URL+bd_Version+"/"+stickerPack.identifier+"/"+ stickerPack.stickers!![stickerIndex].imageFileName
            // Animations stay paused in the list, and a failed reload keeps the image already
            // shown.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(imageUri))
                .setAutoPlayAnimations(false)
                .setRetainImageOnFailure(true)
                .build()
            imageView.controller = controller
            val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
            val imageSidePadding = minMarginBetweenImages - layoutParams.leftMargin - layoutParams.rightMargin
            // This applies to every image except the last, and only when minMarginBetweenImages
            // exceeds both inflated side margins. For example, 10 - 2 - 2 = 6 more on the right.
            // Each image is freshly inflated, so the extra margin does not pile up across binds.
            if (stickerIndex != numberOfExtraImages - 1 && imageSidePadding > 0) {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin + imageSidePadding,
                    layoutParams.bottomMargin
                )
                imageView.layoutParams = layoutParams
            }
            viewHolder.imageRowView.addView(imageView)
        }
        // Runs before the lock check below, which may then hide the whole button.
        setAddButtonAppearance(viewHolder.addImageView, viewHolder.addTextView, viewHolder.addLinearLayout, stickerPack)
        // INVISIBLE rather than GONE keeps the row layout the same for both pack types.
        if (stickerPack.animatedStickerPack) {
            viewHolder.animatedStickerPackIndicator.visibility = View.VISIBLE
            viewHolder.animatedTextView.visibility = View.VISIBLE
        } else {
            viewHolder.animatedStickerPackIndicator.visibility = View.INVISIBLE
            viewHolder.animatedTextView.visibility = View.INVISIBLE
        }
        // The pack is locked when its stored flag is true or absent and it is not whitelisted, so
        // storing false under the identifier unlocks it.
        if (sharedPreferences.getBoolean(stickerPack.identifier, true) && !stickerPack.getIsWhitelisted()){
            viewHolder.locklayoutsticker.visibility = View.VISIBLE
        }else{
            viewHolder.locklayoutsticker.visibility = View.INVISIBLE
        }
        val isLocked = viewHolder.locklayoutsticker.visibility == View.VISIBLE
        // Locked rows hide the add button, leaving the ad as the only action.
        viewHolder.addLinearLayout.visibility =if (isLocked) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Whitelisted packs get a non-clickable added badge with the label hidden, and other packs get
     * the add icon, label and a click that reports to the listener. Both branches set label
     * visibility and the click listener because the views are recycled across packs.
     */
    private fun setAddButtonAppearance(
        addImage: ImageView,
        addText: TextView,
        addBtnLayout: LinearLayout,
        stickerPack: StickerPack
    ) {
        if (stickerPack.getIsWhitelisted()) {
            val layoutParams = addBtnLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 8, 0)
            addBtnLayout.layoutParams = layoutParams
            addImage.setPadding(0, 4, 4, 4)
            addImage.setImageResource(R.drawable.sticker_3rdparty_added)
            addBtnLayout.isClickable = false
            addBtnLayout.setBackgroundResource(R.drawable.lock_background_layout)
            addBtnLayout.setOnClickListener(null)
            setBackground(addImage, null)
            addText.visibility = View.GONE
        } else {
            addText.visibility = View.VISIBLE
            addImage.setImageResource(R.drawable.wap_image)
            addBtnLayout.setOnClickListener {
                fireAnalyticsEventTracking("Add_To_Wap_Button", "clicked", "Add_From_List", true)
                onAddButtonClickedListener.onAddButtonClicked(stickerPack)
            }
            val outValue = TypedValue()
            // Resolves the theme's selectable item background so the icon shows touch feedback.
            context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            addImage.setBackgroundResource(outValue.resourceId)
        }
    }

    /**
     * Uses the background property from API 16 on and the older setter below it.
     */
    private fun setBackground(view: View, background: Drawable?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = background
        } else {
            view.setBackgroundDrawable(background)
        }
    }

    override fun getItemCount(): Int {
        return stickerPacks.size
    }


    /**
     * The margin is always stored, but rows rebind only when the per-row count changes, so a
     * margin-only change shows on the next bind; for example, calling with (4, 10) after (4, 6)
     * redraws nothing.
     */
    fun setImageRowSpec(maxNumberOfStickersInARow: Int, minMarginBetweenImages: Int) {
        this.minMarginBetweenImages = minMarginBetweenImages
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the backing list without notifying, so visible rows keep their old content until a
     * notify call.
     */
    internal fun setStickerPackList(stickerPackList: List<StickerPack>) {
        stickerPacks = stickerPackList
    }

    /**
     * Receives the pack when the add button of a non-whitelisted row is tapped.
     */
    interface OnAddButtonClickedListener {
        fun onAddButtonClicked(stickerPack: StickerPack?)
    }
}
