/*
 * Builds a list of app groups, where each row holds a title and its own nested list of apps drawn
 * by a new AuthAppAdapter. Binding a row looks up that group's apps through AuthAppDataManager.
 * The often-used group takes the apps clicked before, sorted by click count; any other group takes
 * the apps of its type. Taps from every nested adapter go to the one ItemAppClickListener, which
 * must be set before any tap because it is lateinit.
 */
package com.ixvifen.epassplus.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.AuthAppDataManager
import com.ixvifen.epassplus.db.table.AuthApp
import com.ixvifen.epassplus.mvp.ui.view.AutoLineFeedLayoutManager
import com.ixvifen.epassplus.mvp.ui.view.SpacesItemDecoration

import java.util.Collections

import me.jessyan.autosize.utils.AutoSizeUtils

class AuthAppGroupAdapter(private val mGroupName: MutableList<String>) : RecyclerView.Adapter<AuthAppGroupAdapter.WorkAppGroupHolder>() {

    /**
     * Rebuilt in each onCreateViewHolder, so rows created later get a new decoration object with
     * the same spacing.
     */
    private lateinit var itemDecora: SpacesItemDecoration
    private lateinit var mItemAppClickListener: ItemAppClickListener
    private lateinit var mContext: Context

    class WorkAppGroupHolder(item: View) : RecyclerView.ViewHolder(item) {
        var mGroupName: TextView = item.findViewById(R.id.item_work_group_name)
        var mWorkAppList: RecyclerView = item.findViewById(R.id.item_work_group_app_list)
        var mSplit: ImageView = item.findViewById(R.id.item_work_group_split)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkAppGroupHolder {
        mContext = parent.context
        // The spacing is 40 in AutoSize's mm unit, converted to pixels for the current screen.
        val spacing = AutoSizeUtils.mm2px(mContext, 40f)
        itemDecora = SpacesItemDecoration(spacing)
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_work_app_group, parent, false)
        return WorkAppGroupHolder(itemView)
    }

    /**
     * Also redraws every row, which rebinds each nested adapter.
     */
    fun setItemClickListener(listener: ItemAppClickListener) {
        this.mItemAppClickListener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mGroupName.size
    }

    override fun onBindViewHolder(holder: WorkAppGroupHolder, position: Int) {
        //add group header
        //通过标题筛选应用并显示
        val groupName = mGroupName[position]
        // The stored name "none" is shown under the localized other-apps label instead of as raw
        // text.
        if (groupName == "none") {
            holder.mGroupName.text = mContext.getString(R.string.other_app_group)
        } else {
            holder.mGroupName.text = groupName
        }
        val authAppAdapter = AuthAppAdapter()
        // Rows are recycled, so without this check each bind would add one more decoration and the
        // gaps between apps would grow every time.
        if (holder.mWorkAppList.itemDecorationCount == 0) {
            holder.mWorkAppList.addItemDecoration(itemDecora)
        }//设置间距
        holder.mWorkAppList.layoutManager = AutoLineFeedLayoutManager(mContext, false)
        // The often-used group is found by its localized title, so its entry in mGroupName must
        // equal that string resource exactly.
        if (groupName == mContext.getString(R.string.often_app_group)) {
            //获取已点击过的应用列表 并降序排序
            val alreadyClickedAppList = AuthAppDataManager.with().getAlreadyClickedAppList()
            // Sorts by click count, highest first: counts 5, 12 and 3 come out as 12, 5, 3. Equal
            // counts return 0, and because Collections.sort is stable they keep their original
            // order.
            Collections.sort(alreadyClickedAppList, object : Comparator<AuthApp> {
                override fun compare(app1: AuthApp?, app2: AuthApp?): Int {
                    val app1Times = app1!!.clicktimes.toInt()
                    val app2Times = app2!!.clicktimes.toInt()
                    if (app1Times > app2Times) {
                        return -1
                    }//点击次数多的排在前面
                    return if (app1Times < app2Times) {
                        1
                    } else 0
                }
            })
            authAppAdapter.addWorkApps(alreadyClickedAppList)
            holder.mWorkAppList.adapter = authAppAdapter
        } else {
            val appList = AuthAppDataManager.with().getCurrentTypeAppList(groupName)
            // An empty group gets the new, empty adapter too, so a recycled row shows none of its
            // previous group's apps.
            if (appList.size > 0) {
                authAppAdapter.addWorkApps(appList)
            }
            holder.mWorkAppList.adapter = authAppAdapter
        }//根据分类添加工作应用，同时设置可点击
        // mItemAppClickListener is read at tap time, not at bind time, so the listener set last is
        // the one called.
        authAppAdapter.setOnAppClickListener(object : AuthAppAdapter.OnAppClickListener {
            override fun appClick(authApp: AuthApp) {
                mItemAppClickListener.appClick(authApp)
            }
        })
    }

    /**
     * Receives a tap on any app in any group.
     */
    interface ItemAppClickListener {
        fun appClick(authApp: AuthApp)
    }

}
