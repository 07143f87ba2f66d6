package com.pelvolin.boyfriend.girlfriend.love.letters

/**
 * Shared chat items used by ChatAdapter and its row click checks.
 */
val list = arrayListOf<Any>()
