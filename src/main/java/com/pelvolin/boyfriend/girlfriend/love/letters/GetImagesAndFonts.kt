/*
 * Holds six fixed lists of BgItem1 entries and hands them out, either a whole list for a
 * collection number or one entry chosen from a message id. Each entry pairs a drawable with one
 * font, an alignment constant, four float values and, in four entries, an extra Gravity argument.
 * getImagesAndFontsForCollection returns a whole list. getBgItemUsingId picks one list by id range
 * and then one entry by id. Both read the same lists, so an edit to any list changes what both
 * return.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.view.Gravity
import android.view.View

object GetImagesAndFonts {
    /**
     * Every entry in all six lists passes this same colour string.
     */
    private const val black = "#000000"
    /**
     * The list order matters: getBgItemUsingId picks entries by position, so reordering or adding
     * entries changes which background an existing message id gets.
     */
    private val confessionImages = arrayListOf(
        BgItem1(R.drawable.confession_1,black, R.font.give_you_story,View.TEXT_ALIGNMENT_INHERIT,5f,0f,9.26f,9.26f ),
        BgItem1(R.drawable.confession_2, black, R.font.grenze_regular,View.TEXT_ALIGNMENT_INHERIT,0f,0f,9.26f,9.26f),
        BgItem1(R.drawable.confession_3, black, R.font.grenze_regular,View.TEXT_ALIGNMENT_CENTER,7.51f,0f,14.81f,14.81f),
        BgItem1(R.drawable.confession_4, black, R.font.firamono_regular,View.TEXT_ALIGNMENT_TEXT_START,7.03f,0f,4.62f,4.62f),
        BgItem1(R.drawable.confession_5, black, R.font.grenze_regular,View.TEXT_ALIGNMENT_TEXT_START,11.72f,0f,9.26f,9.26f),
    )

    private val heartSmileImages = arrayListOf(
        BgItem1(R.drawable.hs_1, black, R.font.lateef_regular,View.TEXT_ALIGNMENT_TEXT_START, 3.283f,0f,14.81f,14.81f),
        BgItem1(R.drawable.hs_2, black, R.font.lemonada_regular,View.TEXT_ALIGNMENT_CENTER, 3.283f,0f,7.4f,7.4f),
        BgItem1(R.drawable.hs_3, black, R.font.mali_regular,View.TEXT_ALIGNMENT_CENTER, 3.283f, 0f, 7.4f,7.4f),
        BgItem1(R.drawable.hs_4, black, R.font.josefinsans, View.TEXT_ALIGNMENT_CENTER,14.07f,0f,12.96f,12.96f,Gravity.TOP),
        BgItem1(R.drawable.hs_5, black, R.font.grenze_regular,View.TEXT_ALIGNMENT_TEXT_START, 3.283f, 0f, 7.4f, 7.4f),
    )
    private val historicImages = arrayListOf(
        BgItem1(R.drawable.historic_1, black, R.font.medievalsharp_regular,View.TEXT_ALIGNMENT_TEXT_START, 0f, 0f,6.481f, 6.481f),
        BgItem1(R.drawable.historic_2, black, R.font.macondo_regular,View.TEXT_ALIGNMENT_TEXT_START, 0f, 0f,6.481f, 6.481f),
        BgItem1(R.drawable.historic_3, black, R.font.macondo_regular,View.TEXT_ALIGNMENT_TEXT_START, 0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.historic_4, black, R.font.inriaserif_regular, View.TEXT_ALIGNMENT_TEXT_START,0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.historic_5, black, R.font.kiteone_regular,View.TEXT_ALIGNMENT_TEXT_START,0f,0f,6.481f,6.481f),
    )
    private val iLoveYouImages = arrayListOf(
        BgItem1(R.drawable.iloveyou_1, black, R.font.lobstertwo_regular, View.TEXT_ALIGNMENT_TEXT_START,0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.iloveyou_2, black, R.font.lekton_regular, View.TEXT_ALIGNMENT_TEXT_START,0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.iloveyou_3, black, R.font.marckscript_regular,View.TEXT_ALIGNMENT_TEXT_START, 0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.iloveyou_4, black, R.font.lateef_regular, View.TEXT_ALIGNMENT_CENTER,0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.iloveyout_5, black, R.font.librebodoni_regular, View.TEXT_ALIGNMENT_TEXT_START,0f,0f,12.5f,11.575f),
    )
    private val longDistanceImages = arrayListOf(
        BgItem1(R.drawable.ld_1, black, R.font.grenze_regular,View.TEXT_ALIGNMENT_CENTER, 0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.ld_2, black, R.font.josefinslab, View.TEXT_ALIGNMENT_TEXT_START, 0f,14.071f,6.481f,6.481f,Gravity.BOTTOM),
        BgItem1(R.drawable.ld_3, black, R.font.indieflower_regular,View.TEXT_ALIGNMENT_CENTER, 0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.ld_4, black, R.font.handlee_regular,View.TEXT_ALIGNMENT_CENTER, 21.1f,0f,6.481f,6.481f),
        BgItem1(R.drawable.ld_5, black, R.font.julee, View.TEXT_ALIGNMENT_CENTER,0f,14.071f,6.481f,6.481f,Gravity.BOTTOM),
    )
    private val whyDoImages = arrayListOf(
        BgItem1(R.drawable.whydo_1, black, R.font.give_you_story, View.TEXT_ALIGNMENT_TEXT_START,0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.whydo_2, black, R.font.ebgaramond, View.TEXT_ALIGNMENT_TEXT_START,0f,0f,12.5f,12.5f),
        BgItem1(R.drawable.whydo_3, black, R.font.grenze_regular, View.TEXT_ALIGNMENT_CENTER,0f,9.43f,4.63f,4.63f,Gravity.BOTTOM),
        BgItem1(R.drawable.whydo_4, black, R.font.metal, View.TEXT_ALIGNMENT_TEXT_START,0f,0f,6.481f,6.481f),
        BgItem1(R.drawable.whydo_5, black, R.font.gabriela, View.TEXT_ALIGNMENT_CENTER, 3.283f, 0f,7.4f, 7.4f),
    )

    /**
     * Returns the object's own list instance rather than a copy, so a caller that changes the
     * returned list changes what later calls see. Ids 0 to 5 each map to one list; any other
     * value, including negatives, falls back to the confession list.
     */
    fun getImagesAndFontsForCollection(cid:Int): ArrayList<BgItem1> {
        return when(cid){
            0 -> whyDoImages
            1 -> confessionImages
            2 -> longDistanceImages
            3 -> historicImages
            4 -> heartSmileImages
            5 -> iLoveYouImages
            else -> confessionImages
        }
    }

    /**
     * Each id range maps to one list, and the entry index is (msgId - 1) mod list size. For
     * example, msgId 23 gives 22 % 5 = 2, so the third confession entry. Every range starts at an
     * id that is 1 more than a multiple of 5 (1, 21, 61, 81, 91, 116), so the first id of each
     * range gets that list's first entry.
     */
    fun getBgItemUsingId(msgId:Int): BgItem1 {
        if(msgId in 1..20){
            // The range checks are inclusive and don't overlap, so the first matching branch is
            // the only one that can match.
            return whyDoImages[((msgId -1) % whyDoImages.size )]
        }else if(msgId in 21..60){
            return confessionImages[((msgId-1) % confessionImages.size)]
        }else if(msgId in 61..80){
            return longDistanceImages[((msgId-1) % longDistanceImages.size)]
        }else if(msgId in 81..90){
            return  historicImages[((msgId-1) % historicImages.size)]
        }else if(msgId in 91..115){
            return  heartSmileImages[((msgId-1) % heartSmileImages.size)]
        }else if(msgId in 116..215){
            // Every id from 1 to 215 gives the same entry on each call.
            return  iLoveYouImages[((msgId-1) % iLoveYouImages.size)]
        }else
            return iLoveYouImages.random()
    }
}
