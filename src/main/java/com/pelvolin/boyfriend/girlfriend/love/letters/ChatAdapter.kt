/*
 * Shows a chat transcript in a RecyclerView, backed by one top-level mutable list that every
 * adapter instance shares. The runtime type of each entry picks its row: a ChatModel becomes a
 * left or right bubble, any MutableList becomes a block of up to seven category buttons, a
 * LoveNoteNameEditTextModel becomes an empty marker view, and anything else goes to the paged
 * message row. Entries are appended through setMessage, which notifies the insertion at the end.
 * Taps report back through one callback that takes a text and an optional id, and most taps fire
 * only when the tapped row is the last entry, so older rows stop reacting once something new is
 * appended.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.content.Context
import android.graphics.PorterDuff
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.ChatItemBinding
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.ChatItemCategoryBinding
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.ChatItemMessageBinding

/**
 * Every chat entry lives here. The adapter reads item count, view types and data from it, and
 * holders compare its size against their own position, so it should only change together with a
 * matching notify call such as the one in setMessage.
 */
val list = arrayListOf<Any>()

class ChatAdapter(
    private val clickListener: (text: String, messageId: Int?) -> Unit,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Creating an adapter empties the shared list. A new adapter starts with an empty chat, and
    // any earlier adapter still showing this list loses its entries without being notified.
    init {
        list.clear()
    }

    // Holder for view type 0, which binds a ChatModel into one of two bubbles in the same layout.
    class ViewHolder(private val binding: ChatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(chatModel: ChatModel) {
            // Both branches set the visibility of both bubbles because a recycled view keeps
            // whatever the previous binding left. A sender of "me" goes to the right bubble, and
            // every other sender value goes to the left.
            if (chatModel.from == "me") {
                binding.leftMessage.visibility = View.GONE
                binding.rightMessage.visibility = View.VISIBLE
                binding.rightChatTextView.text = chatModel.message
            } else {
                binding.rightMessage.visibility = View.GONE
                binding.leftMessage.visibility = View.VISIBLE
                binding.leftChatTextView.text = chatModel.message
            }
        }
    }

    // Holder for view type 1, which shows a list of CategoryModel entries as up to seven fixed
    // buttons.
    class CategoryViewHolder(private val binding: ChatItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            clickListener: (text: String, messageId: Int?) -> Unit,
            categoryList: MutableList<CategoryModel>
        ) {
            val holder = this
            // Only sizes 7, 6, 3 and 2 are laid out. For any other size no text or visibility is
            // changed here, so the buttons show whatever the view last displayed. Unused buttons
            // are set to GONE, so their listeners, which index past the list, cannot be tapped.
            if (categoryList.size == 7) {

                binding.categoryLeft1.visibility = View.VISIBLE
                binding.categoryLeft2.visibility = View.VISIBLE
                binding.categoryLeft3.visibility = View.VISIBLE
                binding.categoryLeft4.visibility = View.VISIBLE
                binding.categoryLeft5.visibility = View.VISIBLE
                binding.categoryLeft6.visibility = View.VISIBLE
                binding.categoryLeft7.visibility = View.VISIBLE
                binding.categoryLeft1.text = categoryList[0].category_name
                binding.categoryLeft2.text = categoryList[1].category_name
                binding.categoryLeft3.text = categoryList[2].category_name
                binding.categoryLeft4.text = categoryList[3].category_name
                binding.categoryLeft5.text = categoryList[4].category_name
                binding.categoryLeft6.text = categoryList[5].category_name
                binding.categoryLeft7.text = categoryList[6].category_name
            } else if (categoryList.size == 6) {
                binding.categoryLeft1.visibility = View.VISIBLE
                binding.categoryLeft2.visibility = View.VISIBLE
                binding.categoryLeft3.visibility = View.VISIBLE
                binding.categoryLeft4.visibility = View.VISIBLE
                binding.categoryLeft5.visibility = View.VISIBLE
                binding.categoryLeft6.visibility = View.VISIBLE
                binding.categoryLeft7.visibility = View.GONE
                binding.categoryLeft1.text = categoryList[0].category_name
                binding.categoryLeft2.text = categoryList[1].category_name
                binding.categoryLeft3.text = categoryList[2].category_name
                binding.categoryLeft4.text = categoryList[3].category_name
                binding.categoryLeft5.text = categoryList[4].category_name
                binding.categoryLeft6.text = categoryList[5].category_name
            } else if (categoryList.size == 2) {
                binding.categoryLeft1.text = categoryList[0].category_name
                binding.categoryLeft2.text = categoryList[1].category_name
                binding.categoryLeft1.visibility = View.VISIBLE
                binding.categoryLeft2.visibility = View.VISIBLE
                binding.categoryLeft3.visibility = View.GONE
                binding.categoryLeft4.visibility = View.GONE
                binding.categoryLeft5.visibility = View.GONE
                binding.categoryLeft6.visibility = View.GONE
                binding.categoryLeft7.visibility = View.GONE
            } else if (categoryList.size == 3) {
                binding.categoryLeft1.text = categoryList[0].category_name
                binding.categoryLeft2.text = categoryList[1].category_name
                binding.categoryLeft3.text = categoryList[2].category_name
                binding.categoryLeft1.visibility = View.VISIBLE
                binding.categoryLeft2.visibility = View.VISIBLE
                binding.categoryLeft3.visibility = View.VISIBLE
                binding.categoryLeft4.visibility = View.GONE
                binding.categoryLeft5.visibility = View.GONE
                binding.categoryLeft6.visibility = View.GONE
                binding.categoryLeft7.visibility = View.GONE
            }

            // Only the newest entry in the chat reacts to category clicks
            binding.categoryLeft1.setOnClickListener {
                // absoluteAdapterPosition matches list.size - 1 only for the last entry. For
                // example, with 5 entries only the holder at position 4 passes and reaches the
                // callback with the category name and c_id.
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener(categoryList[0].category_name, categoryList[0].c_id)
            }
            binding.categoryLeft2.setOnClickListener {
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener(categoryList[1].category_name, categoryList[1].c_id)
            }
            binding.categoryLeft3.setOnClickListener {
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener(categoryList[2].category_name, categoryList[2].c_id)
            }
            binding.categoryLeft4.setOnClickListener {
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener(categoryList[3].category_name, categoryList[3].c_id)
            }
            binding.categoryLeft5.setOnClickListener {
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener(categoryList[4].category_name, categoryList[4].c_id)
            }
            binding.categoryLeft6.setOnClickListener {
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener(categoryList[5].category_name, categoryList[5].c_id)
            }
            binding.categoryLeft7.setOnClickListener {
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener(categoryList[6].category_name, categoryList[6].c_id)
            }
        }
    }

    // Holder for the paged message row, which steps through messageList one page at a time with
    // forward and backward arrows.
    class MessageViewHolder(private val binding: ChatItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            chatMessageListModel: ChatMessageListModel,
            clickListener: (text: String, messageId: Int?) -> Unit
        ) {
            val holder = this
            // count is a local copy of the page index. The click handlers below capture it, change
            // it and write it back to messageCount, so a later rebind opens on the same page.
            var count = chatMessageListModel.messageCount
            val messageList = chatMessageListModel.messageList

            // The forward arrow is greyed on the last page and the backward arrow on the first.
            // The last-page test runs first, so with a single message (count 0 equals size - 1)
            // forward is greyed and backward stays black.
            if (count == messageList.size - 1) {
                binding.forward.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.c_p_disabled
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.backward.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    ), PorterDuff.Mode.SRC_IN
                )

            } else if (count == 0) {
                binding.forward.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.backward.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.c_p_disabled
                    ), PorterDuff.Mode.SRC_IN
                )

            } else {
                binding.forward.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.backward.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    ), PorterDuff.Mode.SRC_IN
                )
            }
            Log.i("ChatModelList", messageList.toString())
            // An index past the end leaves the message text untouched. Otherwise Html.fromHtml
            // renders the message's markup into styled text.
            if (count < messageList.size)
                binding.message.text =
                    Html.fromHtml(messageList[count].message)
            // In see-more mode the button row appears only on the last page, and INVISIBLE keeps
            // its space so the row height does not jump. Otherwise the action becomes "Explore
            // Category" and the row is always shown.
            if (chatMessageListModel.isSeeMore) {
                binding.seeMoreMessages.text = "See More Messages"
                if (count == messageList.size - 1) {
                    binding.buttonLayout.visibility = View.VISIBLE
                } else {
                    binding.buttonLayout.visibility = View.INVISIBLE
                }
            } else {
                binding.seeMoreMessages.text = "Explore Category"
                binding.buttonLayout.visibility = View.VISIBLE
            }
            // Moves to the next page if there is one. For example, with 3 messages at count 1 a
            // tap moves to 2, which is the last page, so the buttons appear and forward greys out.
            // On the last page a tap only makes sure the buttons are visible.
            binding.forward.setOnClickListener {
                try {
                    if (count + 1 < messageList.size) {
                        count++
                        chatMessageListModel.messageCount = count
                        holder.binding.message.text =
                            Html.fromHtml(
                                messageList[count].message
                            )
                        if (count == messageList.size - 1) {
                            holder.binding.buttonLayout.visibility = View.VISIBLE
                            holder.binding.forward.setColorFilter(
                                ContextCompat.getColor(
                                    holder.binding.root.context,
                                    R.color.c_p_disabled
                                ), PorterDuff.Mode.SRC_IN
                            )

                        }
                        holder.binding.backward.setColorFilter(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.black
                            ), PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        holder.binding.buttonLayout.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {

                }
            }
            // Steps back one page and turns the forward arrow black again. Once count reaches 0
            // the backward arrow greys out. The button row is not hidden again when moving
            // backward.
            binding.backward.setOnClickListener {
                try {
                    if (count - 1 >= 0) {
                        count--
                        chatMessageListModel.messageCount = count
                        holder.binding.message.text =
                            Html.fromHtml(
                                messageList[count].message
                            )
                        holder.binding.forward.setColorFilter(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.black
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (count == 0) {
                        holder.binding.backward.setColorFilter(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.c_p_disabled
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }

                } catch (e: Exception) {

                }
            }
            // Sends "MoreMessages" or "ExploreCategory" with the model's cid, depending on the
            // mode. Either is sent only from the newest row.
            binding.seeMoreMessages.setOnClickListener {
                if (chatMessageListModel.isSeeMore) {
                    if (list.size - 1 == holder.absoluteAdapterPosition)
                        clickListener("MoreMessages", chatMessageListModel.cid)
                } else {
                    if (list.size - 1 == holder.absoluteAdapterPosition)
                        clickListener("ExploreCategory", chatMessageListModel.cid)
                }
            }
            // Declining sends a fixed text with no id, and only from the newest row.
            binding.no.setOnClickListener {
                if (list.size - 1 == holder.absoluteAdapterPosition)
                    clickListener("No, I'm Good", null)
            }
            // Copy and share skip the newest-row check, so they work on any row. They send a
            // prefix plus the text currently shown, together with the message_id of the page that
            // count points to when tapped.
            binding.copy.setOnClickListener {
                clickListener(
                    "copy-${holder.binding.message.text}",
                    messageList[count].message_id
                )
            }
            binding.share.setOnClickListener {
                clickListener(
                    "share-${holder.binding.message.text}",
                    messageList[count].message_id
                )
            }
        }
    }

    // Maps the codes from getItemViewType to layouts: 0 is a bubble, 3 is an empty marker view, 1
    // is categories, and 2 or any other code is the paged message row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                val binding =
                    ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }

            // The name prompt's marker row draws nothing: the name is typed in the input below.
            3 -> object : RecyclerView.ViewHolder(View(parent.context)) {}

            1 -> {
                val binding = ChatItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CategoryViewHolder(binding)
            }

            else -> {
                val binding = ChatItemMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MessageViewHolder(binding)
            }
        }
    }

    // Dispatches on the holder class and casts the entry at that position. The marker holder
    // matches no branch, so nothing is bound or animated for it. If a category or message holder
    // finds an entry of another type, it stays unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bind(list[position] as ChatModel)
                setAnimation(holder.itemView, position)
            }

            is CategoryViewHolder -> {
                if (list[position] is MutableList<*>) {
                    // The cast is unchecked, so the list's elements must really be CategoryModel.
                    // Otherwise the failure appears later, when bind reads category_name.
                    holder.bind(clickListener, list[position] as MutableList<CategoryModel>)
                    setAnimation(holder.itemView, position)

                }
            }

            is MessageViewHolder -> {
                if (list[position] is ChatMessageListModel) {
                    holder.bind(list[position] as ChatMessageListModel, clickListener)
                    setAnimation(holder.itemView, position)

                }
            }
        }


    }

    // The row count is always the size of the shared list, including entries added by any other
    // adapter instance.
    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any MutableList becomes a category row. Everything else but the name prompt's marker
        // is treated as a ChatMessageListModel row.
        return when (list[position]) {
            is ChatModel -> {
                0
            }

            is MutableList<*> -> {
                1
            }

            is LoveNoteNameEditTextModel -> {
                3
            }

            else -> {
                2
            }
        }
    }

    // Appends an entry of any supported type and notifies only that index. For example, with 4
    // entries the new one lands at index 4. This also moves list.size - 1, so the previous last
    // row stops passing its newest-row checks.
    fun setMessage(chatModel: Any) {
        list.add(chatModel)
        notifyItemInserted(list.size - 1)
    }

    // Highest position animated so far. It starts at -1 so that position 0 animates.
    private var lastPosition = -1

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // Only positions beyond the highest already animated get the fall-down animation, so
        // scrolling back or rebinding does not replay it. For example, with lastPosition 4,
        // binding position 3 does nothing, while position 5 animates and sets lastPosition to 5.
        if (position > lastPosition) {
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
            viewToAnimate.startAnimation(animation)
            lastPosition = position

        }
    }


}
