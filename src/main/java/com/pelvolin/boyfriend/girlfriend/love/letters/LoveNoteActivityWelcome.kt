/*
 * Opens the LoveNote chat. With no stored name, it asks for one and enables sending so greetUser
 * can take the reply. With a name, randomChatBot picks one of three welcome-back scripts. Each
 * script posts bot messages spaced by delays and rebuilds categoryList, but only the last script
 * posts that list itself; the first two post a yes/no list instead.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import kotlinx.coroutines.delay

suspend fun LoveNoteActivity.sendWelcome(name: String?) {
    // A null name is the first-visit case, and isSendActivated is set here so that greetUser
    // accepts the reply.
    if (name == null) {
        isSendActivated = true
        addToChat(ChatModel("Hey, Welcome to Lovenote!", "bot"))
        delay(1000)
        addToChat(ChatModel("LoveNote is here to help you save time & effort to find that 'perfect' love letter for your beloved!", "bot"))
        delay(1000)
        addToChat(ChatModel("What would you like me to call you?", "bot"))
    } else {
        // welcome back
        when (randomChatBot) {
            // Case 0 is the only branch that sets isRomanticChatOpen, and its yes/no list follows
            // the question with no delay.
            0 -> {
            isRomanticChatOpen = true
            isSendActivated = false
            addToChat(ChatModel("Hey, $name", "bot"))
            delay(1000)
            addToChat(ChatModel("Would you like to start the day by sending a Romantic Love Letter?", "bot"))
            addToChat(yesNoListForRomanticLL)
            // The list is filled here but not posted. It uses the longer "Letters For" labels plus
            // a short-letters entry that the recipient list lacks.
            categoryList.clear()
            categoryList.add(CategoryModel(1, "Short Love Letters", 1))
            categoryList.add(CategoryModel(6, "Letters For Girlfriend", 6))
            categoryList.add(CategoryModel(7, "Letters For Boyfriend", 7))
            categoryList.add(CategoryModel(9, "Letters For Wife", 8))
            categoryList.add(CategoryModel(8, "Letters For Husband", 9))
            categoryList.add(CategoryModel(2, "Letters For Him", 5))
            categoryList.add(CategoryModel(4, "Letters For Her", 4))
        }
            1 -> {
            isSendActivated = false
            addToChat(ChatModel("Hey, Welcome back $name", "bot"))
            delay(1000)
            addToChat(ChatModel("I hope you are doing well!", "bot"))
            delay(1000)
            addToChat(ChatModel("If you are feeling like writing a classic love letter but don't know how to get started our love letter generator is here for your rescue!", "bot"))
            delay(1000)
                addToChat(ChatModel("Would you like to try Love Letter Generator?", "bot"))
            addToChat(yesNoListForLL)
            categoryList.clear()
            categoryList.add(CategoryModel(1, "Short Love Letters", 1))
            categoryList.add(CategoryModel(6, "Letters For Girlfriend", 6))
            categoryList.add(CategoryModel(7, "Letters For Boyfriend", 7))
            categoryList.add(CategoryModel(9, "Letters For Wife", 8))
            categoryList.add(CategoryModel(8, "Letters For Husband", 9))
            categoryList.add(CategoryModel(2, "Letters For Him", 5))
            categoryList.add(CategoryModel(4, "Letters For Her", 4))
        }
            else -> {
            isSendActivated = false
            addToChat(ChatModel("Hi, $name", "bot"))
            delay(1000)
            addToChat(ChatModel("Its good to see you back.", "bot"))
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
        }
    }
}
