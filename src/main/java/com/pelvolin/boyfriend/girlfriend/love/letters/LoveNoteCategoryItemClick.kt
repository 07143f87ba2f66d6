/*
 * Turns a tapped chat option into the next step of a scripted conversation in LoveNoteActivity.
 * The label text, and for repeated labels such as "Yes" and "No" the cId as well, decides which
 * branch runs. The first branch that matches echoes the user's choice as a "me" message, pauses
 * with delay, then adds bot replies or option lists through addToChat, or starts another screen.
 * Branches are tried from top to bottom and each returns early, so the order of the checks decides
 * the outcome. Anything unmatched falls through to a plain message fetch.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.content.Intent
import android.os.Bundle
import com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator.LetterGeneratorQuestion
import kotlinx.coroutines.delay

/**
 * Must run inside a coroutine because the delay calls suspend it. If that coroutine is cancelled
 * during a delay, the steps after it never run.
 */
suspend fun LoveNoteActivity.handleCategoryItemClick(category: String, cId: Int?) {

    // 1. More Messages
    if (category == "MoreMessages") {
        addToChat(ChatModel("See More Messages", "me"))
        delay(1000)
        // A null cId still echoes the choice but loads nothing. This fetch passes false, while the
        // default path at the end passes true.
        cId?.let { getMessagesList(it, false) }
        return
    }

    // 2. Explore Category
    if (category == "ExploreCategory") {
        addToChat(ChatModel("Explore Category", "me"))
        delay(1000)
        // The loop variable shadows the category parameter, so inside the loop category means a
        // CategoryModel. Every entry whose c_id equals cId starts its own Display_Letters screen,
        // so duplicate ids would open more than one.
        for (category in categoryList) {
            val categoryId = category.c_id
            if (cId != null && categoryId == cId) {
                val selected = getCategoryNameUsingCid(cId)
                val intent = Intent(this, Display_Letters::class.java)
                intent.putExtra("valentine", "")
                intent.putExtra("com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY", selected)
                startActivity(intent)
            }
        }

        // This runs whether or not a screen was started, including when cId is null and the loop
        // matches nothing.
        delay(1000)
        addToChat(ChatModel("Would you like to explore more?", "bot"))
        addToChat(yesNoList)
        return
    }

    // 3. No, I'm Good
    if (category == "No, I'm Good") {
        addToChat(ChatModel("No, I'm Good", "me"))
        delay(1000)
        addToChat(ChatModel("Would you like to explore more?", "bot"))
        addToChat(yesNoList)
        return
    }

    // 4. Copy / Share
    if (category.contains("copy-")) {
        val messageText = category.removePrefix("copy-")
        MyApplication.eventAnalytics.trackEvent(
            "Love_Note", "copy", cId.toString(), false, false
        )
        copyText(messageText)
        return
    }

    if (category.contains("share-")) {
        val messageText = category.removePrefix("share-")
        MyApplication.eventAnalytics.trackEvent(
            "Love_Note", "share", cId.toString(), false, false
        )
        shareText(messageText)
        return
    }

    // 5. Wants to explore more: show the category choices
    if (category == "Yes" && cId == 71) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        if (!isRomanticChatOpen) {
            addToChat(ChatModel("What else would you like to see?", "bot"))
            delay(500)
            // This replaces the contents of the shared categoryList. The ExploreCategory loop and
            // the "No"/74 branch later read the replaced entries.
            if(randomChatBot == 2){
                categoryList.clear()
                categoryList.add(CategoryModel(1, "Short Love Letters",1))
                categoryList.add(CategoryModel(6, "Letters For Girlfriend",6))
                categoryList.add(CategoryModel(7, "Letters For Boyfriend",7))
                categoryList.add(CategoryModel(9, "Letters For Wife",8))
                categoryList.add(CategoryModel(8, "Letters For Husband",9))
                categoryList.add(CategoryModel(2, "Letters For Him",5))
                categoryList.add(CategoryModel(4, "Letters For Her",4))
            }
            addToChat(categoryList)
        } else {
            addToChat(ChatModel("Which of the following would you like to explore?", "bot"))
            delay(500)
            addToChat(categoryList1)
        }
        return
    }

    // 6. Yes / No follow-up answers, new session and exit
    if (category == "No" && cId == 72) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        addToChat(ChatModel("Will be looking forward to seeing you again!", "bot"))
        delay(1000)
        addToChat(ChatModel("Bye!", "bot"))
        delay(500)
        addToChat(startNewSessionList)
        return
    }
    // Leads into the letter-generator choices in categoryListForLL. Those choices come back
    // through the branches that check cId 1 to 3.
    if (category == "Yes" && cId == 73) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        addToChat(ChatModel("Which type of love letter would you like to generate?", "bot"))
        delay(500)
        addToChat(categoryListForLL)
        return
    }
    if (category == "No" && cId == 74) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        addToChat(ChatModel("Okay", "bot"))
        delay(500)
        addToChat(ChatModel("Which of the following would you like to explore?", "bot"))
        delay(500)
        addToChat(categoryList)
        return
    }
    if (category == "Start New Session" && cId == 75) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        // Starts a fresh LoveNoteActivity and then finishes this one, so the old chat is closed
        // and the new session begins empty.
        startActivity(Intent(this, LoveNoteActivity::class.java))
        finish()
        return
    }
    if (category == "Exit" && cId == 76) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        onBackPressed()
        return
    }
    if (category == "Not Sure" && cId == 81) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        addToChat(ChatModel("Would you like if we surprise you with different types of love letters? ", "bot"))
        delay(500)
        addToChat(yesNoListForSurprise)
        return
    }
    // Opens Display_Letters on the fixed "Romantic Love Letters" category. While that screen is in
    // front, the follow-up questions are still added here after the delays.
    if (category == "Yes" && cId == 77) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        val intent = Intent(this, Display_Letters::class.java)
        intent.putExtra("valentine", "")
        intent.putExtra("com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY", "Romantic Love Letters")
        startActivity(intent)
        delay(1000)
        addToChat(ChatModel("Okay, Now", "bot"))
        delay(1000)
        addToChat(ChatModel("Which of the following would you like to explore?", "bot"))
        delay(500)
        addToChat(categoryList1)
        return
    }
    if (category == "No" && cId == 78) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        addToChat(ChatModel("Which of the following would you like to explore?", "bot"))
        delay(500)
        addToChat(categoryList1)
        return
    }
    // Starts SurpriseHomeActivity without finishing this screen, so the chat goes on behind it.
    if (category == "Yes" && cId == 79) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        startActivity(Intent(this, SurpriseHomeActivity::class.java))
        delay(1000)
        addToChat(ChatModel("Okay!", "bot"))
        delay(1000)
        addToChat(ChatModel("Would you like help with anything else?", "bot"))
        delay(500)
        addToChat(yesNoList)
        return
    }
    if (category == "No" && cId == 80) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        addToChat(ChatModel("Okay!", "bot"))
        delay(1000)
        addToChat(ChatModel("Would you like help with anything else?", "bot"))
        delay(500)
        addToChat(yesNoList)
        return
    }
    // 7. Love Letter Generator
    if (category == "Romantic Letters" && cId == 1) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        // cId is known to equal 1 from the check above, so the non-null assertion cannot throw.
        // Index 0 of question and hints belongs to this branch, and the next two branches use 1
        // and 2. Both lists must hold at least three entries.
        val intent = Intent(this, LetterGeneratorQuestion::class.java).apply {
            putExtras(Bundle().apply {
                putString("catname", category)
                putInt("catid", cId!!)
                putString("question", question[0])
                putString("hint", hints[0])
            })
        }
        startActivity(intent)
        delay(1000)
        addToChat(ChatModel("Would you like to try more Love Letter Generator?", "bot"))
        // No delay separates the prompt from the yes/no options here, so both appear together.
        addToChat(yesNoListForLL)
        return
    }
    if (category == "Long Distance Letters" && cId == 2) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        val intent = Intent(this, LetterGeneratorQuestion::class.java).apply {
            putExtras(Bundle().apply {
                putString("catname", category)
                putInt("catid", cId!!)
                putString("question", question[1])
                putString("hint", hints[1])
            })
        }
        startActivity(intent)
        delay(1000)
        addToChat(ChatModel("Would you like to try more Love Letter Generator?", "bot"))
        addToChat(yesNoListForLL)
        return
    }
    if (category == "Valentine's Day Letter" && cId == 3) {
        addToChat(ChatModel(category, "me"))
        delay(1000)
        val intent = Intent(this, LetterGeneratorQuestion::class.java).apply {
            putExtras(Bundle().apply {
                putString("catname", category)
                putInt("catid", cId!!)
                putString("question", question[2])
                putString("hint", hints[2])
            })
        }
        startActivity(intent)
        delay(1000)
        addToChat(ChatModel("Would you like to try more Love Letter Generator?", "bot"))
        addToChat(yesNoListForLL)
        return
    }
    // Default: Normal Category Fetch
    addToChat(ChatModel(category, "me"))
    delay(1000)
    cId?.let { getMessagesList(it, true) }
}
