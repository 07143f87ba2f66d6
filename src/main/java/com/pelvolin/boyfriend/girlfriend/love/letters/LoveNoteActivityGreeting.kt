/*
 * Handles the name the user submits in the LoveNote chat: an accepted name is saved to shared
 * preferences under "lovenote_name", posted as the user's message, the input row is locked and
 * hidden, and the bot follows with timed replies ending in a recipient list. sendWelcome must have
 * set isSendActivated first, or this only disables the input.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.view.View
import kotlinx.coroutines.delay

suspend fun LoveNoteActivity.greetUser() {
    if (isSendActivated) {
        val name = binding?.editText?.text?.trim()
        // Trimming happens first, so input made only of spaces counts as empty and shows the
        // error.
        if (name.isNullOrEmpty()) {
            binding?.editText?.error = "Field is empty"
        } else {
            val username = name.toString()
            sharedPreferences.edit().putString("lovenote_name", username).apply()
            addToChat(ChatModel(username, "me"))
            // remove edittext & button
            binding?.send?.isEnabled = false
            binding?.send?.isActivated = false
            binding?.editText?.isEnabled = false
            isSendActivated = false
            binding?.bottom?.visibility = View.GONE
            delay(1000)
            addToChat(ChatModel("Nice to meet you, $username!", "bot"))
            delay(1000)
            addToChat(ChatModel("Who do you want to send a letter to?", "bot"))
            categoryList.clear()
            categoryList.add(CategoryModel(7, "Boyfriend", 7))
            categoryList.add(CategoryModel(6, "Girlfriend", 6))
            categoryList.add(CategoryModel(8, "Husband", 9))
            categoryList.add(CategoryModel(9, "Wife", 8))
            categoryList.add(CategoryModel(2, "For Him", 5))
            categoryList.add(CategoryModel(4, "For Her", 4))
            delay(500)
            addToChat(categoryList)
        }
    } else {
        // disbale editext and button
        binding?.send?.isEnabled = false
        binding?.send?.isActivated = false
        binding?.editText?.isEnabled = false
    }
}
