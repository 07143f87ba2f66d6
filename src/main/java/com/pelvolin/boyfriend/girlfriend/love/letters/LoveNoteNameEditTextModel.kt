package com.pelvolin.boyfriend.girlfriend.love.letters

/**
 * Marks the point in the chat where the user is asked for a name. It carries no data.
 */
class LoveNoteNameEditTextModel
