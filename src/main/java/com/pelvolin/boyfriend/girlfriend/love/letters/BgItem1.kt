/*
 * Holds a background, text colour and font plus alignment, gravity and four edge values,
 * defaulting to start alignment, centre gravity and 0.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.view.Gravity
import android.view.View

data class BgItem1(
    val bg: Int,
    val textColor: String,
    val font:Int,
    val textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
    val top: Float = 0F,
    val bottom: Float = 0F,
    val left: Float = 0F,
    val right: Float = 0F,
    val textLayoutGravity: Int = Gravity.CENTER
)
