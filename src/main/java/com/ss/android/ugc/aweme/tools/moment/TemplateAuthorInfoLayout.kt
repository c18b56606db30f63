package com.ss.android.ugc.aweme.tools.moment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The moment preview's line about who made its template: "@" and the author's nickname, in white
 * over the dark preview. Its view is built in code.
 */
class TemplateAuthorInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val name = TextView(context).apply { setTextColor(-1) }

    /** Whether an author has been set, so the line has something to show. */
    var hasAuthorInfo = false
        private set

    init {
        addView(name)
    }

    fun setTemplateAuthorInfo(user: User) {
        name.text = "@" + user.nickname.orEmpty()
        hasAuthorInfo = true
    }
}
