/*
 * Pairs a message's integer id with its text as an immutable value.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

data class MessageModel(
    val message_id: Int,
    val message: String
)
