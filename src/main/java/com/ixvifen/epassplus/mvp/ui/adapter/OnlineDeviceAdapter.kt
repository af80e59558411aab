/*
 * Shows one row per logged-in session, with its host name, last active time and IP, and lets the
 * user take other sessions offline. refreshDatas swaps in a new session list and redraws every
 * row. Each bind compares the row's tokenKey with the "USER_TOKEN" value stored through SPUtils to
 * choose between a self marker and an offline button. A tap on that button hands the row's
 * SessionInfo to the listener registered with setOnOfflineClickListener.
 */
package com.ixvifen.epassplus.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.table.SessionInfo
import java.util.ArrayList

class OnlineDeviceAdapter : RecyclerView.Adapter<OnlineDeviceAdapter.OnlineDeviceHolder>() {

    private var mSessions: List<SessionInfo> = ArrayList()
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder to look up the stored token, which
     * works because a holder is always created before it is bound.
     */
    private lateinit var mContext: Context
    /**
     * setOnOfflineClickListener must be called before any offline button is tapped, or reading
     * this lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnDeviceOfflineClick: OnDeviceOfflineClick

    interface OnDeviceOfflineClick {
        fun toOffline(sessionInfo: SessionInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineDeviceHolder {
        mContext = parent.context
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_online_device, parent, false)
        return OnlineDeviceHolder(view)
    }

    fun setOnOfflineClickListener(onDeviceOfflineClick: OnDeviceOfflineClick) {
        mOnDeviceOfflineClick = onDeviceOfflineClick
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, and redraws every row because
     * it reports no finer-grained change.
     */
    fun refreshDatas(sessions: List<SessionInfo>) {
        mSessions = sessions
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mSessions.size
    }

    override fun onBindViewHolder(holder: OnlineDeviceHolder, position: Int) {
        val session = mSessions[position]
        holder.mName.text = session?.hostName
        holder.mTime.text = session.lastActiveTime
        val tokenKey = session.tokenKey
        // The current device's own session is marked instead of offering an offline button
        val localTokenKey = SPUtils.get(mContext, "USER_TOKEN", "") as String
        // Both branches set all three views because holders are recycled, so a branch that skipped
        // one would leave the previous row's visibility in place.
        if (tokenKey == localTokenKey) {
            holder.mOfflineBtn.visibility = View.GONE
            holder.mSelf.visibility = View.VISIBLE
            holder.mPoint.visibility = View.VISIBLE
        } else {
            holder.mOfflineBtn.visibility = View.VISIBLE
            holder.mSelf.visibility = View.GONE
            holder.mPoint.visibility = View.GONE
        }
        // The listener is set again on every bind so that a recycled button reports the session it
        // now shows rather than an earlier one.
        holder.mOfflineBtn.setOnClickListener { mOnDeviceOfflineClick.toOffline(session) }
        holder.mIp.text = session.ip
    }

    class OnlineDeviceHolder(item: View) : RecyclerView.ViewHolder(item) {
        var mName: TextView = item.findViewById(R.id.item_online_device_name)
        var mTime: TextView = item.findViewById(R.id.item_online_device_time)
        var mIp: TextView = item.findViewById(R.id.item_online_device_ip)
        var mOfflineBtn: TextView = item.findViewById(R.id.item_online_device_status)
        var mSelf: TextView = item.findViewById(R.id.item_online_device_myself)
        var mSplit: ImageView = item.findViewById(R.id.item_online_split)
        var mPoint: ImageView = item.findViewById(R.id.item_online_green_point)
    }


}
