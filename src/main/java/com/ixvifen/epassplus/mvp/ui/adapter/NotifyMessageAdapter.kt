/*
 * Lists notification messages with a title, a time, content and an unread marker, and reports taps
 * to an OnMessageClickListener. addNotifyMessage replaces the whole list and redraws every row. A
 * tap first calls the listener and then writes the message through NotifyMessageDataManager. The
 * listener is lateinit, so setOnMessageClickListener must run before the first tap.
 */
package com.ixvifen.epassplus.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager
import com.ixvifen.epassplus.db.table.NotifyMessage

class NotifyMessageAdapter: RecyclerView.Adapter<NotifyMessageAdapter.NotifyMessageHolder>() {

    /**
     * Holds the caller's list itself, not a copy; no rows show until addNotifyMessage runs.
     */
    private var mNotifyMessage: MutableList<NotifyMessage> = ArrayList()
    private lateinit var mOnMessageClickListener: OnMessageClickListener
    private lateinit var mContext: Context

    class NotifyMessageHolder(item: View): RecyclerView.ViewHolder(item) {
        var mTitle: TextView = item.findViewById(R.id.item_user_message_title)
        var mTime: TextView = item.findViewById(R.id.item_user_message_time)
        var mStatus: TextView = item.findViewById(R.id.item_user_message_status)
        var mContent: TextView = item.findViewById(R.id.item_user_message_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifyMessageHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_user_message, parent, false)
        return NotifyMessageHolder(itemView)
    }

    fun addNotifyMessage(notifyMessage: MutableList<NotifyMessage>) {
        mNotifyMessage = notifyMessage
        notifyDataSetChanged()
    }

    fun setOnMessageClickListener(onMessageClickListener: OnMessageClickListener) {
        this.mOnMessageClickListener = onMessageClickListener
    }

    override fun getItemCount(): Int {
        return mNotifyMessage.size
    }

    override fun onBindViewHolder(holder: NotifyMessageHolder, position: Int) {
        val notifyMessage = mNotifyMessage[position]
        holder.mTitle.text = notifyMessage.title
        holder.mTime.text = notifyMessage.time
        // Only the exact status "unread" shows the marker; any other value, null included, hides
        // it.
        if (notifyMessage.status == "unread") {
            holder.mStatus.visibility = View.VISIBLE
        } else {
            holder.mStatus.visibility = View.GONE
        }
        holder.mContent.text = notifyMessage.content
        // The handler captures this row's message, so a recycled view reports only the message it
        // shows now.
        holder.itemView.setOnClickListener {
            // The listener runs before the save, and both use the same object, so any change the
            // listener makes to it is what gets stored.
            mOnMessageClickListener.appClick(notifyMessage)
            NotifyMessageDataManager.with().insertOrReplaceObject(notifyMessage) //点击后存数据库
        }
    }

    interface OnMessageClickListener {
        fun appClick(notifyMessage: NotifyMessage)
    }
}
