package com.pelvolin.boyfriend.girlfriend.love.letters

import android.view.Gravity

data class BgItem1(
    val bg: Int,
    val textColor: String,
    val font:Int,
    val textGravity: Int = 2,
    val top: Float = 0F,
    val bottom: Float = 0F,
    val left: Float = 0F,
    val right: Float = 0F,
    val textLayoutGravity: Int = Gravity.CENTER
)
