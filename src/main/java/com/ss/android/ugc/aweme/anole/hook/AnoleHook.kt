/*
 * Subclasses StringSetHolder without adding or overriding any member.
 */
package com.ss.android.ugc.aweme.anole.hook

import com.ss.android.ugc.aweme.anole.StringSetHolder

class AnoleHook : StringSetHolder() {
}
