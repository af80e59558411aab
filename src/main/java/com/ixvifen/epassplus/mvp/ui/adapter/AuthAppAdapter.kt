/*
 * Shows AuthApp entries as rows with a name, an icon and a lock marker, and hands a tapped entry
 * to an OnAppClickListener. addWorkApps swaps in the caller's list and redraws every row.
 * onCreateViewHolder stores the parent Context that onBindViewHolder later passes to Picasso. The
 * listener is lateinit and is read only when a row is tapped, so setOnAppClickListener must run
 * before the first tap.
 */
package com.ixvifen.epassplus.mvp.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.table.AuthApp
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso

class AuthAppAdapter : RecyclerView.Adapter<AuthAppAdapter.WorkAppHolder>() {

    /**
     * Holds the caller's list itself, not a copy; until addWorkApps runs it is empty and no rows
     * show.
     */
    private var mAuthApp: MutableList<AuthApp> = ArrayList()
    private lateinit var mOnAppClickListener: OnAppClickListener
    private lateinit var mContext: Context

    class WorkAppHolder(item: View): RecyclerView.ViewHolder(item) {
        var mName: TextView = item.findViewById(R.id.item_work_app_name)
        var mIcon: ImageView = item.findViewById(R.id.item_work_app_icon)
        var mLockBg: ImageView = item.findViewById(R.id.item_work_app_icon_lock)
        var mAlreadyLockIcon: ImageView = item.findViewById(R.id.item_work_app_already_unlock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkAppHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_work_app_by_sort, parent, false)
        return WorkAppHolder(itemView)
    }

    fun addWorkApps(authApp: MutableList<AuthApp>) {
        mAuthApp = authApp
        notifyDataSetChanged()
    }

    fun setOnAppClickListener(onAppClickListener: OnAppClickListener) {
        this.mOnAppClickListener = onAppClickListener
    }

    override fun getItemCount(): Int {
        return mAuthApp.size
    }

    override fun onBindViewHolder(holder: WorkAppHolder, position: Int) {
        val workApps = mAuthApp[position]
        holder.mName.text = workApps.name //设置应用名
        if (workApps.image.isNullOrEmpty()) { //若image为空，则把把app设置成未知应用图标
            // Rows are recycled, so a load still pending from the row's previous app could finish
            // later and cover the unknown-app icon; cancelling it stops that.
            Picasso.with(mContext).cancelRequest(holder.mIcon)
            // The foreground image is cleared so the unknown-app background set next can be seen.
            holder.mIcon.setImageDrawable(null)
            holder.mIcon.setBackgroundResource(R.mipmap.unknown_app_icon)
        } else {
            val base64Image = workApps.image
            val apiUrl = Hawk.get("apiUrl", "")
            // The stored base URL loses its last character before the image path is appended; for
            // example, base "host/" and path "/a.png" give "host/a.png".
            val imageUrl = apiUrl.substring(0, apiUrl.length-1) + base64Image
            Picasso.with(mContext).load(imageUrl).into(holder.mIcon)
        }//设置应用图标
        // GONE rather than INVISIBLE frees the overlay's layout space when the app has no lock.
        if (workApps.lock) { //当lock为true时为加锁，否者为无锁
            holder.mLockBg.visibility = View.VISIBLE
        } else {
            holder.mLockBg.visibility = View.GONE
        }
        // Each bind sets a fresh handler that captures this position's app, so a recycled view
        // never reports the app it showed before.
        holder.itemView.setOnClickListener {
            mOnAppClickListener.appClick(workApps)
        }
    }

    @Suppress("SameParameterValue")
    private fun stringToBitmap(string: String?): Bitmap? {
        //将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            val bitmapArray: Array<String> = string?.split(",")!!.dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val bitmapArray2 = Base64.decode(bitmapArray[1], Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray2, 0, bitmapArray2.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Callback for a tap on one app row; AuthAppGroupAdapter implements it to pass taps on to its
     * own listener.
     */
    interface OnAppClickListener {
        fun appClick(authApp: AuthApp)
    }
}
