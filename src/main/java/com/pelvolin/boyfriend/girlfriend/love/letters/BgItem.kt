/*
 * Holds a background resource with the text colour and gravity used over it, centred by default.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.view.Gravity

data class BgItem(val bg: Int, val textColor: String,val textGravity: Int = Gravity.CENTER)
