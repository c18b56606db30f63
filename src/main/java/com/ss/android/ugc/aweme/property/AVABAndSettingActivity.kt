/*
 * Empty class whose only member is a companion object with no members.
 */
package com.ss.android.ugc.aweme.property

class AVABAndSettingActivity {
    companion object
}
