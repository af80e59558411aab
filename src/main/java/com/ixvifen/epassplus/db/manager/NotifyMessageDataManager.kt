/*
 * Keeps one notify message on the device. updateNotifyMessages empties the NotifyMessage table
 * before writing, so getNotifyMessage returns the first row, or null when the table is empty.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.NotifyMessage

class NotifyMessageDataManager : BaseDataManager<NotifyMessage>() {
    companion object {
        private val INSTANCE = NotifyMessageDataManager()

        fun with(): NotifyMessageDataManager = INSTANCE
    }


    /**
     * Clearing the table first leaves the passed message as the only stored row.
     */
    fun updateNotifyMessages(message: NotifyMessage) {
        this.deleteAll(NotifyMessage::class.java)
        insertOrReplaceObject(message)
    }


    // Counts the stored messages whose status is "unread"
    fun isAlreadyExistedUnReaddyMessage(): Int {
        var sum = 0
        for (message in queryAll(NotifyMessage::class.java)) {
            // The match is exact and case-sensitive, so a status of "Unread" is not counted.
            if (message.status == "unread") sum++
        }
        return sum
    }


    fun getNotifyMessage(): NotifyMessage? {
        val list = queryAll(NotifyMessage::class.java)
        return if (list.size > 0) {
            list[0]
        } else null
    }


}
