/*
 * Resolves a toolbar icon resource id from item type and level, using per-type functions filled
 * once at construction.
 */
package com.ss.android.ugc.gamora.editor.toolbar

class MapIconProvider : IconProvider {

    // Maps a toolbar item type to a function from its level to a drawable resource id.
    private val iconMappers = hashMapOf<Int, (Int) -> Int>()

    /**
     * Only types 1 and 9 depend on level; type 1 picks its first id at level 1, type 9 at level 2.
     */
    init {
        iconMappers[1] = { level: Int -> if (level == 1) 2130840548 else 2130840549 }
        iconMappers[3] = { _: Int -> 2130840013 }
        iconMappers[4] = { _: Int -> 2130840011 }
        iconMappers[2] = { _: Int -> 2130840635 }
        iconMappers[5] = { _: Int -> 2130840573 }
        iconMappers[9] = { level: Int -> if (level == 2) 2130840636 else 2130840637 }
        iconMappers[6] = { _: Int -> 2130840641 }
        iconMappers[11] = { _: Int -> 2130840634 }
        iconMappers[7] = { _: Int -> 2130840642 }
        iconMappers[13] = { _: Int -> 2130840639 }
    }

    /**
     * An unregistered type, such as 8, throws instead of returning a default.
     */
    override fun getIconResId(type: Int, level: Int): Int {
        return iconMappers[type]?.invoke(level)
            ?: throw IllegalStateException("No IconProvider registered for given type $type")
    }
}
