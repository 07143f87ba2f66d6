/*
 * Holds the views of one pack row, found once when the row is inflated, so StickerPackListAdapter
 * can rebind them on each recycle without searching again.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R

class StickerPackListItemViewHolder internal constructor(val container: View) :
    RecyclerView.ViewHolder(container) {
    val titleView: TextView
    val stickerCountView: TextView
    val addImageView: ImageView
    val addTextView: TextView
    val addLinearLayout: LinearLayout
    val imageRowView: LinearLayout
    val animatedStickerPackIndicator: ImageView
    val animatedTextView: TextView
    val locklayoutsticker: RelativeLayout

    init {
        titleView = itemView.findViewById(R.id.sticker_pack_title)
        // Looks up sticker_pack_filesize, yet the adapter writes the sticker count into it.
        stickerCountView = itemView.findViewById(R.id.sticker_pack_filesize)
        addImageView = itemView.findViewById(R.id.add_image)
        addTextView = itemView.findViewById(R.id.add_text)
        addLinearLayout = itemView.findViewById(R.id.add_button_on_list)
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list)
        animatedStickerPackIndicator = itemView.findViewById(R.id.sticker_pack_animation_indicator)
        animatedTextView = itemView.findViewById(R.id.sticker_pack_animated_text)
        // The overlay's visibility is both what the user sees and the lock state that the
        // adapter's click handler reads.
        locklayoutsticker = itemView.findViewById(R.id.locksticker)
    }
}
