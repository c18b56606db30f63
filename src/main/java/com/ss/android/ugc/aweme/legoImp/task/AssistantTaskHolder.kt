/*
 * Declares a class whose only constructor is private, so no outside code can create one.
 */
package com.ss.android.ugc.aweme.legoImp.task

class AssistantTaskHolder private constructor()
