/*
 * Groups MessageModel items under a cid, with a mutable count and see-more flag.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

data class ChatMessageListModel
    (
    val messageList:ArrayList<MessageModel>,
    val cid:Int,
    var messageCount:Int = 0,
    var isSeeMore:Boolean = true
)
