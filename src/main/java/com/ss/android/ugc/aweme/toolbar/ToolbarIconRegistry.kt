/*
 * Maps a toolbar item type to a function of its state that returns a drawable resource id. getIcon
 * looks the type up and throws for any type with no entry.
 */
package com.ss.android.ugc.aweme.toolbar

class ToolbarIconRegistry: Toolbar {

    private val iconMappers = HashMap<Int, (Int) -> Int?>()

    init {
        iconMappers[0] = { 2130840580 }
        // State 1 picks the first id, and any other state picks the second.
        iconMappers[1] = { state ->
            if (state == 1) 2130840593 else 2130840591
        }
        iconMappers[2] = { state ->
            if (state == 1) 2130840560 else 2130840559
        }
        iconMappers[3] = { 2130840573 }
        iconMappers[4] = { 2130840558 }
        // Here the test is state == 0, not 1.
        iconMappers[5] = { state ->
            if (state == 0) 2130840606 else 2130840604
        }
        iconMappers[7] = { state ->
            if (state == 1) 2130840585 else 2130840583
        }
        iconMappers[8] = { state ->
            if (state == 1) 2130840553 else 2130840551
        }
        iconMappers[9] = { 2130840563 }
        iconMappers[13] = { 2130840587 }
        iconMappers[10] = { state ->
            if (state == 1) 2130840602 else 2130840601
        }
        iconMappers[11] = { state ->
            if (state == 1) 2130840578 else 2130840576
        }
        iconMappers[12] = { state ->
            if (state == 1) 2130840597 else 2130840595
        }
        iconMappers[6] = { 2130840080 }
        iconMappers[14] = { state ->
            if (state == 1) 2130840548 else 2130840549
        }
    }

    override fun getIcon(type: Int, state: Int): Int {
        // A missing type throws IllegalStateException instead of returning a default icon.
        return iconMappers[type]?.invoke(state) ?: throw IllegalStateException(
            "No IconProvider registered for given type $type"
        )
    }
}
