/*
 * Lists stored OTP entries, putting pinned ones first, and shows each entry's label and a progress
 * bar sized to its time step. refreshDatas takes over the caller's list, reorders pinned entries
 * to the front and redraws. swapPosition records the moved entry as pinned through
 * MultOtpDataManager before reordering the list in memory. A tap on a row's left area passes its
 * MultOtpInfo to the listener registered with setOnItemClickListener, which must be set before a
 * row is tapped.
 */
package com.ixvifen.epassplus.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.MultOtpDataManager
import com.ixvifen.epassplus.db.table.MultOtpInfo
import com.daimajia.numberprogressbar.NumberProgressBar
import java.util.ArrayList
import java.util.Collections

class OtpItemAdapter : RecyclerView.Adapter<OtpItemAdapter.OtpItemHolder>() {

    /**
     * Captured when a holder is created and later passed to decryptOtpInfo while binding.
     */
    private lateinit var mContext: Context
    private lateinit var mOnItemClickListener: OnItemClickListener

    private var mOtpInfos: MutableList<MultOtpInfo> = ArrayList()

    interface OnItemClickListener {
        fun onItemClick(info: MultOtpInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtpItemHolder {
        mContext = parent.context
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_key_auth_type, parent, false)
        return OtpItemHolder(view)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }


    fun refreshDatas(otpInfos: MutableList<MultOtpInfo>) {
        mOtpInfos.reverse()
        mOtpInfos = otpInfos
        // Move entries marked as pinned to the front
        var index = 0
        for (info in otpInfos){
            if (info.isSetTop){
                Collections.swap(otpInfos,index,0)
            }
            index++
        }
        this.notifyDataSetChanged()
    }

    /**
     * Marks the entry at start as pinned in storage, then exchanges the two positions and redraws
     * every row.
     */
    fun swapPosition(start: Int, end: Int) {
        MultOtpDataManager.with().setOtpInfoTop(mOtpInfos[start])
        Collections.swap(mOtpInfos, start, end)
        this.notifyDataSetChanged()
    }

    /**
     * Returns the adapter's live list, so anything the caller changes in it shows up at the next
     * bind.
     */
    fun getOtpInfos(): List<MultOtpInfo> {
        return mOtpInfos
    }

    override fun getItemCount(): Int {
        return mOtpInfos.size
    }

    override fun onBindViewHolder(holder: OtpItemHolder, position: Int) {
        val otpInfo = mOtpInfos[position]
        // Rows with an empty name show a fixed placeholder label instead.
        if (otpInfo.otpName != "") {
            holder.mOtpLabel.text = otpInfo.otpName
        } else {
            holder.mOtpLabel.text = "未定义标签"

        }
        val manager = MultOtpDataManager.with()
        // The entry is decrypted on every bind, and only its timeStep is used here, as the
        // progress bar's maximum.
        val data = manager.decryptOtpInfo(mContext, otpInfo)
        holder.mOtpTime.max = data.timeStep
        holder.mOtpLeftLayout.setOnClickListener { mOnItemClickListener.onItemClick(otpInfo) }
    }


    class OtpItemHolder(item: View) : RecyclerView.ViewHolder(item) {
        var mOtpLeftLayout: RelativeLayout = item.findViewById(R.id.item_otp_left_layout)
        var mOtpLabel: TextView = item.findViewById(R.id.item_otp_left_label)
        var mOtpCode: TextView = item.findViewById(R.id.item_otp_code)
        var mOtpTime: NumberProgressBar = item.findViewById(R.id.item_otp_progress)
    }

}
