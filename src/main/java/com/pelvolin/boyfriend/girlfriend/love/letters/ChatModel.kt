/*
 * Pairs an immutable message string with an immutable from string.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

data class ChatModel(
    val message:String,
    val from:String
)
