/*
 * Lists the stored sessions and lets the user sign one out. setupActivityComponent injects
 * OnlineDevicePresenter through Dagger. initData then fills the list from local SessionInfo rows,
 * shows a loading dialog and asks the presenter for sessions. The presenter reports back through
 * updateSessionsSuccess or logoutSessionSuccess. Both of these only re-read the local table, so
 * the list changes only as far as that table has changed. The activity never calls hideLoading
 * itself; dismissing the dialog is left to callers of the View interface.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Base64
import android.view.View

import com.alibaba.fastjson.JSON
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.SessionDataManager
import com.ixvifen.epassplus.db.table.SessionInfo
import com.ixvifen.epassplus.di.component.DaggerOnlineDeviceComponent
import com.ixvifen.epassplus.di.module.OnlineDeviceModule
import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract
import com.ixvifen.epassplus.mvp.model.entity.JwtContentInfo
import com.ixvifen.epassplus.mvp.presenter.OnlineDevicePresenter
import com.ixvifen.epassplus.mvp.ui.adapter.OnlineDeviceAdapter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlin.text.Charsets

import kotlinx.android.synthetic.main.activity_online_device.*

import me.jessyan.autosize.AutoSizeCompat

class OnlineDeviceActivity : BaseActivity<OnlineDevicePresenter>(),
    OnlineDeviceContract.View {
    private lateinit var mLoadingDialog: LoadingAlertDialog
    private lateinit var mOnlineDeviceAdapter: OnlineDeviceAdapter
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOnlineDeviceComponent
            .builder()
            .appComponent(appComponent)
            .onlineDeviceModule(
                OnlineDeviceModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init();
        return R.layout.activity_online_device
    }

    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * Order matters here. initListView creates the adapter that initClickListener attaches to, and
     * the loading dialog must exist before showLoading. Both are lateinit and would throw if read
     * first.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListView()
        initClickListener()
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
        showLoading();
        mPresenter?.getSessions(this)
    }

    private fun initListView() {
        mOnlineDeviceAdapter = OnlineDeviceAdapter()
        // Shows the sessions already stored before the presenter's request completes.
        refreshList()
        online_device_list.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                this, androidx.recyclerview.widget
                    .RecyclerView.VERTICAL, false
            )
        online_device_list.adapter = mOnlineDeviceAdapter;
    }

    /**
     * Takes the second dot-separated segment of the JWT from EpassWorkSDK, which is the payload.
     * It Base64url-decodes that segment, parses it as UTF-8 JSON into JwtContentInfo and returns
     * its eptoken field. A string without a dot makes jwt[1] throw IndexOutOfBoundsException.
     */
    private fun checkToken() :String{
        val jwtStr = EpassWorkSDK.Builder().getJwtString(this)
        val jwt = jwtStr.split(".")
        val jwtContextDbyte = Base64.decode(jwt[1], Base64.URL_SAFE);
        val jwtContextStr = String(jwtContextDbyte, Charsets.UTF_8);
        val jwtContext = JSON.parseObject(jwtContextStr, JwtContentInfo::class.java);
        return jwtContext.eptoken
    }

    private fun initClickListener() {
        online_device_back.setOnClickListener {
            killMyself()
        }
        // The adapter hands back the chosen row. Only its tokenKey is passed on, and that value is
        // what logoutSession receives.
        mOnlineDeviceAdapter.setOnOfflineClickListener(object :OnlineDeviceAdapter.OnDeviceOfflineClick{
            override fun toOffline(sessionInfo: SessionInfo) {
                showDeleteDialog(sessionInfo.tokenKey)
            }
        })
    }

    /**
     * Confirmation step before signing a session out. Only the right-hand OK button shows the
     * loading dialog and calls logoutSession; the cancel handler sends no request.
     */
    private fun showDeleteDialog(token:String){
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(getString(R.string.ok),
                View.OnClickListener {
                    showLoading()
                    mPresenter?.logoutSession(token);
                })
            .setLeftBtn(getString(R.string.cancel), View.OnClickListener {
                // Cancel
            })
            .setMessage(getString(R.string.is_delete_device))
            .setTitle(getString(R.string.dialog_hint_title))
            .setOutClickClose(true)
            .show()
    }

    /**
     * Follows the same path as checkToken: payload segment, Base64url, UTF-8, JSON, then eptoken.
     */
    private fun getJwtContentToken():String{
        val jwtStr = EpassWorkSDK.Builder().getJwtString(this)
        val jwt = jwtStr.split(".")
        val jwtContextDbyte = Base64.decode(jwt[1], Base64.URL_SAFE);
        val jwtContextStr = String(jwtContextDbyte, Charsets.UTF_8);
        val jwtContext = JSON.parseObject(jwtContextStr, JwtContentInfo::class.java);
        return jwtContext.eptoken
    }


    override fun showLoading() {
        mLoadingDialog.show()
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun logoutSessionSuccess() {
        refreshList()
    }

    /**
     * Re-reads every SessionInfo row through SessionDataManager and replaces the adapter's data,
     * so the list mirrors the local table rather than any raw result.
     */
    private fun refreshList() {
        val list = SessionDataManager.with().queryAll(SessionInfo::class.java)
        mOnlineDeviceAdapter.refreshDatas(list)
    }

    override fun updateSessionsSuccess() {
        refreshList()
    }
}
