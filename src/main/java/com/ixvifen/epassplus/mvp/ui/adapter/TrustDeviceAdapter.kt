/*
 * Lists the trusted devices bound to the account in a RecyclerView, one row per TrustDeviceInfo.
 * The host passes rows in through refreshDatas and a tap callback through setItemClickListener,
 * which must be set before any row is tapped because the field is lateinit. Each row shows the
 * remark, or the device fingerprint when there is none, plus the bind time rewritten by the
 * companion helpers. A row whose fingerprint equals this device's ID shows a "myself" label and a
 * dot.
 */
package com.ixvifen.epassplus.mvp.ui.adapter

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.table.TrustDeviceInfo
import com.ixvifen.epassplus.mvp.model.entity.JwtContentInfo
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrustDeviceAdapter : RecyclerView.Adapter<TrustDeviceAdapter.OnlineDeviceHolder>() {

    companion object {
        /**
         * Parses text in the pattern "yyyy-MM-dd HH:mm:ss" from index 0. This ParsePosition
         * overload returns null on a mismatch instead of throwing, so the !! turns bad input into
         * a NullPointerException. Any text after a valid prefix is ignored.
         */
        fun strToDate(strDate: String): Date {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val pos = ParsePosition(0)
            return formatter.parse(strDate, pos)!!
        }

        /**
         * Drops the year and the seconds, keeping month-day and hour:minute, using the default
         * locale and time zone.
         */
        fun dateToStrLong(dateDate: Date): String {
            val formatter = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
            return formatter.format(dateDate)
        }

    }

    /**
     * Starts empty, so getItemCount is 0 until refreshDatas runs. It keeps the caller's list
     * itself rather than a copy.
     */
    private var mTrustDevice: MutableList<TrustDeviceInfo> = mutableListOf()
    private lateinit var mTrustDeviceItemClick: OnTrustDeviceClickListener
    private lateinit var mContext: Context
    private lateinit var mMySelfToken: String
    /**
     * Runs for every new holder. It takes the second "."-separated part of the SDK's JWT, decodes
     * it as URL-safe Base64 and parses it as UTF-8 JSON. A JWT with fewer than two parts throws an
     * index error, and a payload without eptoken throws at the !!.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineDeviceHolder {
        // Kept so onBindViewHolder can look up the local device ID.
        mContext = parent.context

        // The eptoken is read from the JWT payload (second dot-separated part)
        mMySelfToken = JSON.parseObject(
            String(
                Base64.decode(
                    EpassWorkSDK.Builder()
                        .getJwtString(mContext)
                        .split(".")[1],
                    Base64.URL_SAFE
                ),
                Charsets.UTF_8
            ),
            JwtContentInfo::class.java
        ).eptoken!!

        return OnlineDeviceHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_trust_device, parent, false)
        )
    }

    fun setItemClickListener(trustDeviceItemClick: OnTrustDeviceClickListener) {
        mTrustDeviceItemClick = trustDeviceItemClick
    }

    /**
     * Swaps in the whole list and redraws every row.
     */
    fun refreshDatas(trustDevice: MutableList<TrustDeviceInfo>) {
        mTrustDevice = trustDevice
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mTrustDevice.size
    }


    override fun onBindViewHolder(holder: OnlineDeviceHolder, position: Int) {

        val trustDevice = mTrustDevice[position]
        // Both null and "" fall back to the fingerprint.
        if (trustDevice.remarks.isNullOrEmpty()) {
            holder.mName.setText(trustDevice.deviceFingerprint)
        } else {
            holder.mName.setText(trustDevice.remarks)
        }
        // bindTime must match strToDate's pattern, or binding this row throws.
        holder.mTime.setText(dateToStrLong(strToDate(trustDevice.bindTime)))

        // The listener captures this row's item, so a tap reports the device that was bound to the
        // view.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mTrustDeviceItemClick.onClick(trustDevice)
            }
        })


        // Both branches set visibility because recycled views keep the label and dot state from an
        // earlier row.
        if (EpassUtils.get().getDeviceID(mContext) == trustDevice.deviceFingerprint) {
            holder.mSelf.setVisibility(View.VISIBLE)
            holder.mPoint.setVisibility(
                View.VISIBLE
            )
        } else {
            holder.mSelf.setVisibility(View.GONE)
            holder.mPoint.setVisibility(
                View.GONE
            )
        }
    }

    interface OnTrustDeviceClickListener {
        fun onClick(device: TrustDeviceInfo)
    }

    /**
     * Looks up the child views once per holder, so binding does no further lookups.
     */
    class OnlineDeviceHolder(item: View) : RecyclerView.ViewHolder(item) {
        var mName: TextView = item.findViewById(R.id.item_trust_device_name)
        var mTime: TextView = item.findViewById(R.id.item_trust_device_time)
        var mSelf: TextView = item.findViewById(R.id.item_trust_device_myself)
        var mPoint: ImageView = item.findViewById(R.id.item_trust_green_point)
        var mSplit: ImageView = item.findViewById(R.id.item_trust_split)
    }
}
