/*
 * Shows CollectionCategoryModel items as RecyclerView cards, each with its image and heading.
 * Tapping a card logs an analytics event, then opens Display_Letters for that category. setList
 * replaces the whole list, so callers pass the full set each time.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CollectionCatItemBinding

class CollectionCatAdapter(private val context: Context) : RecyclerView.Adapter<CollectionCatAdapter.ViewHolder>() {
    /**
     * The adapter's own copy of the data; changes reach the screen only through setList.
     */
    private val catList = ArrayList<CollectionCategoryModel>()

    class ViewHolder(private val binding: CollectionCatItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(catModel: CollectionCategoryModel, context: Context) {
            binding.apply {
                imageCat.setImageResource(catModel.image)
                heading.text = catModel.heading
                cardView.setOnClickListener {
                    MyApplication.eventAnalytics.trackEvent("Collection_Message","category", catModel.heading, false, false)
                    // Display_Letters gets is_collection set to true, an empty valentine string,
                    // the fixed "collection" value under the SELECTED_CATEGORY key, and the tapped
                    // model itself, which can travel as an extra because it is Parcelable.
                    val intent = Intent(context, Display_Letters::class.java)
                    intent.putExtra("is_collection",true)
                    intent.putExtra("valentine","")
                    intent.putExtra("com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY","collection")
                    intent.putExtra("collection_model",catModel)
                    context.startActivity(intent)
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CollectionCatItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(catList[position],context)
    }

    override fun getItemCount(): Int {
        return catList.size
    }

    fun setList(list:List<CollectionCategoryModel>){
        catList.clear()
        catList.addAll(list)
        // Nothing is diffed, so every row is rebound, even for an unchanged list.
        notifyDataSetChanged()
    }
}
