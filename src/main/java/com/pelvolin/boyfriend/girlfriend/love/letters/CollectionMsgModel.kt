/*
 * Holds one message with its msg_id, its cid and an integer favorite value.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

data class CollectionMsgModel(
    val msg_id:Int,
    val msg:String,
    val cid:Int,
    val favorite:Int)
