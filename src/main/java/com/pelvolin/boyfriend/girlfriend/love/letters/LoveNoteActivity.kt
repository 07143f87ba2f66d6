/*
 * Runs a chat-style screen that guides the user through writing a love note, showing bot prompts,
 * tappable choices and sampled letters in a RecyclerView fed by ChatAdapter. On creation it sets
 * up the action bar, bottom navigation and adapter, reads a saved name from SharedPreferences,
 * draws a random template index, and starts the welcome flow in a lifecycle coroutine. Send-button
 * taps and adapter item clicks are each handed to new coroutines on lifecycleScope, so chat
 * updates follow the activity's lifecycle. Letters come from DatabaseHelper five random picks at a
 * time per category, and any text can be copied or shared.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.ActivityLoveNoteBinding
import kotlin.random.Random
import kotlinx.coroutines.launch

class LoveNoteActivity : AppCompatActivity() {
    /**
     * Emptied in onCreate before the welcome flow starts.
     */
    val categoryList = mutableListOf<CategoryModel>()
    /**
     * The first values across all these option lists are distinct, even where labels repeat as Yes
     * and No, so each choice can be told apart by that value alone.
     */
    val categoryList1 = mutableListOf(
        CategoryModel(1, "Short Love Letters", 1),
        CategoryModel(6, "Letters For Girlfriend", 6),
        CategoryModel(7, "Letters For Boyfriend", 7),
        CategoryModel(9, "Letters For Wife", 8),
        CategoryModel(8, "Letters For Husband", 9),
        CategoryModel(81, "Not Sure", 81)
    )
    val categoryListForLL = mutableListOf(
        CategoryModel(1, "Romantic Letters", 1),
        CategoryModel(2, "Long Distance Letters", 2),
        CategoryModel(3, "Valentine's Day Letter", 3)
    )
    val yesNoList = mutableListOf(
        CategoryModel(71, "Yes", 71),
        CategoryModel(72, "No", 72)
    )
    val yesNoListForLL = mutableListOf(
        CategoryModel(73, "Yes", 73),
        CategoryModel(74, "No", 74)
    )
    val yesNoListForSurprise = mutableListOf(
        CategoryModel(79, "Yes", 79),
        CategoryModel(80, "No", 80)
    )
    val yesNoListForRomanticLL = mutableListOf(
        CategoryModel(77, "Yes", 77),
        CategoryModel(78, "No", 78)
    )
    val startNewSessionList = mutableListOf(
        CategoryModel(75, "Start New Session", 11),
        CategoryModel(76, "Exit", 12)
    )

    /**
     * When false, onStart disables the input field and send button and hides the bottom bar.
     */
    var isSendActivated = true


    /**
     * Each entry is a run of prompts joined by the literal token TESTING, with six, six and five
     * segments. The three entries line up with the 0..2 range drawn for randomChatBot.
     */
    var question =
        arrayOf(
            "Who are you writing this letter to?TESTINGTo Whom you are writingTESTINGDescribe their smileTESTINGDescribe their eyesTESTINGAn adjective to describe themTESTINGFrom",
            "ToTESTINGTheir Nick/pet nameTESTINGDescribe their smileTESTINGDescribe their eyesTESTINGOne thing that you want to tell themTESTINGFrom",
            "ToTESTINGTheir Nick/pet nameTESTINGHow do they make you feel?TESTINGOne thing that you want to tell themTESTINGFrom"
        )

    /**
     * Uses the same TESTING-separated layout as question, holding input hints, with one entry per
     * template index.
     */
    var hints = arrayOf(

        "Enter nameTESTINGText hereTESTINGText hereTESTINGeg. Amazing, LovingTESTINGEnter name",
        "Enter nameTESTINGE.g. my love, babe, baby, gorgeousTESTINGText hereTESTINGText hereTESTINGE.g. You mean the world to meTESTINGEnter name",
        "Enter nameTESTINGE.g. my love, babe, baby, gorgeousTESTINGE.g. Amazing, Incredible, StrongTESTINGE.g. You mean the world to meTESTINGEnter name"

    )


    private lateinit var nexa: Typeface

    private lateinit var bottomNavigationView: BottomNavigationView
    var isRomanticChatOpen=false
    private var chatAdapter: ChatAdapter? = null
    /**
     * Stays null until onCreate draws a value in 0..2.
     */
    var randomChatBot: Int? = null
    private lateinit var databaseHelper: DatabaseHelper

    lateinit var sharedPreferences: SharedPreferences
    var binding: ActivityLoveNoteBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoveNoteBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        databaseHelper = DatabaseHelper(this, getString(R.string.dbname), "en")


        nexa = Typeface.createFromAsset(assets, "fonts/josefinsans.ttf")

        supportActionBar?.setHomeButtonEnabled(true)
        // The title stays empty while title display is enabled, so only the custom view's text
        // shows in the bar.
        supportActionBar?.title = ""

        //Preparing Action Bar
        val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null)
        supportActionBar?.setCustomView(mCustomView)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        val mTitleTextView = mCustomView.findViewById<TextView>(R.id.action_bar_title)
        mTitleTextView.text = "Love Note"
        mTitleTextView.setTypeface(nexa, Typeface.BOLD)

        bottomNavigationView = findViewById(R.id.bottomNav)

        // Returning true keeps the tapped item selected. Home reuses an existing MainActivity by
        // clearing the activities above it. Blog replaces this screen through finish(). The zero
        // transitions suppress the switch animation.
        bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.home -> {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
                R.id.blog -> {
                    startActivity(Intent(this, CollectionsCategoryActivity::class.java))
                    overridePendingTransition(0, 0);
                    finish()
                }
            }
            true
        }

        chatAdapter = ChatAdapter(this::categoryItemClicked, this)

        sharedPreferences = getSharedPreferences("SP", Context.MODE_PRIVATE)

        chatAdapter = ChatAdapter(this::categoryItemClicked, this)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LoveNoteActivity)
            adapter = chatAdapter
            setHasFixedSize(true)
        }
        binding?.editText?.hint = "Enter your name..."

        // A null here means no name has been saved yet, and that decides whether a name-entry row
        // is shown first.
        val restoreName = sharedPreferences.getString("lovenote_name", null)

        // picks one of the three letter templates (0..2)
        randomChatBot = Random.nextInt(0, 3)

        categoryList.clear()

        // The coroutine is cancelled when the activity is destroyed. The name input row is added
        // before the welcome, so it appears above it in the chat.
        lifecycleScope.launch {
            if (restoreName == null) {
                addToChat(LoveNoteNameEditTextModel())
            }
            sendWelcome(restoreName)
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is reattached on every onStart. Each tap launches greetUser in a fresh
        // coroutine.
        binding?.send?.setOnClickListener {
            lifecycleScope.launch {
                greetUser()
            }
        }
        if (!isSendActivated) {
            binding?.send?.isEnabled = false
            binding?.send?.isActivated = false
            binding?.editText?.isEnabled = false
            binding?.bottom?.visibility = View.GONE
        }
    }

    /**
     * Passed to ChatAdapter as its click callback, this turns a plain click into coroutine work.
     */
    private fun categoryItemClicked(category: String, c_id: Int? = null) {
        lifecycleScope.launch {
            handleCategoryItemClick(category, c_id)
        }
    }

    fun addToChat(message: Any) {
        // After the append, the item count already includes the new row, so the scroll heads to
        // the end of the list.
        chatAdapter?.setMessage(message)
        chatAdapter?.let {
            val itemCount = it.itemCount
            binding?.recyclerView?.smoothScrollToPosition(itemCount)
        }
    }

    /**
     * Makes five draws with replacement, so the same letter can appear more than once. For
     * example, a category with three ids still yields five rows built from those three. An empty
     * id list makes Random.nextInt(0, 0) throw IllegalArgumentException.
     */
    fun getMessagesList(cid: Int, seeMore: Boolean = true) {
        val list = arrayListOf<MessageModel>()
        val messageIdOfCategory = databaseHelper.getMessageIdOfCategory(cid)
        for (i in 0..4) {
            val index = Random.nextInt(0, messageIdOfCategory.size)
            val messageId = messageIdOfCategory[index].toInt()
            val messageUsingId = databaseHelper.getMessageUsingId(messageId)
            list.add(MessageModel(messageId, messageUsingId))
        }
        // The batch is appended as a single chat row carrying the category id and the seeMore
        // flag.
        addToChat(ChatMessageListModel(list, cid, 0, seeMore))

    }

    override fun onBackPressed() {

        // Runs the default back handling first, then asks Ads_Interstitial to show an ad with this
        // activity.
        super.onBackPressed()
        Ads_Interstitial.displayInterstitial(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sends the action bar up arrow through onBackPressed, so it also triggers the
        // interstitial.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        Ads_Interstitial.adsOnResume(this)
        // Marks the chatBot tab on every resume. The navigation listener has no branch for that
        // id, so nothing is launched.
        bottomNavigationView.selectedItemId = R.id.chatBot

    }

    override fun onPause() {
        super.onPause()
        Ads_Interstitial.adsOnPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun copyText(text: String) {
        var myClipboard: ClipboardManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // A trailing newline is added to the copied text.
        myClipboard.setPrimaryClip(ClipData.newPlainText("label", text + "\n"))
        Toast.makeText(this, this.resources.getString(R.string.copiedtoclipboard), Toast.LENGTH_LONG).show()

    }

    fun shareText(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // Appends the share1 string and a store listing link for this package after a blank
            // line.
            putExtra(Intent.EXTRA_TEXT, text + "\n\n" + getString(R.string.share1) + "\nhttps://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters")
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, "Share Text"))
    }



    /**
     * Maps a cid to a display title, and any unmatched id, such as 3 or 81, falls to "Love Letters
     * for Her". For example, cid 9 returns "Letters for Wife".
     */
    fun getCategoryNameUsingCid(cid: Int) =
        when (cid) {
            1 -> "Short Love Letters"
            2 -> "Love Letters for Him"
            6 -> "Letters for Girlfriend"
            7 -> "Letters for Boyfriend"
            8 -> "Letters for Husband"
            9 -> "Letters for Wife"
            else -> "Love Letters for Her"
        }


}
